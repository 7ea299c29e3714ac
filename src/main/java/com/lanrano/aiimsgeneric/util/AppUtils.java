/*
 * Static helpers shared by the app's screens: they turn a failed Volley request into a message for
 * the user and show it, hash text to hex SHA-256, tidy names and intent extras, save a base64 PDF
 * to private storage and open it through a FileProvider URI, and share the store link. The class
 * keeps no state, and the methods that show a Toast or start an activity need a Context that can
 * do so.
 */
package com.lanrano.aiimsgeneric.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * The app's own small helpers (messages, hashing, files, sharing). The minified build had them as
 * kotlin.jvm.internal.i; Robolectric loads kotlin.* outside its sandbox, where Android calls fail, so they live here.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** The user's message for a failed request, by the kind of failure. */
    public static String errorMessage(VolleyError error) {
        // The checks run from the most to the least specific. In Volley, NoConnectionError is a
        // kind of NetworkError, so it must be tested first or offline failures would get the
        // network message. A null error matches no instanceof test and gets the last message.
        if (error instanceof TimeoutError) {
            return "The server is taking too long to respond. Please try again.";
        }
        if (error instanceof NoConnectionError) {
            return "No Internet Connection";
        }
        if (error instanceof AuthFailureError) {
            return "Authentication failed. Please log in again.";
        }
        if (error instanceof ServerError) {
            return "Server error. Please try after sometime.";
        }
        if (error instanceof NetworkError) {
            return "Network error. Please check your connection.";
        }
        if (error instanceof ParseError) {
            return "Unexpected answer from the server.";
        }
        return "Something went wrong! Please try again.";
    }

    /** Shows the message for a failed request. */
    public static void l(Context context, VolleyError error) {
        if (error != null) {
            error.printStackTrace();
        }
        Toast.makeText(context, errorMessage(error), Toast.LENGTH_SHORT).show();
    }

    /** A text for an intent extra: never null. */
    public static String f(String s) {
        return s == null ? "" : s;
    }

    /** Hex SHA-256 of the text (UTF-8), as the server stores passwords. */
    public static String c(String s) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // Precondition: s is not null. The digest is always 32 bytes, so the result is 64
        // lowercase hex characters.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff turns the signed byte into 0..255 before formatting, so byte -1
            // becomes 255 and prints "ff", and byte 10 prints "0a". Locale.US keeps the digits
            // ASCII.
            hex.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** A name with each word capitalised: "RAM KUMAR" gives "Ram Kumar". */
    public static String e(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Worked case: "  ram   KUMAR " is trimmed and lowercased to "ram   kumar", split on runs
        // of whitespace into "ram" and "kumar", and rebuilt as "Ram Kumar".
        for (String word : name.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return sb.toString();
    }

    /**
     * Saves a base64 PDF as files/&lt;folder&gt;/&lt;name&gt;.pdf and opens it in a PDF viewer;
     * returns the file. Without a viewer, the user is told where it was saved.
     */
    public static File u(Context context, String folder, String name, String base64Pdf) {
        File dir = new File(context.getFilesDir(), folder);
        File file = new File(dir, name + ".pdf");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file, false);
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, which is why
                // that exception is caught along with IOException.
                out.write(Base64.decode(base64Pdf, Base64.DEFAULT));
            } finally {
                out.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(context, "Could not save the file.", Toast.LENGTH_SHORT).show();
            // Callers get null when saving failed and must check for it before using the file.
            return null;
        }
        // The authority is the package name plus ".provider", so the manifest's FileProvider must
        // use that authority and its paths must cover files/<folder>, or getUriForFile throws
        // outside the try.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, "application/pdf");
        // The read grant lets the viewer open the content URI, and NEW_TASK lets the call start
        // from a non-Activity Context.
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        }
        return file;
    }

    /** Shares the app's store link. */
    public static void v(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Get the hospital app: market://details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
