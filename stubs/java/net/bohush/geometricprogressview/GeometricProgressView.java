// Stand-in for GeometricProgressView (net.bohush, not served here): a plain View that draws a turning polygon of the set
// number of angles and colour while it is shown.
package net.bohush.geometricprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class GeometricProgressView extends View {
    /** Shape of the pieces the polygon is drawn with. */
    public enum TYPE {
        KITE
    }

    private TYPE type = TYPE.KITE;
    private int numberOfAngles = 6;
    private int color = Color.rgb(21, 101, 192);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public GeometricProgressView(Context context) {
        super(context);
    }

    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GeometricProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(TYPE type) {
        this.type = type;
        invalidate();
    }

    public void setNumberOfAngles(int numberOfAngles) {
        this.numberOfAngles = Math.max(3, numberOfAngles);
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public TYPE getType() {
        return type;
    }

    public int getNumberOfAngles() {
        return numberOfAngles;
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        if (radius <= 0) {
            return;
        }
        // The type is never read here, so every type draws kites; GeometricProgressView also draws
        // triangles.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // One kite per angle: centre, a vertex, the middle of the next side pulled in, and the next vertex.
        double turn = (SystemClock.uptimeMillis() % 3600L) / 3600.0 * 2 * Math.PI;
        double step = 2 * Math.PI / numberOfAngles;
        long lit = (SystemClock.uptimeMillis() / 150L) % numberOfAngles;
        for (int i = 0; i < numberOfAngles; i++) {
            double a0 = turn + i * step;
            double a1 = a0 + step;
            double mid = a0 + step / 2;
            path.reset();
            path.moveTo(cx, cy);
            path.lineTo(cx + (float) (radius * Math.cos(a0)), cy + (float) (radius * Math.sin(a0)));
            path.lineTo(cx + (float) (radius * 0.75 * Math.cos(mid)), cy + (float) (radius * 0.75 * Math.sin(mid)));
            path.lineTo(cx + (float) (radius * Math.cos(a1)), cy + (float) (radius * Math.sin(a1)));
            path.close();
            paint.setAlpha(i == lit ? 255 : 110);
            canvas.drawPath(path, paint);
        }
        if (isShown()) {
            postInvalidateDelayed(50);
        }
    }
}
