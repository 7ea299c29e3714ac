/*
 * Fills a ListView with one of three row layouts, chosen by which constructor built the adapter
 * and recorded in mode. Mode 0 shows checkable tariff rows and checks each one found in a list of
 * selected items. Modes 1 and 2 show passbook and wallet transaction rows, each with a receipt
 * button. Every row listener is created with this adapter and the row's item. saveReportPdf turns
 * a Base64 string into a PDF under the public Documents folder and opens it in
 * ViewPdfLabReportActivity. Several fields are typed Object, so each branch casts them to what its
 * mode stores.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.DiagnosisCheckedListener;
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.billingTransactionhistory.Passbook;
import com.lanrano.aiimsgeneric.billingTransactionhistory.PassbookEntry;
import com.lanrano.aiimsgeneric.billingTransactionhistory.ReceiptFetchListener;
import com.lanrano.aiimsgeneric.patientWallet.PWPassbook;
import com.lanrano.aiimsgeneric.patientWallet.ReceiptClickListener;
import com.lanrano.aiimsgeneric.patientWallet.WalletItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class BillingHistoryAdapter extends BaseAdapter {

    public final Context context;
    /**
     * The element type depends on mode: TariffItem for 0, PassbookEntry for 1, WalletItem for any
     * other. getView casts to that type, so a wrong element throws ClassCastException when its row
     * is drawn.
     */
    public final ArrayList items;
    public static final int DEFAULT_MODE = 0;
    /**
     * Set only by the constructors: 1 for Passbook, 2 for PWPassbook, 0 for TariffBilling. Every
     * switch here branches on it.
     */
    public final int mode;
    /**
     * In mode 0 an ArrayList, empty at construction; its contains() check on each TariffItem sets
     * that row's checkbox.
     */
    public Object selectedItems;
    /**
     * Holds a StringBuilder only in mode 0 and a String otherwise, as codeBuilder does, so casting
     * either to StringBuilder works only in mode 0.
     */
    public Object totalBuilder;
    public final Object codeBuilder;
    public final Object callback;
    public Object cardView;

    /**
     * Mode 1 stores the CardView in selectedItems (also read as cardView). Only mode 0 casts that field to a list.
     */
    public BillingHistoryAdapter(Passbook context, ArrayList items, CardView cardView) {
        this.mode = 1;
        this.codeBuilder = "";
        this.callback = "";
        this.context = context;
        this.items = items;
        this.selectedItems = cardView;
        this.cardView = cardView;
    }

    /**
     * Mode 2 leaves selectedItems and totalBuilder null. Only mode 0 reads selectedItems.
     */
    public BillingHistoryAdapter(PWPassbook context, ArrayList items) {
        this.mode = 2;
        this.totalBuilder = "";
        this.codeBuilder = "";
        this.callback = "1";
        this.context = context;
        this.items = items;
    }

    /**
     * The first argument is the Context used to inflate rows and the third is kept as callback.
     */
    public BillingHistoryAdapter(TariffBilling tariffBilling, ArrayList items, TariffBilling activity) {
        this.mode = 0;
        this.selectedItems = new ArrayList<>();
        this.totalBuilder = new StringBuilder();
        this.codeBuilder = new StringBuilder();
        this.context = tariffBilling;
        this.items = items;
        this.callback = activity;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
                return this.items.get(position);
            case 1:
                return this.items.get(position);
            default:
                return this.items.get(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return (long) position;
            case 1:
                return (long) position;
            default:
                return (long) position;
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                ViewHolder holder;
                if (view == null) {
                    // With attachToRoot false the row gets the parent's layout params but is not
                    // added to it, which the ListView does itself.
                    view = LayoutInflater.from(this.context).inflate(R.layout.multibilling_listview, parent, false);
                    holder = new ViewHolder();
                    holder.tariffName = (TextView) view.findViewById(R.id.tariffname);
                    holder.tariffAmount = (TextView) view.findViewById(R.id.tariffamt);
                    holder.tariffCheckBox = (CheckBox) view.findViewById(R.id.tariffcheckbox);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                TariffItem item = (TariffItem) this.items.get(position);
                holder.tariffName.setText(item.tariffName);
                holder.tariffAmount.setText("Rs " + item.amount);
                // A recycled row still carries the previous item's listener, and setChecked would
                // fire it, so the listener is removed first and a new one is set after the state.
                holder.tariffCheckBox.setOnCheckedChangeListener(null);
                if (((ArrayList) this.selectedItems).contains(item)) {
                    holder.tariffCheckBox.setChecked(true);
                } else {
                    holder.tariffCheckBox.setChecked(false);
                }
                holder.tariffCheckBox.setOnCheckedChangeListener(new DiagnosisCheckedListener(1, this, item));
                break;
            case 1:
                if (view == null) {
                    // A null root drops the row layout's own root layout params, so the ListView
                    // supplies defaults.
                    view = View.inflate(this.context, R.layout.activity_passbook_listitems, null);
                }
                TextView depositcard = (TextView) view.findViewById(R.id.transactiondate);
                TextView deposit = (TextView) view.findViewById(R.id.deposit);
                TextView deptname = (TextView) view.findViewById(R.id.tariffname);
                TextView emptransid = (TextView) view.findViewById(R.id.transactiontime);
                TextView bankname = (TextView) view.findViewById(R.id.paymentmode);
                Button btn_downloadReceipt = (Button) view.findViewById(R.id.btn_downloadpdf);
                PassbookEntry item2 = (PassbookEntry) this.items.get(position);
                depositcard.setText(item2.transactionDate);
                deposit.setText("Rs " + item2.amount);
                deptname.setText(item2.tariffName);
                emptransid.setText(item2.transactionTime);
                bankname.setText(item2.paymentMode);
                deposit.setTextColor(ContextCompat.getColor(this.context, R.color.success_color));
                btn_downloadReceipt.setOnClickListener(new ReceiptFetchListener(this, item2));
                break;
            default:
                if (view == null) {
                    view = View.inflate(this.context, R.layout.activity_passbook_listitems, null);
                }
                TextView depositcard2 = (TextView) view.findViewById(R.id.transactiondate);
                // In this branch tariffname shows the tariff name and transactionno the
                // transaction number; the deposit and paymentmode views keep whatever they held
                // when inflated.
                TextView deposit2 = (TextView) view.findViewById(R.id.tariffname);
                TextView deptname2 = (TextView) view.findViewById(R.id.transactionno);
                TextView emptransid2 = (TextView) view.findViewById(R.id.transactiontime);
                Button btn_downloadReceipt2 = (Button) view.findViewById(R.id.btn_downloadpdf);
                WalletItem item3 = (WalletItem) this.items.get(position);
                depositcard2.setText(item3.transactionDate);
                deposit2.setText(item3.tariffName);
                deptname2.setText(item3.transactionNo);
                emptransid2.setText(item3.transactionTime);
                if (item3.amount.equalsIgnoreCase("+ \u20b90")) {
                }
                btn_downloadReceipt2.setOnClickListener(new ReceiptClickListener(this, item3));
                break;
        }
        return view;
    }

    /**
     * Both branches run the same steps: decode, create myReports if it is missing, write
     * <empcode>.pdf over any existing file, show the path in a toast, and open it through the
     * imagepath extra. Base64.decode runs before the try, so malformed input throws
     * IllegalArgumentException to the caller.
     */
    public final void saveReportPdf(String b64data, String empcode) {
        switch (this.mode) {
            case 1:
                File extDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports");
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports/" + empcode + ".pdf";
                byte[] decodedBytes = Base64.decode(b64data, 0);
                try {
                    if (!extDir.exists()) {
                        // The mkdirs result is not checked; if it fails, opening the stream throws
                        // and the catch handles it.
                        extDir.mkdirs();
                    }
                    // For empcode "../x" the path .../myReports/../x.pdf resolves to
                    // .../Documents/x.pdf, which lacks the .../myReports/ prefix, so IOException
                    // is thrown and caught below.
                    if (!isWithin(extDir, path)) {
                        throw new IOException("Invalid receipt name: " + empcode);
                    }
                    FileOutputStream os = new FileOutputStream(path, false);
                    os.write(decodedBytes);
                    os.flush();
                    os.close();
                    Toast.makeText(this.context, "Report saved to " + path, Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(this.context, ViewPdfLabReportActivity.class);
                    i.putExtra("imagepath", path);
                    this.context.startActivity(i);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            default:
                File extDir2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports");
                String path2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/myReports/" + empcode + ".pdf";
                byte[] decodedBytes2 = Base64.decode(b64data, 0);
                try {
                    if (!extDir2.exists()) {
                        extDir2.mkdirs();
                    }
                    if (!isWithin(extDir2, path2)) {
                        throw new IOException("Invalid receipt name: " + empcode);
                    }
                    FileOutputStream os2 = new FileOutputStream(path2, false);
                    os2.write(decodedBytes2);
                    os2.flush();
                    os2.close();
                    Toast.makeText(this.context, "Report saved to " + path2, Toast.LENGTH_SHORT).show();
                    Intent i2 = new Intent(this.context, ViewPdfLabReportActivity.class);
                    i2.putExtra("imagepath", path2);
                    this.context.startActivity(i2);
                    return;
                } catch (Exception e2) {
                    Toast.makeText(this.context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
                    e2.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The separator added to the base keeps a
     * sibling such as myReports2 from passing the prefix test.
     */
    private static boolean isWithin(File directory, String path) throws IOException {
        String base = directory.getCanonicalPath() + File.separator;
        return new File(path).getCanonicalPath().startsWith(base);
    }
}
