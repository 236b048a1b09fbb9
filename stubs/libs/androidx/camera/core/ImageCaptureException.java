// Stand-in for CameraX (androidx.camera:camera-core, not served): a failed capture.
package androidx.camera.core;

/**
 * This stub keeps no error code, unlike CameraX's getImageCaptureError().
 */
public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
