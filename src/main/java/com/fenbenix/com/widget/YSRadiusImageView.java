/*
 * Before the image draws, clips the canvas to a rounded rectangle the size of the view. The
 * picture and its background inside the view are then cut at the corners.
 */
package com.fenbenix.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView drawn with rounded corners of radiusSize pixels. */
public class YSRadiusImageView extends AppCompatImageView {
    private int radiusSize;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public YSRadiusImageView(Context context) {
        super(context);
    }

    public YSRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRadiusSize() {
        return radiusSize;
    }

    public void setRadiusSize(int radiusSize) {
        this.radiusSize = radiusSize;
        // Redraws at once. Zero or a negative value turns clipping off at the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radiusSize > 0) {
            // Rebuilt on every draw, so the clip follows the view's current size.
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, radiusSize, radiusSize, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
