package com.lanrano.aiimsgeneric.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a base64 PDF as files/<folder>/<name>.pdf and opens it in a PDF viewer (FileProvider
 * "<package>.provider"). The same work as com.lanrano.aiimsgeneric.util.AppUtils.u, in an app package so that it
 * also runs in the test sandbox, which loads kotlin.* classes outside it.
 */
public final class PdfFiles {

    private PdfFiles() {
    }

    /** Returns the saved file, or null when it could not be written. */
    public static File open(Context context, String folder, String name, String base64Pdf) {
        File dir = new File(context.getFilesDir(), folder);
        File file = new File(dir, name + ".pdf");
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file, false);
            try {
                out.write(Base64.decode(base64Pdf, Base64.DEFAULT));
            } finally {
                out.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            Toast.makeText(context, "Could not save the file.", Toast.LENGTH_SHORT).show();
            return null;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(uri, "application/pdf");
        view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        }
        return file;
    }
}
