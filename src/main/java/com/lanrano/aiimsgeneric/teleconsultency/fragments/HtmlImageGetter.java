/*
 * Resolves the source of each image tag in help HTML to an app drawable looked up by resource
 * name, for use as an Html.ImageGetter.
 */
package com.lanrano.aiimsgeneric.teleconsultency.fragments;

import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

/**
 * Images of the help text: an &lt;img src="name"&gt; shows the app drawable of that name; an
 * unknown name shows nothing.
 */
public final class HtmlImageGetter implements Html.ImageGetter {
    public final HelpDetailsFragment fragment;

    public HtmlImageGetter(HelpDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Checked first because Fragment.getResources() throws when the fragment is not attached.
        if (fragment.getActivity() == null || source == null) {
            return null;
        }
        int id = fragment.getResources().getIdentifier(source, "drawable", fragment.getActivity().getPackageName());
        // getIdentifier returns 0 when no drawable has that name.
        if (id == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(fragment.getActivity(), id);
        if (drawable != null) {
            // Html draws nothing for a drawable with empty bounds, so they are set to its natural
            // size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
