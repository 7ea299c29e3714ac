// Stand-in for dotsloading's LoadingCircleFady (com.razzaghimahdi78, not served here): a plain View that draws a ring of
// dots, one after another fully lit, while it is shown.
package com.razzaghimahdi78.dotsloading.circle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class LoadingCircleFady extends View {
    private static final int DOTS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoadingCircleFady(Context context) {
        super(context);
    }

    public LoadingCircleFady(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingCircleFady(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ring = Math.min(cx, cy) * 0.75f;
        float dot = Math.min(cx, cy) * 0.18f;
        if (ring <= 0) {
            return;
        }
        long lit = (SystemClock.uptimeMillis() / 120L) % DOTS;
        paint.setColor(Color.rgb(21, 101, 192));
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            // The lit dot is opaque; the ones behind it fade out.
            int behind = (int) ((lit - i + DOTS) % DOTS);
            paint.setAlpha(255 - behind * 200 / DOTS);
            canvas.drawCircle(cx + (float) (ring * Math.cos(angle)), cy + (float) (ring * Math.sin(angle)), dot, paint);
        }
        if (isShown()) {
            postInvalidateDelayed(60);
        }
    }
}
