/*
 * RecyclerView adapter that serves three unrelated lists; the constructor picks one through
 * viewType: 0 for eVisit request rows, 1 for SubCategory name rows, 2 for donation toggle rows.
 * items holds the row data in every mode, but listener and extra change meaning by mode.
 * onCreateViewHolder and onBindViewHolder therefore cast them according to viewType, and a
 * mismatch fails with ClassCastException at run time. Mode 0 decides each row's layout from the
 * visit status and today's date. Mode 1 collects each inflated view into the listener list. Mode 2
 * marks rows whose id is in the selected-ids list.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.webprescription.adapter.PrescriptionItemClickListener;
import com.example.imeddeskchatbot.ItemClickListener;
import com.example.imeddeskchatbot.SelectionListener;
import com.example.imeddeskchatbot.SubCategory;
import com.example.imeddeskchatbot.TextViewHolder;
import com.bridelia.gateway.android.sdk.models.DonationData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PatientFragment extends RecyclerView.Adapter {
    /**
     * Fixed for each instance by the constructor that was used: 0, 1 or 2. It decides layout and
     * binding for every row.
     */
    public final int viewType;
    /**
     * This field is static, so every instance shares it. Only the mode-0 constructor sets it, and
     * mode-0 binding reads it to resolve status colours.
     */
    public static Context context;
    public final ArrayList items;
    /**
     * Mode 0 holds the host activity, later cast to DepartmentSelectionHost. Mode 1 holds a list
     * that collects every inflated row view. Mode 2 holds the listener object passed to its
     * constructor.
     */
    public final Object listener;
    /**
     * Mode 0 holds a Volley request queue, mode 1 the SelectionListener, and mode 2 the list of
     * selected donation ids checked during binding.
     */
    public final Object extra;

    /**
     * Mode 0 constructor. Here context and listener are the same eVisitRequestList, and a new
     * Volley request queue is created from it.
     */
    public PatientFragment(eVisitRequestList context, ArrayList items, eVisitRequestList listener) {
        super();
        this.viewType = 0;
        PatientFragment.context = context;
        this.items = items;
        this.extra = com.android.volley.toolbox.Volley.newRequestQueue(PatientFragment.context);
        this.listener = listener;
    }

    /**
     * Mode 1 constructor. It starts an empty view list in listener and keeps the SelectionListener
     * in extra.
     */
    public PatientFragment(ArrayList items, SelectionListener listenerCls) {
        super();
        this.viewType = 1;
        this.listener = new ArrayList<View>();
        this.items = items;
        this.extra = listenerCls;
    }

    /**
     * Mode 2 constructor. selectedIds is stored by reference, so changes the caller makes to it
     * show up on the next bind.
     */
    public PatientFragment(ArrayList items, ArrayList selectedIds, com.bridelia.gateway.android.sdk.fragments.d listener) {
        super();
        this.viewType = 2;
        this.items = items;
        this.extra = selectedIds;
        this.listener = listener;
    }

    /**
     * In every mode the row count is simply the size of items.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                VisitRequestViewHolder visitHolder = (VisitRequestViewHolder) holder;
                DepartmentSelection visit = (DepartmentSelection) this.items.get(position);
                DepartmentSelectionHost host = (DepartmentSelectionHost) this.listener;

                // Today's date is formatted as dd-MMM-yyyy, the same form as visitDate. Locale.US
                // keeps the month abbreviation English, so the checks below are a plain string
                // match that ignores case.
                String todayDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                visitHolder.deptName.setText(visit.deptName);
                visitHolder.deptUnitName.setText(visit.deptUnitName);
                visitHolder.visitNo.setText(visit.visitNo);
                visitHolder.roomNo.setText(visit.roomNo);
                visitHolder.queueNo.setText(visit.queueNo);
                visitHolder.requestStatus.setText(visit.status);
                visitHolder.visitDate.setText(visit.visitDate);

                // Recycled rows start from the unconfirmed layout: visit number shown, room and
                // queue hidden, no confirm button.
                visitHolder.visitNo.setVisibility(View.VISIBLE);
                visitHolder.visitNoHead.setVisibility(View.VISIBLE);
                visitHolder.roomNo.setVisibility(View.GONE);
                visitHolder.queueNo.setVisibility(View.GONE);
                visitHolder.roomNoHead.setVisibility(View.GONE);
                visitHolder.queueNoHead.setVisibility(View.GONE);
                visitHolder.confirmButton.setVisibility(View.GONE);

                // A Requested status dated today shows the confirm button and a red status. The
                // three status checks are separate ifs applied in order, so a Requested visit on
                // any other date falls through to the next block instead.
                if (visit.status.equalsIgnoreCase("Requested") && visit.visitDate.equalsIgnoreCase(todayDate)) {
                    visitHolder.confirmButton.setVisibility(View.VISIBLE);
                    visitHolder.roomNo.setVisibility(View.GONE);
                    visitHolder.queueNo.setVisibility(View.GONE);
                    visitHolder.roomNoHead.setVisibility(View.GONE);
                    visitHolder.queueNoHead.setVisibility(View.GONE);
                    visitHolder.requestStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
                }

                // A Requested visit on any other date, earlier or later, is shown as Expired in
                // orange with no confirm button. Only the displayed text changes; visit.status
                // stays Requested.
                if (visit.status.equalsIgnoreCase("Requested") && !visit.visitDate.equalsIgnoreCase(todayDate)) {
                    visitHolder.requestStatus.setText("Expired");
                    visitHolder.requestStatus.setTextColor(ContextCompat.getColor(context, R.color.vitals_orange));
                    visitHolder.confirmButton.setVisibility(View.GONE);
                    visitHolder.roomNo.setVisibility(View.GONE);
                    visitHolder.queueNo.setVisibility(View.GONE);
                    visitHolder.roomNoHead.setVisibility(View.GONE);
                    visitHolder.queueNoHead.setVisibility(View.GONE);
                }

                // Confirmed replaces the visit number with the room and queue numbers, hides the
                // confirm button and turns the status green. Any other status keeps the default
                // layout set above.
                if (visit.status.equalsIgnoreCase("Confirmed")) {
                    visitHolder.confirmButton.setVisibility(View.GONE);
                    visitHolder.roomNo.setVisibility(View.VISIBLE);
                    visitHolder.queueNo.setVisibility(View.VISIBLE);
                    visitHolder.roomNoHead.setVisibility(View.VISIBLE);
                    visitHolder.queueNoHead.setVisibility(View.VISIBLE);
                    visitHolder.visitNo.setVisibility(View.GONE);
                    visitHolder.visitNoHead.setVisibility(View.GONE);
                    visitHolder.requestStatus.setTextColor(ContextCompat.getColor(context, R.color.success_color));
                }

                // The PDF button is hidden only when the payment reference is exactly "0"; any
                // other value, null included, shows it.
                if (Objects.equals(visit.paymentRefNo, "0")) {
                    visitHolder.pdfButton.setVisibility(View.GONE);
                } else {
                    visitHolder.pdfButton.setVisibility(View.VISIBLE);
                }

                // New listeners are attached on every bind, so a recycled holder always acts on
                // the visit it currently shows.
                visitHolder.confirmButton.setOnClickListener(new DepartmentSelectClickListener(host, visit));
                visitHolder.pdfButton.setOnClickListener(new PdfDownloadClickListener(host, visit));
                break;

            case 1:
                TextViewHolder viewHolderSubItem = (TextViewHolder) holder;
                // Mode 1: each row shows the SubCategory name, and its whole item view gets an
                // ItemClickListener built from this adapter and the holder.
                String label = ((SubCategory) this.items.get(position)).name;
                viewHolderSubItem.messageText.setText(label);
                viewHolderSubItem.itemView.setOnClickListener(new ItemClickListener(this, viewHolderSubItem));
                break;

            case 2:
                com.bridelia.gateway.android.sdk.adapters.d donationViewHolder = (com.bridelia.gateway.android.sdk.adapters.d) holder;

                // Replaces the word Donate in the name with "Donate Rs ", the amount and a space,
                // matching case exactly. For example, "Donate now" with amount 50 becomes "Donate
                // Rs 50  now", with two spaces.
                String donationText = kotlin.text.StringsKt.replace(((DonationData) this.items.get(position)).getDonationName(), "Donate", "Donate Rs " + ((DonationData) this.items.get(position)).getDonationAmount() + " ", false);
                donationViewHolder.a.setText(donationText);
                // When the list has a single donation, the view bound to the seperator id is
                // hidden.
                if (this.getItemCount() == 1) {
                    donationViewHolder.c.setVisibility(View.GONE);
                }
                // A row counts as selected when its donation details id is in the extra list. Both
                // the toggle image's selected state and the green or grey text colour follow that
                // one test.
                donationViewHolder.b.setSelected(((ArrayList) this.extra).contains(((DonationData) this.items.get(position)).getDonationDetailsId()));
                if (((ArrayList) this.extra).contains(((DonationData) this.items.get(position)).getDonationDetailsId())) {
                    donationViewHolder.a.setTextColor(ContextCompat.getColor(donationViewHolder.itemView.getContext(), R.color.bridelia_background_selected_payment_type_green));
                } else {
                    donationViewHolder.a.setTextColor(ContextCompat.getColor(donationViewHolder.itemView.getContext(), R.color.bridelia_time_remaining_grey));
                }
                // Taps on the toggle image go to a PrescriptionItemClickListener with variant 9,
                // which receives the holder, the position and this adapter.
                donationViewHolder.b.setOnClickListener(new PrescriptionItemClickListener(donationViewHolder, position, this, 9));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the mode fixed at construction, not on the viewType parameter, so every row
        // of one instance gets the same layout.
        switch (this.viewType) {
            case 0:
                // Mode 0 inflates the visit request row and caches each child view in the holder,
                // so binding needs no view lookups.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evisit_request_listitems, parent, false);
                VisitRequestViewHolder viewHolder = new VisitRequestViewHolder(view);
                viewHolder.deptName = view.findViewById(R.id.deptname);
                viewHolder.deptUnitName = view.findViewById(R.id.deptunitname);
                viewHolder.visitNo = view.findViewById(R.id.visitno);
                viewHolder.roomNo = view.findViewById(R.id.roomno);
                viewHolder.queueNo = view.findViewById(R.id.queueno);
                viewHolder.roomNoHead = view.findViewById(R.id.roomnohead);
                viewHolder.queueNoHead = view.findViewById(R.id.queuenohead);
                viewHolder.visitNoHead = view.findViewById(R.id.visitnohead);
                viewHolder.requestStatus = view.findViewById(R.id.reqstatus);
                viewHolder.visitDate = view.findViewById(R.id.visitdate);
                viewHolder.confirmButton = view.findViewById(R.id.btn_confirmevisit);
                viewHolder.pdfButton = view.findViewById(R.id.btnevisitpdf);
                return viewHolder;
            case 1:
                View viewOtp = LayoutInflater.from(parent.getContext()).inflate(com.example.imeddeskchatbot.R.layout.selection_msg_layour, parent, false);
                ((List<View>) this.listener).add(viewOtp);
                TextViewHolder viewHolderOtp = new TextViewHolder(viewOtp);
                viewHolderOtp.messageText = viewOtp.findViewById(com.example.imeddeskchatbot.R.id.welcomeMessageTextView);
                ImageView imageView = viewOtp.findViewById(com.example.imeddeskchatbot.R.id.welcomeMessageImage);
                return viewHolderOtp;
            case 2:
                View downView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bridelia_itemview_donation, parent, false);
                com.bridelia.gateway.android.sdk.adapters.d vh = new com.bridelia.gateway.android.sdk.adapters.d(downView);
                vh.a = downView.findViewById(R.id.donation_text);
                vh.b = downView.findViewById(R.id.donation_toggle_image);
                vh.c = downView.findViewById(R.id.seperator);
                return vh;
        }
        // Reached only if viewType were a value other than 0, 1 or 2.
        return null;
    }
}
