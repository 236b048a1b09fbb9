/*
 * Binds the views of the ys_activity_photo_detect layout to typed final fields, so a caller can
 * reach them without repeated lookups. Either inflate method inflates the layout and then calls
 * bind, or a caller can pass an already inflated root straight to bind. bind looks up twelve
 * required ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a binding object exists only when every lookup succeeded. The root must be a
 * LinearLayout, because bind casts it before building the binding.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsActivityPhotoDetectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  /**
   * Holds the view bind finds under R.id.third_image; thirdImage below holds the one found under
   * R.id.fourth_image.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The loading indicator hidden once the check answers; the same view as progressBar.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds the view bind finds under R.id.textView, which reaches the constructor as its textView
   * parameter rather than statusText.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Private, so instances come only from bind after every required view has been found; each final
   * field is set once here.
   */
  private YsActivityPhotoDetectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout contentLayout,
      @NonNull TextView statusText, @NonNull RelativeLayout topLayout,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = thirdImage;
    this.thirdImage = fourthImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.progressBar = progressBar;
    this.loadingView = progressBar;
    this.contentLayout = contentLayout;
    this.statusText = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityPhotoDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityPhotoDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because inflate would otherwise return
    // the parent instead of the layout's own root and the cast in bind would no longer hold; the
    // parent still supplies layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.ys_activity_photo_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityPhotoDetectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the error names: if both R.id.second_image and
      // R.id.top_layout are absent, only R.id.second_image is reported.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView status_text = ViewBindings.findChildViewById(rootView, id);
      if (status_text == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new YsActivityPhotoDetectBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, leftContainer, rightContainer, progressBar, contentLayout,
          status_text, topLayout, textView, textView2);
    }
    // id still holds the value assigned just before the break, which is the missing view's id;
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
