/*
 * Hosts a HelpDetailsFragment in a bare Activity with HTML heading and description arguments, then
 * checks what the fragment made of them. The heading must become plain text, the description a
 * Spanned with a URLSpan for the link and an ImageSpan for the img tag, and the text view must use
 * LinkMovementMethod so the link can be tapped.
 */
package com.lanrano.aiimsgeneric.teleconsultency.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;

import com.lanrano.aiimsbhopal.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the teleconsult help page (heading and HTML text with tappable links and the app's pictures). */
@RunWith(RobolectricTestRunner.class)
public class HelpDetailsFragmentTest {
    static {
        Screens.server();
    }

    @Test
    public void helpPageShowsHeadingLinksAndPictures() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HelpDetailsFragment help = new HelpDetailsFragment();
        Bundle args = new Bundle();
        args.putString("textHeading", "<b>How to join a video consultation</b>");
        args.putString("textDescription", "Tap <a href=\"https://example.org/join\">Join call</a> when the doctor calls."
                + "<br><img src=\"aiims_logo\">");
        help.setArguments(args);
        // commitNow attaches the fragment synchronously, so its views exist for the assertions
        // straight after.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, help).commitNow();

        assertEquals("How to join a video consultation", help.helpTitle.getText().toString());
        Spanned text = (Spanned) help.helpText.getText();
        assertTrue(text.toString().startsWith("Tap Join call when the doctor calls."));
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals("https://example.org/join", links[0].getURL());
        assertTrue(help.helpText.getMovementMethod() instanceof LinkMovementMethod);
        ImageSpan[] pictures = text.getSpans(0, text.length(), ImageSpan.class);
        assertNotNull(pictures[0].getDrawable());
        // A non-zero bounds width shows that the image source name was resolved to a drawable and
        // given a size. Without bounds the picture would draw as nothing.
        assertTrue(pictures[0].getDrawable().getBounds().width() > 0);
    }
}
