/*
 * Fills a ListView in three modes: billing request rows (mode 0), test billing rows (mode 1), and
 * lab report cards with a nested report list (any other mode, including the 2 set by the CardView
 * constructor). Each row's button or card gets a listener built with this adapter and the row's
 * item. saveReportPdf writes a Base64 PDF to the app's files folder and opens it in
 * ViewPdfLabReportActivity.
 */
package com.lanrano.aiimsgeneric.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.LabReports.FullLengthListView;
import com.lanrano.aiimsgeneric.LabReports.LabReport;
import com.lanrano.aiimsgeneric.LabReports.ReportAdapter;
import com.lanrano.aiimsgeneric.LabReports.ViewPdfLabReportActivity;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class BillingListAdapter extends BaseAdapter {
    public static final int DEFAULT_MODE = 0;
    public final int mode;

    public final Context context;
    public final ArrayList items;
    /**
     * Holds the string "2" until a report row is bound, then the nested FullLengthListView of the
     * last bound report row.
     */
    public Object reportList;
    public final Object cardView;
    public Object extra;

    /**
     * Rebuilt whenever mode 0 or 1 inflates a new row; binding a recycled row leaves the last
     * instance in place.
     */
    public UserPreferences loader;

    /**
     * Stores an empty string as cardView, which the report branch casts to CardView, so only modes
     * 0 and 1 work with this constructor.
     */
    public BillingListAdapter(int mode, AppCompatActivity context, ArrayList items) {
        this.mode = mode;
        this.cardView = "";
        this.reportList = "2";
        this.context = context;
        this.items = items;
    }

    /**
     * Sets mode to 2, the report branch, and keeps the CardView that branch hides.
     */
    public BillingListAdapter(Activity context, ArrayList items, CardView cardView) {
        this.mode = 2;
        this.context = context;
        this.items = items;
        this.cardView = cardView;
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
        BillingItem item;
        switch (this.mode) {
            case 0:
                if (view == null) {
                    view = View.inflate(this.context, R.layout.activity_billing_listitems, null);
                    this.loader = new UserPreferences(this.context, 0);
                }
                TextView deptname = (TextView) view.findViewById(R.id.deptname);
                TextView categoryname = (TextView) view.findViewById(R.id.categoryname);
                TextView servicetype = (TextView) view.findViewById(R.id.servicetype);
                TextView date = (TextView) view.findViewById(R.id.reqdate);
                TextView billamt = (TextView) view.findViewById(R.id.billamt);
                ImageButton btn_proceed = (ImageButton) view.findViewById(R.id.btn_proceed);
                item = (BillingItem) this.items.get(position);
                date.setText(item.requestDate);
                billamt.setText("Rs " + item.amount);
                deptname.setText(item.departmentName);
                categoryname.setText(item.categoryName);
                servicetype.setText(item.serviceType);
                // A new listener is attached on each bind, so a recycled row acts on its current
                // item.
                btn_proceed.setOnClickListener(new BillingItemClickListener(this, item));
                break;
            case 1:
                if (view == null) {
                    view = View.inflate(this.context, R.layout.activity_testbilling_listitems, null);
                    this.loader = new UserPreferences(this.context, 0);
                }
                TextView reqdate = (TextView) view.findViewById(R.id.reqdate);
                TextView deptname2 = (TextView) view.findViewById(R.id.deptname);
                TextView totalamt = (TextView) view.findViewById(R.id.totalamt);
                TextView req = (TextView) view.findViewById(R.id.req);
                TextView hospservice = (TextView) view.findViewById(R.id.hospservice);
                Button btn_proceed2 = (Button) view.findViewById(R.id.btn_proceed);
                BillingItem item2 = (BillingItem) this.items.get(position);
                reqdate.setText(item2.requestDate);
                deptname2.setText(item2.departmentName);
                totalamt.setText("Rs " + item2.amount);
                req.setText(item2.requestNo);
                hospservice.setText(item2.serviceType);
                btn_proceed2.setOnClickListener(new TestBillingClickListener(this, item2));
                break;
            default:
                if (view == null) {
                    view = LayoutInflater.from(this.context).inflate(R.layout.report_list_view, parent, false);
                }
                ((CardView) this.cardView).setVisibility(View.GONE);
                LabReport reportItem = (LabReport) getItem(position);
                TextView textReportName = (TextView) view.findViewById(R.id.tv_test_name);
                TextView textFasting = (TextView) view.findViewById(R.id.tv_fasting);
                TextView textStatus = (TextView) view.findViewById(R.id.tv_status);
                ImageButton textPDF = (ImageButton) view.findViewById(R.id.tv_pdf);
                TextView textDateTime = (TextView) view.findViewById(R.id.tv_date);
                textReportName.setText(reportItem.testName);
                textFasting.setText(reportItem.fasting);
                textFasting.setTextColor(this.context.getColor(android.R.color.holo_orange_light));
                // Overwritten on every bind, so after a layout pass it points at the last bound
                // row's nested list.
                this.reportList = (FullLengthListView) view.findViewById(R.id.lv_report_list);
                CardView cv = (CardView) view.findViewById(R.id.cardView);
                // The match ignores case. For any other status the label is cleared, so a recycled
                // row does not keep the one it last showed. A null status
                // throws here.
                if (reportItem.status.equalsIgnoreCase("result printed")) {
                    textStatus.setText("Printed");
                    textStatus.setTextColor(this.context.getColor(R.color.mdtp_white));
                } else if (reportItem.status.equalsIgnoreCase("report generated")) {
                    textStatus.setText("Generated");
                    textStatus.setTextColor(this.context.getColor(R.color.mdtp_white));
                } else {
                    textStatus.setText("");
                }
                textDateTime.setText(reportItem.reportDate);
                textDateTime.setTextColor(this.context.getColor(R.color.colorPrimaryDark));
                textPDF.setOnClickListener(new DispatchingClickListener(DEFAULT_MODE, this, reportItem));
                cv.setOnClickListener(new DispatchingClickListener(30, this, reportItem));
                ((FullLengthListView) this.reportList).setAdapter(new ReportAdapter(this.context, reportItem.details, this.items, reportItem.testName));
                break;
        }
        return view;
    }

    public final void saveReportPdf(String b64, String name) {
        // Decoding runs before the try, so malformed Base64 throws IllegalArgumentException to the
        // caller and shows no toast.
        byte[] data = Base64.decode(b64, 0);
        // The String path and the File directory name the same folder under getFilesDir(); the
        // report becomes <name>.pdf there, replacing any file of that name.
        String path = this.context.getFilesDir() + "/myReports/" + name + ".pdf";
        File directory = new File(this.context.getFilesDir(), "myReports");
        try {
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // A name such as "../x" resolves outside myReports, fails this check and ends in the
            // catch.
            if (!isWithin(directory, path)) {
                throw new IOException("Invalid report name: " + name);
            }
            FileOutputStream of = new FileOutputStream(path, false);
            of.write(data);
            of.flush();
            of.close();
            Toast.makeText(this.context, "Report saved to " + path, Toast.LENGTH_SHORT).show();
            Intent i = new Intent(this.context, ViewPdfLabReportActivity.class);
            i.putExtra("imagepath", path);
            this.context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this.context, "Please grant storage permission.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * The same canonical-prefix test as in BillingHistoryAdapter; the trailing separator keeps a
     * sibling folder like myReportsX from matching.
     */
    private static boolean isWithin(File directory, String path) throws IOException {
        String base = directory.getCanonicalPath() + File.separator;
        return new File(path).getCanonicalPath().startsWith(base);
    }
}
