// Stand-in for CameraX (androidx.camera:camera-lifecycle, not served): binds use cases to a camera for as
// long as a lifecycle is not destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds at once whatever the lifecycle's state and returns no Camera, whereas CameraX's
 * bindToLifecycle returns one and opens the camera only while started.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector camera, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            useCase.bindCamera(camera);
            bound.add(useCase);
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) unbind(useCase);
            });
        }
    }

    private void unbind(UseCase useCase) {
        useCase.bindCamera(null);
        bound.remove(useCase);
    }

    public void unbindAll() {
        for (UseCase useCase : new ArrayList<>(bound)) unbind(useCase);
    }
}
