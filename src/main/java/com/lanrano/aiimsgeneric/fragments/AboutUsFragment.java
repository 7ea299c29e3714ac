/*
 * Builds a static about screen. It inflates the layout, makes the support text view respond to
 * taps on any link spans in support_text, and loads a fixed HTML description into a WebView. Each
 * onCreateView call builds a fresh view tree and no state is kept between calls.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;

public final class AboutUsFragment extends Fragment {
    public AboutUsFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inline style on the body justifies the description, so the WebView lays it out flush
        // on both edges, which a plain TextView would not.
        String descriptionText =
                "<html><body style=\"text-align:justify\">e-Sushrut, Northwind’s Hospital Management Information System is a major step towards adapting technology to improve healthcare. HMIS incorporates an integrated computerized clinical information system for improved hospital administration and patient health care. It also provides an accurate, electronically stored medical record of the patient. A data warehouse of such records can be utilized for statistical requirements and for research. The real time HMIS streamlines the treatment flow of patients and simultaneously empowering workforce to perform to their peak ability, in an optimized and efficient manner. It is modeled on the unique combination of a ‘patient centric and medical staff centric’ paradigm, thus providing benefits to both the recipients and the providers of healthcare. It ensures dramatic improvement in performance along with reducing the costs.</body></Html>";
        // attachToRoot is false because the framework attaches the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_aboutus, container, false);
        TextView tvMail = root.findViewById(R.id.tv_mail);
        tvMail.setText(R.string.support_text);
        // Without a movement method, link spans in the text would still be drawn but would not
        // react to taps.
        tvMail.setMovementMethod(LinkMovementMethod.getInstance());
        WebView webview = root.findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        String summary = descriptionText;
        // The HTML is sent with a text/html MIME type and utf-8 encoding. The format call only
        // wraps it with a leading and a trailing space.
        webview.loadData(String.format(" %s ", summary), "text/html", "utf-8");
        return root;
    }

    public AboutUsFragment(int i) {}
}
