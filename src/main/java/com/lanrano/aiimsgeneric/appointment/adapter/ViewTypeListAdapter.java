/*
 * Backs an Android list view with one of four row layouts, picked by the viewType given at
 * construction. Type 0 shows appointments, 1 blood stock per component, 2 past payments, and any
 * other value chat messages. The shared list must hold items of the matching model type; getCount
 * and getItem read it. getView inflates a row only when no recycled view is supplied, then resets
 * and rebinds that row's widgets. Appointment rows also attach cancel and reschedule click
 * listeners for their item.
 */
package com.lanrano.aiimsgeneric.appointment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentItem;
import com.lanrano.aiimsgeneric.bloodstock.model.BloodStockModel;
import com.lanrano.aiimsgeneric.chat.ChatMessage;
import com.lanrano.aiimsgeneric.chat.ChatViewHolder;
import com.lanrano.aiimsgeneric.payment.model.PaymentModel;

import java.util.ArrayList;
import java.util.List;

public final class ViewTypeListAdapter extends BaseAdapter {


    /**
     * Equals the appointment row type handled by getAppointmentListItemView.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;

    public final int viewType;
    public final Context context;
    /**
     * Untyped; each viewType casts elements to its own model class, so the list must contain only
     * that class.
     */
    public final List items;


    public ViewTypeListAdapter(final Context context, List items, int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        List object = this.items;
        // Types 0 to 2 cast to ArrayList without a null check, so for them the list must be a
        // non-null ArrayList; only the chat type accepts null, and then it reports zero rows.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) object).size();
            case 1:
                return ((ArrayList) object).size();
            case 2:
                return ((ArrayList) object).size();
            default:
                return object != null ? object.size() : 0;
        }
    }

    @Override
    public final Object getItem(int i) {
        List object = this.items;
        switch (this.viewType) {
            case 0:
                return ((ArrayList) object).get(i);
            case 1:
                return ((ArrayList) object).get(i);
            case 2:
                return ((ArrayList) object).get(i);
            default:
                // A null list yields null here; the chat branch of getView reads the list directly
                // rather than through this method.
                return object != null ? (ChatMessage) object.get(i) : null;
        }
    }

    @Override
    public final long getItemId(int i) {
        // Every type uses the position as the id, so ids shift when items are inserted or removed.
        switch (this.viewType) {
            case 0:
                return i;
            case 1:
                return i;
            case 2:
                return i;
            default:
                return i;
        }
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        final Context context = this.context;
        final int viewType = this.viewType;
        // Dispatch: 0 goes to getAppointmentListItemView, 1 to blood stock, 2 to payments, and
        // anything else to chat.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    ChatMessage item = null;
                    if (this.items != null) {
                        item = ((ChatMessage) this.items.get(i));
                    }
                    // Chat rows reuse a view holder: it is created and tagged only on first
                    // inflation, and later binds read it back from the recycled row's tag.
                    final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    View rowView = view;
                    if (view == null) {
                        rowView = layoutInflater.inflate(R.layout.doctor_message_list_item, null);
                        ChatViewHolder chatViewHolder = new ChatViewHolder();
                        chatViewHolder.messageText = (TextView) rowView.findViewById(R.id.txtMessage);
                        chatViewHolder.content = (LinearLayout) rowView.findViewById(R.id.content);
                        chatViewHolder.contentWithBackground = (LinearLayout) rowView.findViewById(R.id.contentWithBackground);
                        chatViewHolder.infoText = (TextView) rowView.findViewById(R.id.txtInfo);
                        chatViewHolder.byText = (TextView) rowView.findViewById(R.id.tv_by);
                        rowView.setTag(chatViewHolder);
                    }
                    android.widget.LinearLayout.LayoutParams layoutParams;
                    android.widget.RelativeLayout.LayoutParams layoutParams1;
                    ChatViewHolder holder;
                    holder = (ChatViewHolder) rowView.getTag();
                    // Own messages use the outgoing bubble on the right, others the incoming one
                    // on the left. Each branch sets every gravity and rule it relies on, because a
                    // recycled row may still carry the opposite side's settings.
                    if (item.mine) {
                        holder.contentWithBackground.setBackgroundResource(R.drawable.rounded_from2);
                        layoutParams = (android.widget.LinearLayout.LayoutParams) holder.contentWithBackground.getLayoutParams();
                        layoutParams.gravity = Gravity.RIGHT;
                        holder.contentWithBackground.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                        layoutParams1 = (android.widget.RelativeLayout.LayoutParams) holder.content.getLayoutParams();
                        // In RelativeLayout, rule 9 is ALIGN_PARENT_LEFT and 11 is
                        // ALIGN_PARENT_RIGHT. Passing 0 removes the left rule before the right one
                        // is added; keeping both would stretch the content across the parent.
                        layoutParams1.addRule(9, 0);
                        layoutParams1.addRule(11);
                        holder.content.setLayoutParams((ViewGroup.LayoutParams) layoutParams1);
                        layoutParams = (android.widget.LinearLayout.LayoutParams) holder.messageText.getLayoutParams();
                        layoutParams.gravity = Gravity.RIGHT;
                        holder.messageText.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                        layoutParams = (android.widget.LinearLayout.LayoutParams) holder.infoText.getLayoutParams();
                        layoutParams.gravity = Gravity.RIGHT;
                        holder.infoText.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                    } else {
                        holder.contentWithBackground.setBackgroundResource(R.drawable.incoming_chat);
                        layoutParams = (android.widget.LinearLayout.LayoutParams) holder.contentWithBackground.getLayoutParams();
                        layoutParams.gravity = Gravity.LEFT;
                        holder.contentWithBackground.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                        layoutParams1 = (android.widget.RelativeLayout.LayoutParams) holder.content.getLayoutParams();
                        // Mirror of the own-message branch: removes ALIGN_PARENT_RIGHT, then adds
                        // ALIGN_PARENT_LEFT.
                        layoutParams1.addRule(11, 0);
                        layoutParams1.addRule(9);
                        holder.content.setLayoutParams((ViewGroup.LayoutParams) layoutParams1);
                        layoutParams = (android.widget.LinearLayout.LayoutParams) holder.messageText.getLayoutParams();
                        layoutParams.gravity = Gravity.LEFT;
                        holder.messageText.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                        layoutParams = (android.widget.LinearLayout.LayoutParams) holder.infoText.getLayoutParams();
                        layoutParams.gravity = Gravity.LEFT;
                        holder.infoText.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                        // The sender label's gravity is set only in this branch, always to right;
                        // own-message rows keep whatever gravity the row already had.
                        layoutParams = (android.widget.LinearLayout.LayoutParams) holder.byText.getLayoutParams();
                        layoutParams.gravity = Gravity.RIGHT;
                        holder.byText.setLayoutParams((ViewGroup.LayoutParams) layoutParams);
                    }
                    holder.messageText.setText(item.message);
                    holder.infoText.setText(item.info);
                    holder.byText.setText(item.sender);
                    return rowView;
                }

                // Payment rows use no holder and look up each widget on every bind.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.previous_transactions_model, viewGroup, false);
                }
                PaymentModel item = (PaymentModel) getItem(i);
                ImageView imgStatus = (ImageView) view.findViewById(R.id.img_status);
                TextView paidForAppointment = (TextView) view.findViewById(R.id.tv_paid_for);
                TextView txtAmount = (TextView) view.findViewById(R.id.tv_txm_amount);
                TextView txtTransactionId = (TextView) view.findViewById(R.id.tv_trans_id);
                TextView txtTransactionDate = (TextView) view.findViewById(R.id.tv_trans_date);
                TextView txtPaymentMode = (TextView) view.findViewById(R.id.tv_payment_mode);
                TextView txtStatus = (TextView) view.findViewById(R.id.tv_status);
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
                // Only a status of FAILED, in any letter case, shows the error icon and red text;
                // every other status, including unknown ones, is shown as Success.
                if (item.status.equalsIgnoreCase("FAILED")) {
                    imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_error_24));
                    txtStatus.setText("Failed");
                    txtStatus.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                } else {
                    imgStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.right));
                    txtStatus.setText("Success");
                    txtStatus.setTextColor(context.getResources().getColor(R.color.success_color));
                }
                // A paidForAppointment value of "1" shows the label; anything else clears it, so a
                // recycled row drops text from its earlier item.
                if (item.paidForAppointment.equalsIgnoreCase("1"))
                    paidForAppointment.setText("Paid for appointment");
                else
                    paidForAppointment.setText("");
                txtTransactionId.setText("Order Id: " + item.orderId);
                txtTransactionDate.setText(item.date);
                txtPaymentMode.setText("Payment Mode: " + item.mode);
                txtAmount.setText("₹ " + item.amount);

                return view;
            } else {

                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.blood_stock_model, viewGroup, false);

                }

                final BloodStockModel item = (BloodStockModel) this.getItem(i);


                final TextView tvComponent = (TextView) view.findViewById(R.id.blood_component);
                final TextView tvOneg = (TextView) view.findViewById(R.id.tv_oneg);
                final TextView tvAneg = (TextView) view.findViewById(R.id.tv_aneg);
                final TextView tvOpos = (TextView) view.findViewById(R.id.tv_opos);
                final TextView tvApos = (TextView) view.findViewById(R.id.tv_apos);
                final TextView tvAbpos = (TextView) view.findViewById(R.id.tv_abpos);
                final TextView tvBpos = (TextView) view.findViewById(R.id.tv_bpos);
                final TextView tvBneg = (TextView) view.findViewById(R.id.tv_bneg);
                final TextView tvAbneg = (TextView) view.findViewById(R.id.tv_abneg);
                final TextView message = (TextView) view.findViewById(R.id.tv_stock_not_available);
                // Reset for recycled rows; it is shown again below only when the component has no
                // stock in any group.
                message.setVisibility(TextView.GONE);

                LinearLayout llOneg = (LinearLayout) view.findViewById(R.id.ll_oneg);
                LinearLayout llAneg = (LinearLayout) view.findViewById(R.id.ll_aneg);
                LinearLayout llOpos = (LinearLayout) view.findViewById(R.id.ll_opos);
                LinearLayout llApos = (LinearLayout) view.findViewById(R.id.ll_apos);
                LinearLayout llAbpos = (LinearLayout) view.findViewById(R.id.ll_abpos);
                LinearLayout llBpos = (LinearLayout) view.findViewById(R.id.ll_bpos);
                LinearLayout llBneg = (LinearLayout) view.findViewById(R.id.ll_bneg);
                LinearLayout llAbneg = (LinearLayout) view.findViewById(R.id.ll_abneg);

                // Every group row is made visible before the zero checks, since a recycled view
                // may have some hidden from an earlier component.
                llOneg.setVisibility(LinearLayout.VISIBLE);
                llAneg.setVisibility(LinearLayout.VISIBLE);
                llOpos.setVisibility(LinearLayout.VISIBLE);
                llApos.setVisibility(LinearLayout.VISIBLE);
                llAbpos.setVisibility(LinearLayout.VISIBLE);
                llBpos.setVisibility(LinearLayout.VISIBLE);
                llBneg.setVisibility(LinearLayout.VISIBLE);
                llAbneg.setVisibility(LinearLayout.VISIBLE);

                String oneg = item.oneg;
                String aneg = item.aneg;
                String opos = item.opos;
                String apos = item.apos;
                String abpos = item.abpos;
                String bpos = item.bpos;
                String bneg = item.bneg;
                String abneg = item.abneg;

                tvComponent.setText(item.component);

                // A count of "0" hides that group's row and blanks its value so it adds nothing to
                // the combined string. Counts are compared as text, so "00" or " 0" stay visible.
                if (item.oneg.equalsIgnoreCase("0")) {
                    llOneg.setVisibility(LinearLayout.GONE);
                    oneg = "";
                }
                if (aneg.equalsIgnoreCase("0")) {
                    llAneg.setVisibility(LinearLayout.GONE);
                    aneg = "";
                }
                if (opos.equalsIgnoreCase("0")) {
                    llOpos.setVisibility(LinearLayout.GONE);
                    opos = "";
                }
                if (apos.equalsIgnoreCase("0")) {
                    llApos.setVisibility(LinearLayout.GONE);
                    apos = "";
                }
                if (abpos.equalsIgnoreCase("0")) {
                    llAbpos.setVisibility(LinearLayout.GONE);
                    abpos = "";
                }
                if (bpos.equalsIgnoreCase("0")) {
                    llBpos.setVisibility(LinearLayout.GONE);
                    bpos = "";
                }
                if (bneg.equalsIgnoreCase("0")) {
                    llBneg.setVisibility(LinearLayout.GONE);
                    bneg = "";
                }
                // Only AB negative is also hidden when its value is an empty string.
                if (abneg.equalsIgnoreCase("0") || abneg.equalsIgnoreCase("")) {
                    llAbneg.setVisibility(LinearLayout.GONE);
                    abneg = "";
                }

                // Blank when no blood group of this component is in stock
                final String combinedString = " ".concat(oneg).concat("  ").concat(aneg).concat("  ").
                        concat(opos).concat("   ").concat(apos).concat("   ").
                        concat(abpos).concat("   ").concat(bpos).concat("   ").
                        concat(bneg).concat("   ").concat(abneg);
                // Example: if all eight counts are "0", only separator spaces remain and they trim
                // to empty, so the not-available message shows. With opos "4" the trimmed string
                // is "4", and all eight TextViews are set, the hidden groups receiving empty text.
                if ((combinedString.trim()).equalsIgnoreCase("")) {
                    message.setVisibility(TextView.VISIBLE);
                } else {
                    tvOneg.setText(oneg);
                    tvAneg.setText(aneg);
                    tvOpos.setText(opos);
                    tvApos.setText(apos);
                    tvAbpos.setText(abpos);
                    tvBpos.setText(bpos);
                    tvBneg.setText(bneg);
                    tvAbneg.setText(abneg);
                }


                return view;
            }

        } else {
            return getAppointmentListItemView(i, view, viewGroup);
        }

    }

    /**
     * Builds an appointment row. It inflates my_appointments_model when nothing is recycled, binds
     * number, date, department, payment and status, and attaches fresh click listeners for this
     * item.
     */
    private View getAppointmentListItemView(final int position, View convertView, ViewGroup parent) {
        final Context context = this.context;
        if (convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(R.layout.my_appointments_model, parent, false);

        }
        final AppointmentItem item = (AppointmentItem) this.getItem(position);


        final TextView tvAppointmentNo = (TextView) convertView.findViewById(R.id.tv_appointment_number);
        final TextView tvDateTime = (TextView) convertView.findViewById(R.id.tv_appointment_date_time);
        final TextView tvAppointmentFor = (TextView) convertView.findViewById(R.id.tv_appointment_for);
        final TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
        final TextView tvPaymentStatus = (TextView) convertView.findViewById(R.id.tv_payment_status);
        final View statusView = (View) convertView.findViewById(R.id.status_view);
        final LinearLayout tvCancelReschedule = (LinearLayout) convertView.findViewById(R.id.ll_cancel_reschedule);

        // Actions are visible by default; the status checks below hide them for cancelled and
        // completed appointments.
        tvCancelReschedule.setVisibility(View.VISIBLE);

        TextView btnCancel = (TextView) convertView.findViewById(R.id.btn_cancel_appointment);
        // A new listener is attached on every bind, replacing the one left from the row's previous
        // item.
        btnCancel.setOnClickListener(new CancelClickListener(0));

        // A paid flag of "1" shows Paid in green; any other value is shown as payment due at the
        // hospital.
        if (item.paid.equalsIgnoreCase("1")) {
            tvPaymentStatus.setText("Payment Status: Paid");
            tvPaymentStatus.setTextColor(Color.parseColor("#0B7E14"));
        } else {
            tvPaymentStatus.setText("Payment Status: Pay at Hospital");
            tvPaymentStatus.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        }

        TextView btnReschedule = (TextView) convertView.findViewById(R.id.btn_reschedule_appointment);
        // The reschedule listener receives this adapter and the current item, so a recycled row
        // reschedules the item it now shows.
        btnReschedule.setOnClickListener(new DispatchingClickListener(3, ViewTypeListAdapter.this, item));

        tvAppointmentNo.setText("Appointment Number : " + item.appointmentNumber);
        tvDateTime.setText("Appointment On : " + item.dateTime);
        tvAppointmentFor.setText("Dept/Unit: " + item.department);
        // Default colour for codes matching none of the checks below. For such codes the status
        // text and stripe colour keep whatever the row held before, and the actions stay visible.
        tvStatus.setTextColor(context.getColor(android.R.color.holo_blue_dark));
        if (item.status.equalsIgnoreCase("0"))  // cancelled
        {
            tvStatus.setText("Status : Cancelled");
            tvStatus.setTextColor(context.getColor(android.R.color.holo_red_dark));
            statusView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
            // Cancelled appointments lose both the cancel and reschedule actions.
            tvCancelReschedule.setVisibility(View.GONE);
        }
        if (item.status.equalsIgnoreCase("1")) // booked
        {
            tvStatus.setText("Status : Booked");
            tvStatus.setTextColor(context.getColor(android.R.color.holo_green_dark));
            statusView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_green_dark));
            tvCancelReschedule.setVisibility(View.VISIBLE);
        }

        // Code 2 keeps the actions visible, so a rescheduled appointment still offers cancel and
        // reschedule.
        if (item.status.equalsIgnoreCase("2")) // rescheduled
        {
            tvStatus.setTextColor(context.getColor(android.R.color.holo_blue_dark));
            statusView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));
            tvStatus.setText("Status : Rescheduled");
            tvCancelReschedule.setVisibility(View.VISIBLE);
        }

        // Code 3 hides the actions like code 0, but uses green colours. The checks are separate
        // ifs, yet the codes are distinct strings, so at most one branch applies.
        if (item.status.equalsIgnoreCase("3")) // completed
        {
            tvStatus.setText("Status : Completed");
            statusView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_green_dark));
            tvStatus.setTextColor(context.getColor(android.R.color.holo_green_dark));
            tvCancelReschedule.setVisibility(View.GONE);
        }

        return convertView;
    }

}
