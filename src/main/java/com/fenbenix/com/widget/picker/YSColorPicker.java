/*
 * Splits its width into three parts: a hue strip on the left, a gap one height wide, and a swatch
 * one height wide at the right. When showOldCenterColor is on, the left half of the swatch shows
 * the starting colour. Every touch event maps its x along the strip to a fully saturated,
 * full-brightness hue, stores it in color, redraws and notifies the listener.
 */
package com.fenbenix.com.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour picker: a strip of hues to touch, and at its end the chosen colour (and, when shown, the colour it
 * started from). Listeners hear each change.
 */
public class YSColorPicker extends View {
    /**
     * Red at both ends makes the gradient run once round the hue circle, matching the HSV mapping
     * in onTouchEvent.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private final Paint strip = new Paint();
    private final Paint swatch = new Paint();
    /**
     * Never changes, and color starts out equal to it.
     */
    private final int oldColor = Color.RED;
    private int color = oldColor;
    private boolean showOldCenterColor = true;
    private OnColorChangedListener listener;

    public YSColorPicker(Context context) {
        super(context);
    }

    public YSColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setShowOldCenterColor(boolean show) {
        showOldCenterColor = show;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private float stripWidth() {
        // For example, a view 600 pixels wide and 48 tall gives a strip of 504 pixels.
        return getWidth() - getHeight() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 48 dp converted to pixels, which resolveSize then fits to the parent's height spec.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on each draw so it always spans the current strip width.
        strip.setShader(new LinearGradient(0, 0, stripWidth(), 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, stripWidth(), getHeight(), strip);
        swatch.setColor(color);
        canvas.drawRect(stripWidth() + getHeight(), 0, getWidth(), getHeight(), swatch);
        if (showOldCenterColor) {
            swatch.setColor(oldColor);
            canvas.drawRect(stripWidth() + getHeight(), 0, stripWidth() + getHeight() * 1.5f, getHeight(), swatch);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An x past either end is clamped. For example, x = 252 on a 504-pixel strip gives 0.5, so
        // the hue is 180 (cyan). The % 360 turns the right end's 360 back into 0, red.
        float position = Math.max(0, Math.min(1, event.getX() / stripWidth()));
        color = Color.HSVToColor(new float[]{position * 360 % 360, 1, 1});
        invalidate();
        // Fires for down, move and up events alike, even when the colour has not changed.
        if (listener != null) listener.onColorChanged(color);
        return true;
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
