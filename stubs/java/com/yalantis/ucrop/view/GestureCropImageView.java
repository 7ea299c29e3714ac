// Stand-in for uCrop's GestureCropImageView (uCrop is not served here): an ImageView whose image can be moved and zoomed
// through its image matrix, between a minimum and a maximum scale.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureCropImageView extends ImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    /** The zoom animation now running, if any (minified field). */
    public Runnable y;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        matrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public float getMaxScale() {
        // This stub fixes the maximum at 4; uCrop derives its maximum scale from the image and
        // crop bounds.
        return MAX_SCALE;
    }

    /** The scale a double tap zooms to: twice the current one. */
    public float getDoubleTapTargetScale() {
        // uCrop multiplies by a root of max over min scale instead of doubling.
        return getCurrentScale() * 2f;
    }

    public void postTranslate(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            matrix.postTranslate(dx, dy);
            setImageMatrix(matrix);
        }
    }

    /** Zooms to this scale (kept between the minimum and maximum) around the point (px, py). */
    public void zoomInImage(float scale, float px, float py) {
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        float factor = target / getCurrentScale();
        matrix.postScale(factor, factor, px, py);
        setImageMatrix(matrix);
    }
}
