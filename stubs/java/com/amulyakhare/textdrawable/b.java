// Stand-in for TextDrawable (minified name; TextDrawable is not served here): a round drawable filled with a colour, with
// a short text (a letter) drawn in its centre.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class b extends Drawable {
    private final String text;
    private final int color;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private b(String text, int color) {
        this.text = text;
        this.color = color;
        fill.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text is always fake-bold here; the library makes it bold only when its builder is
        // asked to, not by default.
        textPaint.setFakeBoldText(true);
    }

    /** Starts building a drawable (minified builder()). */
    public static Builder a() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float radius = Math.min(r.width(), r.height()) / 2f;
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, fill);
        textPaint.setTextSize(radius);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Builds the drawables. */
    public static final class Builder {
        /** A round drawable of this colour showing this text (minified buildRound(text, color), arguments as the app passes them). */
        public b a(int color, String text) {
            return new b(text, color);
        }
    }
}
