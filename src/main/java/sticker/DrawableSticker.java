/*
 * Wraps a Drawable as a sticker whose size is the drawable's intrinsic size; the drawable is drawn
 * stretched to that size inside the sticker's matrix.
 */
package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A picture sticker (a picked image). */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Bounds are reset on every draw, so the drawable always fills exactly the reported width
        // and height.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
