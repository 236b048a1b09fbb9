// Stand-in for CameraX (androidx.camera:camera-core, not served): a use case bound to a camera. The
// camera is a device: the stand-in's camera sees one plain frame, a skin-coloured oval on grey.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class UseCase {
    CameraSelector camera;

    /** Called by the camera provider when the use case is bound (camera) or unbound (null). */
    public void bindCamera(CameraSelector camera) {
        this.camera = camera;
    }

    /** The frame that the bound camera sees, or null when unbound. */
    Bitmap frame() {
        if (camera == null) return null;
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.rgb(128, 128, 128));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(224, 172, 140));
        canvas.drawOval(120, 160, 360, 480, paint);
        return frame;
    }
}
