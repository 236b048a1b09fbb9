/*
 * Draws its Stickers after its child views, in the order they were added, so later stickers lie on
 * top. On touch-down it picks the topmost sticker under the finger. While the finger moves, it
 * shifts that sticker by the change since the last event, through the sticker's matrix. Touches
 * that miss every sticker, and every touch while locked, fall through to FrameLayout's own
 * handling. createBitmap and save both render children and stickers through draw.
 */
package com.fenbenix.com.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sticker.Sticker;

/**
 * Stickers over its children (the picture being edited): each is added centred, fitted inside the view, and can be
 * dragged unless the view is locked; a constrained view keeps each sticker's centre inside it. createBitmap() and
 * save(File) give what the view shows.
 */
public class YSStickerView extends FrameLayout {
    /**
     * Drawing walks this list forwards and hit-testing walks it backwards, so the sticker drawn
     * last is the one picked.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    /**
     * The sticker moving in the current gesture, or null when the gesture started off every
     * sticker.
     */
    private Sticker dragged;
    private float lastX, lastY;
    private boolean locked;
    private boolean constrained;

    public YSStickerView(Context context) {
        super(context);
    }

    public YSStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void addSticker(Sticker sticker) {
        // Only shrinks, never enlarges. For example, a 2000x1000 sticker in a 500x800 view gets
        // min(1, 0.25, 0.8) = 0.25. The view must already be laid out, or its zero size gives a
        // scale of 0.
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()));
        // setScale replaces the sticker's whole transform, so any earlier position or scale is
        // lost.
        sticker.getMatrix().setScale(scale, scale);
        // Centres the scaled size. In the example the sticker becomes 500x250 and is moved by (0,
        // 275).
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so stickers always appear above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // The loop stops at the first hit counted from the end, which is the topmost
                // sticker.
                for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                    if (stickers.get(i).contains(x, y)) dragged = stickers.get(i);
                }
                // On empty space the super result is returned, so the view behaves like a plain
                // FrameLayout there.
                if (dragged == null) return super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves in a gesture that started off any sticker are ignored, though the event is
                // still consumed.
                if (dragged == null) break;
                float dx = x - lastX, dy = y - lastY;
                if (constrained) {
                    // The sticker's centre in its own coordinates, which its matrix then maps into
                    // view coordinates.
                    float[] centre = {dragged.getWidth() / 2f, dragged.getHeight() / 2f};
                    dragged.getMatrix().mapPoints(centre);
                    // Clamps dx so the centre ends between 0 and the view's width; dy is clamped
                    // the same way against the height.
                    dx = Math.max(-centre[0], Math.min(getWidth() - centre[0], dx));
                    dy = Math.max(-centre[1], Math.min(getHeight() - centre[1], dy));
                }
                dragged.getMatrix().postTranslate(dx, dy);
                invalidate();
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** The view as it shows, with a transparent background (an overlay for a video). */
    public Bitmap createBitmap() {
        // Nothing is painted before draw, so areas with no child or sticker stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The view as it shows, as a JPEG on white. */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so white fills the transparent areas before the view is drawn.
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // A write failure is only printed; save gives its caller no sign of it.
            e.printStackTrace();
        }
    }
}
