/*
 * Shows one help entry. It inflates help_details_view, renders the "textHeading" argument as HTML
 * in the title, and renders "textDescription" as HTML in the body, with inline images fetched
 * through HtmlImageGetter. The arguments bundle must be set before the view is created.
 */
package com.lanrano.aiimsgeneric.teleconsultency.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;

public final class HelpDetailsFragment extends Fragment {

    public TextView helpTitle;

    public TextView helpText;

    public HelpDetailsFragment() {
    }

    public HelpDetailsFragment(int i) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.help_details_view, viewGroup, false);
        helpTitle = (TextView) inflate.findViewById(R.id.helptitle);
        // getArguments() returns null when no bundle was attached, so this line throws for a
        // fragment built without arguments.
        String string = getArguments().getString("textHeading");
        helpTitle.setText(Html.fromHtml(string));
        helpText = (TextView) inflate.findViewById(R.id.helptext);
        String string2 = getArguments().getString("textDescription");
        helpText.setMovementMethod(new ScrollingMovementMethod());
        // This replaces the scrolling method set just above. LinkMovementMethod extends
        // ScrollingMovementMethod, so the body still scrolls and its links also respond to taps.
        helpText.setMovementMethod(new LinkMovementMethod());
        helpText.setText(Html.fromHtml(string2, new HtmlImageGetter(this), null));
        return inflate;
    }
}
