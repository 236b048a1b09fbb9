package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** One item on a YSStickerView: something of a given size drawn through its own matrix (position and scale). */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker at (0, 0) to (width, height); the caller has applied the matrix. */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // save and restore keep this matrix from affecting whatever the canvas draws next.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** Whether the view point (x, y) falls on this sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted (scale 0), inverse stays identity and the point is
        // tested unmapped.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        // Edges count as inside. Example: scaled by 2 from the origin, a 100x50 sticker covers
        // (0,0) to (200,100). The point (150,80) maps to (75,40), a hit.
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
