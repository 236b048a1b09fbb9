/*
 * Fetches the CameraX provider asynchronously in openCamera, then binds a preview and an
 * image-capture use case to the activity. switchCamera flips between the front and back cameras
 * and rebinds only once the provider has arrived. takePhoto uses the same capture use case, so it
 * works only after binding. The saved-image callback must be set first, because it is read at
 * capture time. The activity must be a LifecycleOwner, because bind casts it.
 */
package util;

import android.app.Activity;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

/**
 * The in-screen camera of the photo screens: a preview in the given view and still captures to a
 * file, front camera first, bound to the activity's lifecycle.
 */
public class CameraHelper {
    private final PreviewView previewView;
    private final Activity activity;
    private final Preview preview = new Preview.Builder().build();
    private final ImageCapture imageCapture = new ImageCapture.Builder().build();
    private ImageCapture.OnImageSavedCallback callback;
    private ProcessCameraProvider provider;
    private CameraSelector camera = CameraSelector.DEFAULT_FRONT_CAMERA;

    public CameraHelper(PreviewView previewView, Activity activity) {
        this.previewView = previewView;
        this.activity = activity;
    }

    public void setImageSavedCallback(ImageCapture.OnImageSavedCallback callback) {
        this.callback = callback;
    }

    public void openCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(activity);
        future.addListener(() -> {
            try {
                // The listener runs on the main executor, so provider and bind are only touched on
                // the main thread. A failed lookup is only printed and leaves provider null.
                provider = future.get();
                bind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(activity));
    }

    private void bind() {
        // Unbinding everything first lets bind run again on a camera switch without binding the
        // use cases twice.
        provider.unbindAll();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        provider.bindToLifecycle((LifecycleOwner) activity, camera, preview, imageCapture);
    }

    public void switchCamera() {
        // Before the provider arrives, only the selector changes, and the bind that openCamera
        // runs later picks it up.
        camera = camera == CameraSelector.DEFAULT_FRONT_CAMERA ? CameraSelector.DEFAULT_BACK_CAMERA : CameraSelector.DEFAULT_FRONT_CAMERA;
        if (provider != null) bind();
    }

    /** Writes a still to path, then tells the callback (on the main thread). */
    public void takePhoto(String path) {
        imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(new File(path)).build(),
                ContextCompat.getMainExecutor(activity), callback);
    }
}
