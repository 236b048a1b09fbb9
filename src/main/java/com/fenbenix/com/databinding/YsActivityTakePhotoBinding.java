/*
 * Binds the views of the ys_activity_take_photo layout, including a CameraX PreviewView, to typed
 * final fields on a LinearLayout root. Inflating goes through inflate and then bind, and bind also
 * accepts a root inflated elsewhere. It checks seven required ids in order and throws a
 * NullPointerException naming the first absent one, so a binding exists only when all seven were
 * found.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  /**
   * Holds the view bind finds under R.id.capture_layout.
   */
  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Holds the view found under R.id.capture_image.
   */
  @NonNull
  public final ImageView secondImage;

  /**
   * Holds the view found under R.id.left_layout, passed to the constructor as leftLayout.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * CameraX PreviewView found under R.id.viewFinder, the view that shows the camera preview.
   */
  @NonNull
  public final PreviewView cameraPreview;

  private YsActivityTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull RelativeLayout topLayout,
      @NonNull ImageView secondImage, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView hintText,
      @NonNull PreviewView cameraPreview) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.topLayout = topLayout;
    this.secondImage = secondImage;
    this.bottomLayout = leftLayout;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, keeping the cast in bind valid; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.ys_activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityTakePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this fixed order, so with R.id.capture_image and R.id.viewFinder both
      // missing the error names only R.id.capture_image.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.capture_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.capture_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      // A view of another type under R.id.viewFinder fails with ClassCastException at this
      // assignment, since the lookup casts to the declared local type.
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new YsActivityTakePhotoBinding((LinearLayout) rootView, firstImage, topLayout,
          secondImage, leftLayout, rightLayout, textView, viewFinder);
    }
    // id holds the value set just before the break, which identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
