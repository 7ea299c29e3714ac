package com.lanrano.aiimsgeneric.ccavGateway.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import androidx.transition.h;

import com.android.volley.s;
import com.android.volley.toolbox.k;
import com.lanrano.aiimsgeneric.TariffEnquiry.RequestErrorListener;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;
import com.google.common.base.n;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.jsoup.nodes.j;
import org.jsoup.parser.c0;
import org.jsoup.parser.d0;
import org.jsoup.parser.e0;
import org.jsoup.parser.i0;
import org.jsoup.parser.k3;
import org.jsoup.parser.m0;
import org.jsoup.parser.p0;
import org.jsoup.parser.q0;
import org.jsoup.parser.t0;
import org.jsoup.select.p;

public final class CcavResultBridge {
    public final ActivityHolder host;

    public CcavResultBridge(ActivityHolder host) {
        this.host = host;
    }

@JavascriptInterface
    public void processHTML(String html) {
        final String status;
        if (html.contains("Failure")) {
            status = "Transaction Declined!";
        } else if (html.contains("Success")) {
            String localBankRefNo="";
            String localAma="";

            // parse the response page
            org.jsoup.parser.b treeBuilder = new org.jsoup.parser.b();
            StringReader reader = new StringReader(html);
            s parser = new s(treeBuilder);
            treeBuilder.d = new j("http://www.w3.org/1999/xhtml", "");
            treeBuilder.d.k = parser;
            treeBuilder.a_3 = parser;
            treeBuilder.h = (e0) parser.e;
            org.jsoup.parser.a_2 charReader = new org.jsoup.parser.a_2(reader, 32768);
            treeBuilder.b_2 = charReader;
            boolean tracking = treeBuilder.l = parser.b_2;
            boolean track = ((d0) parser.d_3).a > 0 || tracking;
            if (track && charReader.i == null) {
                charReader.i = new ArrayList<>(409);
                charReader.A();
            } else if (!track) {
                charReader.i = null;
            }
            treeBuilder.g = null;
            Object initialState = t0.u;
            treeBuilder.c_2 = new t0(treeBuilder.b_2, (d0) parser.d_3);
            treeBuilder.e = new ArrayList<>(32);
            treeBuilder.i = new HashMap<>();
            treeBuilder.f = "";
            treeBuilder.m = c0.Initial;
            treeBuilder.n_2 = null;
            treeBuilder.o = false;
            treeBuilder.p = null;
            treeBuilder.q = null;
            treeBuilder.r = new ArrayList<>();
            treeBuilder.s = new ArrayList<>();
            treeBuilder.t = new ArrayList<>();
            treeBuilder.u = new m0();
            treeBuilder.v = true;
            treeBuilder.w = false;
            t0 tokeniser = treeBuilder.c_2;
            // feed tokens to the tree builder until the end of the input
            while (true) {
                if (!tokeniser.e) {
                    tokeniser.c.read(tokeniser, tokeniser.a);
                    continue;
                }
                StringBuilder pendingChars = tokeniser.g;
                i0 charToken = tokeniser.l;
                q0 token = charToken;
                if (pendingChars.length() != 0) {
                    String text = pendingChars.toString();
                    pendingChars.delete(0, pendingChars.length());
                    charToken.d = text;
                    tokeniser.f = null;
                } else if (tokeniser.f != null) {
                    charToken.d = tokeniser.f;
                    tokeniser.f = null;
                } else {
                    tokeniser.e = false;
                    token = tokeniser.d;
                }
                treeBuilder.c(token);
                token.g();
                if (token.a_3 == p0.EOF) {
                    break;
                }
            }
            treeBuilder.b_2.d();
            treeBuilder.b_2 = null;
            treeBuilder.c_2 = null;
            treeBuilder.e = null;
            treeBuilder.i = null;
            j document = treeBuilder.d;

            // collect all table cells of the page
            n.D("td");
            p elements = org.jsoup.select.s.k("td");
            n.F(elements);
            elements.c();
            AbstractCollection aa = new com.facebook.common.internal.d(2);
            com.android.installreferrer.api.c.d(new h(elements, document, aa, 22), document);
            ArrayList<String> words = new ArrayList<>();
            for (org.jsoup.nodes.n element : (AbstractCollection<org.jsoup.nodes.n>) aa) {
                words.add(element.J());
            }
            // bank reference number and collected amount sit at fixed cell positions
            for (int i=0;i<words.size();i++){
                System.out.println("Index "+i+": " +words.get(i));
                 localBankRefNo = words.get(47);
                 localAma = words.get(87);
            }
            String finalLocalatamt = localAma;
            String finalLocalBankRefNo = localBankRefNo;
            String merchantParam4 = ((WebViewActivity) host.activity).merchantParam4;
            if(merchantParam4!=null && merchantParam4.equalsIgnoreCase("eVisit"))
            {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("bankrefno", finalLocalBankRefNo);
                ((WebViewActivity) host.activity).setResult(Activity.RESULT_OK, returnIntent);
                ((WebViewActivity) host.activity).finish();
                return;
            }
            else if(merchantParam4!=null && merchantParam4.equalsIgnoreCase("eStamping"))
            {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("bankrefno", finalLocalBankRefNo);
                returnIntent.putExtra("amountCollected", finalLocalatamt);
                ((WebViewActivity) host.activity).setResult(Activity.RESULT_OK, returnIntent);
                ((WebViewActivity) host.activity).finish();
                return;
            }
            status = "Transaction Successful!";
        } else if (html.contains("Aborted")) {
            status = "Transaction Cancelled!";
        } else {
            status = "Status Not Known!";
        }
        Boolean debug= AppConstants.DEBUG;
        System.out.println("Request-txnid-------Sample Hospital ENTERED-->");
        String txnid = ((WebViewActivity) host.activity).getIntent().getStringExtra("transactionId");
        String crno = ((WebViewActivity) host.activity).getIntent().getStringExtra("merchant_param1");
        String amt = ((WebViewActivity) host.activity).getIntent().getStringExtra("amount");
        String fname = ((WebViewActivity) host.activity).getIntent().getStringExtra("fname");
        String lname = ((WebViewActivity) host.activity).getIntent().getStringExtra("lname");
        String emailId = ((WebViewActivity) host.activity).getIntent().getStringExtra("emailId");
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);


        System.out.println("Request-txnid--------->" + txnid);
        System.out.println("Request-crno--------->" + crno);
        System.out.println("Request-status--------->" + status);
        System.out.println("Request-fname--------->" + fname);
        System.out.println("Request-lname--------->" + lname);
        System.out.println("Request-emailId--------->" + emailId);
        System.out.println("Request-paymode--------->CC Avenue" );
        System.out.println("Request-txndate--------->" + formattedDate);
        System.out.println("Request-servicetype--------->" + ((WebViewActivity) host.activity).merchantParam4);



        if (((WebViewActivity) host.activity).merchantParam4.equalsIgnoreCase("eBilling")) {
            Context context = ((WebViewActivity) host.activity).getApplicationContext();
            Intent childActivityIntent = new Intent(context, StatusActivity.class);
            childActivityIntent.putExtra("transStatus", status);
            childActivityIntent.putExtra("crno", crno);
            childActivityIntent.putExtra("amt", amt);
            childActivityIntent.putExtra("fname", fname);
            childActivityIntent.putExtra("lname", lname);
            childActivityIntent.putExtra("emailId", emailId);
            childActivityIntent.putExtra("paymode", "CC Avenue");
            childActivityIntent.putExtra("txnid", txnid);
            childActivityIntent.putExtra("txndate", formattedDate);
            childActivityIntent.putExtra("servicetype", ((WebViewActivity) host.activity).merchantParam4);
            ((WebViewActivity) host.activity).startActivity(childActivityIntent);
        } else {
            AppointmentDetails appointmentDetails = (AppointmentDetails) ((WebViewActivity) host.activity).getIntent().getSerializableExtra("appointmentDetails");
            String transactionId=((WebViewActivity) host.activity).getIntent().getStringExtra("transactionId");
            WebViewActivity activity = (WebViewActivity) host.activity;
            String urlIniateBooking = AppConstants.INITIATE_BOOKING_URL + "23921&transactionId=" + transactionId + "&crno=" + appointmentDetails.crNo;
            k stringRequest= new k(0,
                    urlIniateBooking,
                    new com.google.mlkit.common.internal.model.a_2(activity, appointmentDetails, 10),
                    new RequestErrorListener(activity, 3));
            int socketTimeout = 50000;//50 seconds
            com.android.volley.e policy = new com.android.volley.e(socketTimeout);
            stringRequest.k = policy;
            VolleySingleton.getInstance(activity).addToRequestQueue
                    (stringRequest);
        }
    }


}
