// Stand-in for uCrop's zoom animation runnable (minified name; uCrop is not served here): zooms a crop view from one scale
// by a given amount around a point over 200 ms, one step per frame.
package com.yalantis.ucrop.view;

import android.os.SystemClock;

public class b implements Runnable {
    private static final long DURATION_MS = 200;

    private final GestureCropImageView view;
    private final float oldScale;
    private final float deltaScale;
    private final float destX;
    private final float destY;
    private final long start = SystemClock.uptimeMillis();

    public b(GestureCropImageView view, float oldScale, float deltaScale, float destX, float destY) {
        this.view = view;
        this.oldScale = oldScale;
        this.deltaScale = deltaScale;
        this.destX = destX;
        this.destY = destY;
    }

    @Override
    public void run() {
        // The scale moves linearly in time here; uCrop's zoom runnable eases it along a cubic
        // curve.
        float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) DURATION_MS);
        view.zoomInImage(oldScale + deltaScale * t, destX, destY);
        if (t < 1f) {
            view.post(this);
        } else if (view.y == this) {
            view.y = null;
        }
    }
}
