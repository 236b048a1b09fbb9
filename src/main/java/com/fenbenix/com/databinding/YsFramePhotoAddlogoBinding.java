/*
 * Inflates or wraps the ys_frame_photo_addlogo layout and confirms that eight required child views
 * exist before returning a binding. The children include images, text views, a YSStickerView and a
 * RelativeLayout. Both inflate overloads end in bind, which checks the children in a fixed order
 * and throws with the first missing id's name if any lookup returns null. The constructor receives
 * all eight views but stores only the LinearLayout root, so callers reach the children through
 * getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;
import com.fenbenix.com.widget.sticker.YSStickerView;

public final class YsFramePhotoAddlogoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsFramePhotoAddlogoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImg, @NonNull TextView addText2, @NonNull AppCompatImageView avatarImage,
      @NonNull TextView companyName, @NonNull YSStickerView logo, @NonNull TextView position,
      @NonNull TextView tourFieldJob, @NonNull RelativeLayout watermark) {
    // Only the root is assigned, so the other constructor arguments leave no state in the binding.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsFramePhotoAddlogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsFramePhotoAddlogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies only layout params, and attachment is handled
    // below.
    View root = inflater.inflate(R.layout.ys_frame_photo_addlogo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsFramePhotoAddlogoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // The checks run from add_img to watermark. If avatarImage is absent, add_img and add_text_2
      // were already found, the message names avatarImage, and companyName through watermark are
      // never checked.
      id = R.id.add_img;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.add_text_2;
      TextView addText2 = ViewBindings.findChildViewById(rootView, id);
      if (addText2 == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.logo;
      YSStickerView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The view stored in the tourFieldJob local is looked up by the id tv_content.
      id = R.id.tv_content;
      TextView tourFieldJob = ViewBindings.findChildViewById(rootView, id);
      if (tourFieldJob == null) {
        break missingId;
      }

      id = R.id.watermark;
      RelativeLayout watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new YsFramePhotoAddlogoBinding((LinearLayout) rootView, addImg, addText2, avatarImage,
          companyName, logo, position, tourFieldJob, watermark);
    }
    // getResourceName converts the missing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
