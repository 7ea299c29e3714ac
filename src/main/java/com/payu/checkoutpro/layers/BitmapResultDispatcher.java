/*
 * Passes a received bitmap's details on to an OnFetchImageListener, and the mode fixed at
 * construction chooses how. Mode 0 posts a task built from the listener and details to the main
 * looper. Mode 1 forwards a converted result only when both image and drawable type are set. Every
 * other mode forwards it without that check.
 */
package com.payu.checkoutpro.layers;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.video.r;
import com.google.android.gms.measurement.internal.l2;
import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.DrawableType;
import com.payu.checkoutpro.utils.ImageUtils;

public final class BitmapResultDispatcher implements BitmapCallback {
    public final int mode;
    public final OnFetchImageListener listener;

    public BitmapResultDispatcher(OnFetchImageListener onFetchImageListener, int mode) {
        this.mode = mode;
        this.listener = onFetchImageListener;
    }

    @Override
    public final void onBitmapReceived(String key, ImageDetails imageDetails) {
        int mode = this.mode;
        OnFetchImageListener onFetchImageListener = this.listener;
        switch (mode) {
            case 0:
                // Posting queues the task to run later on the main thread, whichever thread
                // delivered the bitmap.
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new r(26, onFetchImageListener, imageDetails));
                return;
            case 1:
                // When either field is null, the listener is not called at all for this result.
                if (imageDetails.getImage() != null && imageDetails.getDrawableType() != null) {
                    l2 sharedHelper = ImageUtils.sharedHelper;
                    DrawableType drawableType = ImageUtils.toDrawableType(imageDetails.getDrawableType());
                    Object image = imageDetails.getImage();
                    onFetchImageListener.onImageGenerated(new com.payu.base.models.ImageDetails(drawableType, image));
                    return;
                }
                return;
            default:
                l2 sharedHelper2 = ImageUtils.sharedHelper;
                // This path has no null check, so image and drawable type are handed on as they
                // arrive.
                DrawableType drawableType2 = ImageUtils.toDrawableType(imageDetails.getDrawableType());
                Object image2 = imageDetails.getImage();
                onFetchImageListener.onImageGenerated(new com.payu.base.models.ImageDetails(drawableType2, image2));
                return;
        }
    }
}
