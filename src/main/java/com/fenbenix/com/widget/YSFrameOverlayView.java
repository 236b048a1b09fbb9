/*
 * Keeps one rectangle, frame, in view pixels; each size change resets it to a centred box half the
 * view's size. Drawing dims everything outside the frame and outlines it. A touch within 48 pixels
 * of the bottom-right corner resizes the frame, and a touch inside it moves it. Any other touch is
 * declined so the views beneath can have it. Callers read the result in view pixels or scaled to
 * the media with getFrameRect(width, height).
 */
package com.fenbenix.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A frame over a picture or video (the logo to remove, the part to keep): drag inside it to move it, drag its
 * bottom-right corner to resize it. It starts centred at half the view's size.
 */
public class YSFrameOverlayView extends View {
    /**
     * Smallest width and height, in view pixels, that resizing allows.
     */
    private static final float MIN_SIZE = 40;
    private final RectF frame = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    /**
     * Previous touch position, so each move applies only the change since the last event.
     */
    private float lastX, lastY;
    /**
     * Decided on ACTION_DOWN and kept for the rest of the gesture.
     */
    private boolean resizing;

    public YSFrameOverlayView(Context context) {
        this(context, null);
    }

    public YSFrameOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(4);
        border.setColor(Color.WHITE);
        shade.setColor(0x66000000);
    }

    /** The frame in this view's pixels. */
    public RectF getFrameRect() {
        // Returns a copy, so editing the result does not move the frame.
        return new RectF(frame);
    }

    /** The frame mapped onto a picture of width x height shown over this whole view (even values, as encoders need). */
    public Rect getFrameRect(int width, int height) {
        // Assumes the media fills the view exactly. For example, a 1080x1920 picture in a 540x960
        // view gives both scales as 2.
        float sx = width / (float) getWidth(), sy = height / (float) getHeight();
        // Each edge is scaled, then rounded to an even number. A left edge of 67.3 at scale 2
        // gives 134.6; half of that is 67.3, which rounds to 67, so the edge becomes 134.
        Rect r = new Rect(even(frame.left * sx), even(frame.top * sy), even(frame.right * sx), even(frame.bottom * sy));
        // Clips the rectangle to the picture in case rounding pushed an edge past width or height.
        // If there is no overlap at all, intersect leaves r unchanged.
        r.intersect(0, 0, width, height);
        return r;
    }

    private static int even(float v) {
        return Math.round(v / 2) * 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Any earlier drag is discarded whenever the view changes size. For an 800x600 view, the
        // frame becomes 200,150 to 600,450.
        frame.set(w / 4f, h / 4f, w * 3 / 4f, h * 3 / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bands cover the area outside the frame without overlapping: above it, below it,
        // then left and right of it.
        canvas.drawRect(0, 0, getWidth(), frame.top, shade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
        canvas.drawRect(frame, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The 48-pixel radius around the corner counts as a resize even when the touch
                // falls slightly outside the frame.
                resizing = Math.hypot(x - frame.right, y - frame.bottom) < 48;
                // Returning false on DOWN means the rest of this gesture is not delivered here.
                if (!resizing && !frame.contains(x, y)) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (resizing) {
                    // The right edge follows the finger but stays at least MIN_SIZE past left and
                    // no further than the view's width; the bottom edge follows the same rule with
                    // height.
                    frame.right = Math.min(getWidth(), Math.max(frame.left + MIN_SIZE, frame.right + dx));
                    frame.bottom = Math.min(getHeight(), Math.max(frame.top + MIN_SIZE, frame.bottom + dy));
                } else {
                    // The shift is clamped so the frame stays fully inside the view. With left at
                    // 10 and a drag of -30, dx becomes -10.
                    frame.offset(Math.max(-frame.left, Math.min(getWidth() - frame.right, dx)),
                            Math.max(-frame.top, Math.min(getHeight() - frame.bottom, dy)));
                }
                invalidate();
                break;
        }
        // Updated on every event, DOWN included, so the first move is measured from the touch-down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
