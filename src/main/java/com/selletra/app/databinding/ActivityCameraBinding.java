/*
 * Holds typed references to the camera screen's views, built once from an inflated or existing
 * view tree. inflate creates the layout and passes its root to bind. bind looks up each required
 * child by ID in a fixed order and stops at the first one that is absent. The snack bar container
 * is wrapped by its own binding's bind. On success every field is final and non-null; on failure
 * bind throws, naming the missing resource.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

/**
 * Binding for the activity_camera layout: the preview surface, the bottom bar with close, capture,
 * next, the last thumbnail and the photo count, and the snack bar container.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, and the one getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout cameraBottom;

  @NonNull
  public final Button cameraCapture;

  @NonNull
  public final Button cameraClose;

  @NonNull
  public final TextView cameraCount;

  @NonNull
  public final SurfaceView cameraHolder;

  @NonNull
  public final Button cameraNext;

  @NonNull
  public final ImageView cameraThumbnail;

  /**
   * A nested binding built from the snack_bar_container child, not a raw view, so callers reach
   * that container's inner views through it.
   */
  @NonNull
  public final CommonSnackBarContainerBinding snackBarContainer;

  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cameraBottom,
      @NonNull Button cameraCapture, @NonNull Button cameraClose, @NonNull TextView cameraCount,
      @NonNull SurfaceView cameraHolder, @NonNull Button cameraNext,
      @NonNull ImageView cameraThumbnail,
      @NonNull CommonSnackBarContainerBinding snackBarContainer) {
    this.rootView = rootView;
    this.cameraBottom = cameraBottom;
    this.cameraCapture = cameraCapture;
    this.cameraClose = cameraClose;
    this.cameraCount = cameraCount;
    this.cameraHolder = cameraHolder;
    this.cameraNext = cameraNext;
    this.cameraThumbnail = cameraThumbnail;
    this.snackBarContainer = snackBarContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from XML are not generated here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Because parent was given to inflate above, the inflater could still build layout params for
    // root, even though it did not attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the ID that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still set, which skips the return
    // and reaches the throw below.
    missingId: {
      id = R.id.camera_bottom;
      LinearLayout cameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottom == null) {
        break missingId;
      }

      id = R.id.camera_capture;
      Button cameraCapture = ViewBindings.findChildViewById(rootView, id);
      if (cameraCapture == null) {
        break missingId;
      }

      id = R.id.camera_close;
      Button cameraClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_count;
      TextView cameraCount = ViewBindings.findChildViewById(rootView, id);
      if (cameraCount == null) {
        break missingId;
      }

      id = R.id.camera_holder;
      SurfaceView cameraHolder = ViewBindings.findChildViewById(rootView, id);
      if (cameraHolder == null) {
        break missingId;
      }

      id = R.id.camera_next;
      Button cameraNext = ViewBindings.findChildViewById(rootView, id);
      if (cameraNext == null) {
        break missingId;
      }

      id = R.id.camera_thumbnail;
      ImageView cameraThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cameraThumbnail == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      View snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }
      // The child's own bind runs here and can throw in turn if that container lacks its inner
      // views.
      CommonSnackBarContainerBinding binding_snackBarContainer = CommonSnackBarContainerBinding.bind(snackBarContainer);

      // The cast requires the root to be a FrameLayout; any other view type throws
      // ClassCastException here.
      return new ActivityCameraBinding((FrameLayout) rootView, cameraBottom, cameraCapture,
          cameraClose, cameraCount, cameraHolder, cameraNext, cameraThumbnail,
          binding_snackBarContainer);
    }
    // Reached only after a break. getResourceName turns the int ID into a readable name; for
    // example, a missing camera_next yields com.selletra.app:id/camera_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so callers see a
    // missing view as that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
