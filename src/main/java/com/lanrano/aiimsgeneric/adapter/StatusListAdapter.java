/*
 * Shows consult requests in a ListView, grouped under header rows. addHeader appends an otherwise
 * empty ConsultRequest built around the title and records its index in headerPositions.
 * getItemViewType uses that set to choose between the request layout and the header layout.
 * getView inflates a view only when none is recycled, keeps its child views in a ViewHolder tag,
 * then sets text, colours and visibility from the request's status code. Clicks go to listener
 * objects that hold the adapter and the row's request; showMessageDialog and sendMessage handle
 * the messaging dialog and its GET request.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.appointment.adapter.ViewTypeListAdapter;
import com.lanrano.aiimsgeneric.teleconsultency.model.ConsultRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.TreeSet;

public final class StatusListAdapter extends BaseAdapter {

    /**
     * Matches the value getItemViewType returns for non-header rows; header rows use 1.
     */
    public static final int TYPE_REQUEST = 0;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Indices into items of the header rows, kept as boxed Integers in a raw TreeSet. Indices stay
     * valid only because this class appends to items and never inserts or removes.
     */
    public final TreeSet headerPositions = new TreeSet();
    /**
     * Starts null and is created by the first addHeader; getCount reads items.size(), so items
     * must exist before the ListView asks for a count.
     */
    public ArrayList items;

    public StatusListAdapter(StatusActivity ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = ctx;
    }

    public void addHeader(String rowTitle) {
        if (items == null)
            items = new ArrayList();
        items.add(new ConsultRequest("", "", "", "", "", "",
                rowTitle, "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                true));
        // The new header's index is the last slot; for example, a first header goes to 0, and
        // after three requests are appended the next header goes to 4.
        headerPositions.add(items.size() - 1);
        // Makes the ListView re-read the count and view types so the new header row appears.
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // One type for requests and one for headers. ListView recycles views per type index, so
        // every value getItemViewType returns must be below this count.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return (ConsultRequest) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerPositions.contains(position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        // A recycled view always comes from the same view type, so its tagged holder already has
        // the fields this type needs.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case TYPE_REQUEST:
                    convertView = inflater.inflate(R.layout.upcoming_request_list_model, null);
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
                    holder.tvUnitName = (TextView) convertView.findViewById(R.id.tv_unit_name);
                    holder.tvPatientName = (TextView) convertView.findViewById(R.id.tv_patient_name);
                    holder.tvConsultantName = (TextView) convertView.findViewById(R.id.tv_consultant_name);
                    holder.tvRequestStatus = (TextView) convertView.findViewById(R.id.tv_request_status);
                    holder.tvRequestedDate = (TextView) convertView.findViewById(R.id.tv_requested_date);
                    holder.tvDocMessage = (TextView) convertView.findViewById(R.id.tv_doc_message);
                    holder.tvViewPrescription = (TextView) convertView.findViewById(R.id.tv_view_prescription);
                    holder.tvDeptName = (TextView) convertView.findViewById(R.id.tv_dept_name);
                    holder.tvRateUs = (TextView) convertView.findViewById(R.id.tv_rate_us);
                    holder.tvJoinCall = (TextView) convertView.findViewById(R.id.tv_join_call);
                    holder.tvAppointmentDate = (TextView) convertView.findViewById(R.id.tv_appointment_date);
                    holder.tvUnattendedMessage = (TextView) convertView.findViewById(R.id.tv_unattended_message);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.status_header_item, null);
                    holder.tvHeader = (TextView) convertView.findViewById(R.id.tv_header);
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every visibility is set on each bind, because a recycled view still carries the state of
        // the row it showed before.
        if (type == TYPE_REQUEST) {
            ConsultRequest request = (ConsultRequest) items.get(position);
            // Both start hidden; only the status branches below show them again.
            holder.tvJoinCall.setVisibility(View.GONE);
            holder.tvUnattendedMessage.setVisibility(View.GONE);
            try {
                // Reads only the first 10 characters as yyyy-MM-dd. A shorter or unparsable value
                // throws, the exception is caught, and the date view is cleared.
                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date formdt = originalFormat.parse(request.appointmentDate.substring(0, 10));
                // The pattern gives the weekday abbreviation, a two-digit day and the month
                // abbreviation in the default locale.
                SimpleDateFormat targetFormat = new SimpleDateFormat("EEE, dd MMM");
                String date = targetFormat.format(formdt);
                holder.tvAppointmentDate.setText(date);
            } catch (Exception e) {
                holder.tvAppointmentDate.setText("");
                e.printStackTrace();
            }
            // The prescription link is shown again only in the status "2" branch.
            holder.tvViewPrescription.setVisibility(View.GONE);
            holder.tvUnitName.setText("Unit Name: " + request.unitName);
            holder.tvDeptName.setText(request.deptName + ", " + request.deptDetail);
            holder.tvRequestedDate.setText(request.requestId + "/" + request.requestDate);
            // docMessage must be non-null; comparing it to "" is an emptiness test.
            if (!request.docMessage.equalsIgnoreCase("")) {
                holder.tvDocMessage.setVisibility(View.VISIBLE);
            } else {
                holder.tvDocMessage.setVisibility(View.GONE);
            }
            if (request.status.equalsIgnoreCase("2")){
                holder.tvRateUs.setVisibility(View.VISIBLE);
            } else {
                holder.tvRateUs.setVisibility(View.GONE);
            }
            // New listeners are made on each bind so they capture this row's request. The integer
            // tells each listener which action it handles.
            holder.tvRateUs.setOnClickListener(new StatusClickListener(this, request,0));
            holder.tvDocMessage.setOnClickListener(new StatusClickListener(this, request,1));
            holder.tvPatientName.setText(request.patientName + " (CR No: " + request.crNo + ")");
            // Trimming makes a whitespace-only consultant name count as missing.
            if (!request.consultantName.trim().equalsIgnoreCase("")) {
                holder.tvConsultantName.setText("Appointment with " + request.consultantName);
                holder.tvConsultantName.setVisibility(View.VISIBLE);
            } else {
                holder.tvConsultantName.setText("");
                holder.tvConsultantName.setVisibility(View.GONE);
            }
            // Status "0" normally hides the label. An unattended request shows it as "Unattended"
            // along with the unattended message. The colour is set in either case, so it is
            // already in place if the label is shown.
            if (request.status.equalsIgnoreCase("0")) {
                holder.tvRequestStatus.setText("");
                holder.tvRequestStatus.setVisibility(View.GONE);
                if (request.isUnattended) {
                    holder.tvRequestStatus.setVisibility(View.VISIBLE);
                    holder.tvRequestStatus.setText("Unattended");
                    holder.tvUnattendedMessage.setVisibility(View.VISIBLE);
                }else {
                    holder.tvUnattendedMessage.setVisibility(View.GONE);
                }
                holder.tvRequestStatus.setTextColor(Color.parseColor("#F3AA16"));
            } else if (request.status.equalsIgnoreCase("1")) {
                holder.tvRequestStatus.setVisibility(View.VISIBLE);
                holder.tvRequestStatus.setText("Approved");
                holder.tvRequestStatus.setTextColor(Color.parseColor("#199403"));
                holder.tvJoinCall.setVisibility(View.VISIBLE);
                if (request.isUnattended) {
                    holder.tvRequestStatus.setText("Unattended");
                    holder.tvRequestStatus.setTextColor(Color.parseColor("#F3AA16"));
                    holder.tvJoinCall.setVisibility(View.GONE);
                    holder.tvUnattendedMessage.setVisibility(View.VISIBLE);
                } else {
                    holder.tvUnattendedMessage.setVisibility(View.GONE);
                }
                // Makes the consultant line visible even when a blank name cleared it above;
                // statuses 2 and 4 do the same.
                holder.tvConsultantName.setVisibility(View.VISIBLE);
            } else if (request.status.equalsIgnoreCase("2")) {
                holder.tvRequestStatus.setVisibility(View.VISIBLE);
                holder.tvRequestStatus.setText("Completed");
                holder.tvRequestStatus.setTextColor(Color.parseColor("#0652C4"));
                holder.tvConsultantName.setVisibility(View.VISIBLE);
                holder.tvViewPrescription.setVisibility(View.VISIBLE);
            } else if (request.status.equalsIgnoreCase("4")) {
                holder.tvRequestStatus.setTextColor(Color.RED);
                holder.tvRequestStatus.setVisibility(View.VISIBLE);
                holder.tvRequestStatus.setText("Rejected");
                holder.tvConsultantName.setVisibility(View.VISIBLE);
            }

            // Unlike the other listeners, this one also receives the holder.
            holder.tvViewPrescription.setOnClickListener(new ClickDispatcher(StatusListAdapter.this, holder, request, 1));
            holder.tvJoinCall.setOnClickListener(new StatusClickListener(StatusListAdapter.this, request,2));
            convertView.setOnClickListener(new StatusClickListener(this, request,3));
        } else if (type == 1) {
            ConsultRequest item = (ConsultRequest) items.get(position);
            // A header row shows the status field of its ConsultRequest as its title.
            holder.tvHeader.setText(item.status);
        }
        return convertView;
    }

    /**
     * Static, so it takes the adapter only for its context; the send button's listener gets the
     * adapter, the text field, the request and the dialog.
     */
    public static void showMessageDialog(StatusListAdapter statusListAdapter,
            ArrayList messageList, ConsultRequest request) {
        final Dialog dialog = new Dialog(statusListAdapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close it; only the dismiss button does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.patients_message_dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so only width, height and gravity change
        // and the dialog spans the screen width.
        layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        ListView listView = dialog.findViewById(R.id.messagesContainer);
        ImageButton cancel = dialog.findViewById(R.id.btn_dismiss);
        EditText messageText = dialog.findViewById(R.id.edt_message);
        ImageButton sendMsg = dialog.findViewById(R.id.btn_send);
        ViewTypeListAdapter adapter = new ViewTypeListAdapter(statusListAdapter.context, messageList, 3);
        listView.setAdapter(adapter);
        cancel.setOnClickListener(new DismissClickListener(dialog, 0));
        sendMsg.setOnClickListener(new SendClickListener(statusListAdapter,  messageText,  request,  dialog, 0));
        // With an empty list the dialog is built but never shown, and only a toast appears.
        if (messageList.size() == 0) {
            Toast.makeText(statusListAdapter.context, "No messages found.", Toast.LENGTH_SHORT).show();
        } else {
            dialog.show();
        }
    }

    public void sendMessage(ConsultRequest request, String message, String isView) {
        // An empty list that is passed to the response listener along with the request.
        ArrayList messageList = new ArrayList<>();
        // Query built by plain concatenation. The message is URL-encoded, consltID is sent
        // empty, and consltName carries the patient name.
        String URL = AppConstants.patientMessageUrl
            + "requestID="
            + request.requestId
            + "&sentBy=p"
            + "&docMessage="
            + android.net.Uri.encode(message)
            + "&consltID="
            + "&consltName="
            + android.net.Uri.encode(request.patientName)
            + "&hospCode="
            + request.hospCode
            + "&isView="
            + isView;
         new UserPreferences(context, 0);
        // Method 0 is a GET. The response listener gets the adapter, the list and the request; the
        // error listener gets the adapter.
        StringRequest strReq = (new StringRequest(0, URL, new androidx.appcompat.app.f(this, messageList, request, 15), new com.google.mlkit.common.model.d(this, 28)));
        // 50000 ms timeout with one retry and multiplier 1, so Volley waits up to 50000 ms and
        // then 100000 ms on the retry.
        strReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        // Queued on the shared request queue; the call returns at once and the response is handled
        // by the listener.
        ResultDispatcher.getInstance(this.context).addToRequestQueue(strReq);
    }
}
