/*
 * Handles list-item taps for several screens, with the behaviour chosen by the mode given at
 * construction. Mode 0 serves the transaction history screen. For a failed payment it shows a
 * bottom sheet saying that no receipt exists; otherwise it shows the tapped row's progress bar and
 * requests the receipt for the row's transaction number and the selected patient's CR number. Mode
 * 1 records which visit the user picked on the department visit screen, and any other mode
 * forwards the tap unchanged to a library helper.
 */
package com.lanrano.aiimsgeneric.payment;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.transition.h;

import com.android.volley.toolbox.StringRequest;
import com.brentvatne.exoplayer.l;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.appointment.BottomSheetDismissListener;
import com.lanrano.aiimsgeneric.payment.model.PaymentModel;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.example.aiims_rx_creation.Nurse.Model.VisitModel;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.razorpay.OpinionatedSoln;

import java.util.ArrayList;

// Shared item-click handler; the mode selects which screen is handled.
public final class TransactionHistoryClickListener implements AdapterView.OnItemClickListener {
    /**
     * Values 0 and 1 are handled here; every other value is delegated.
     */
    public final int mode;
    /**
     * Cast to the screen type that matches the mode, so a host of the wrong type for its mode
     * throws ClassCastException.
     */
    public final Activity host;

    public TransactionHistoryClickListener(Activity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Activity host = this.host;
        switch(this.mode) {
            case 0: {
                TransactionHistory outer = (TransactionHistory)host;
                // Rows exist only after showTransactions has set the adapter, so it is set when a
                // row can be tapped.
                PaymentModel data = (PaymentModel)outer.adapter.getItem(position);
                DeptUnitItem deptUnitItem = (DeptUnitItem)outer.filterSpinner.getSelectedItem();
                String status = data.status;
                String paymentTransactionNo = data.transactionNo;
                // Only the word Failed, in any letter case, takes this branch; every other status,
                // including an empty one, requests a receipt.
                if (status.equalsIgnoreCase("Failed")) {
                    BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(outer, R.style.BottomSheetDialog);
                    View sheetView = outer.getLayoutInflater().inflate(R.layout.payment_status_failed, null);
                    mBottomSheetDialog.setContentView(sheetView);
                    FrameLayout bottomSheet = (FrameLayout)mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    // Expanded at once so the whole message shows without dragging.
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    mBottomSheetDialog.setCancelable(true);
                    TextView tv_transaction_message = (TextView)mBottomSheetDialog.findViewById(R.id.tv_transaction_message);
                    TextView btn_dismiss = (TextView)mBottomSheetDialog.findViewById(R.id.btn_dismiss);
                    btn_dismiss.setOnClickListener(new BottomSheetDismissListener(mBottomSheetDialog, 1));
                    tv_transaction_message.setText("The payment transaction for this appointment failed (Transaction No. " + paymentTransactionNo
                            + "), receipt is available only for successfully paid transactions.");
                    mBottomSheetDialog.show();
                } else {
                    // The bar is looked up in the tapped row's view, so only that row shows
                    // progress; the same bar is handed to both request callbacks below.
                    ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
                    String crNo = deptUnitItem.crNo;
                    progressBar.setVisibility(View.VISIBLE);

                    String url = l.l(new StringBuilder(), AppConstants.RECEIPT_URL, paymentTransactionNo, "&hospcode=23921&crNo=", crNo);
                    StringRequest volleyRequest = new StringRequest(0, url, new h(outer, progressBar, paymentTransactionNo, 5),
                            new androidx.fragment.app.f(14, outer, progressBar));
                    // Same 50-second timeout and default retry settings as the history request.
                    volleyRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    ResultDispatcher.getInstance(outer).addToRequestQueue(volleyRequest);
                }
                return;
            }
            case 1: {
                newDepartmentVisit visit = (newDepartmentVisit)host;
                // In mode 1 the list items are plain label strings, so the tapped item is cast to
                // String.
                String itemAtPosition = (String)parent.getItemAtPosition(position);
                // Select the visit whose "name (code)" label was tapped
                for (VisitModel visitModel : (ArrayList<VisitModel>)visit.visitList) {
                    if ((visitModel.name + " (" + visitModel.code + ")").equals(itemAtPosition)) {
                        visit.selectedVisit = visitModel;
                        break;
                    }
                }
                return;
            }
            default:
                // All tap arguments are passed on as received.
                OpinionatedSoln.b(host, parent, view, position, id);
                return;
        }
    }
}
