// Stand-in for CameraX (androidx.camera:camera-core, not served): the preview use case, which hands the
// bound camera's frame to its surface provider.
package androidx.camera.core;

import android.graphics.Bitmap;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }

    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        show();
    }

    @Override
    public void bindCamera(CameraSelector camera) {
        super.bindCamera(camera);
        show();
    }

    private void show() {
        if (surfaceProvider != null) surfaceProvider.onFrame(frame());
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
