/*
 * Binds a layout whose root is a LinearLayout and which holds a CameraX PreviewView. It exposes
 * the root, two images, an overlay panel and the preview as fields. Both inflate overloads end in
 * bind, which checks six ids in a fixed order and throws naming the first one that is absent.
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

public final class YsActivityFaceCompareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView switchImage;

  @NonNull
  public final RelativeLayout overlayPanel;

  /**
   * CameraX PreviewView; bind requires the view under its id to be of this class.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Private, so only bind creates instances, and only once all six lookups have found a view.
   */
  private YsActivityFaceCompareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView switchImage,
      @NonNull RelativeLayout overlayPanel, @NonNull RelativeLayout titleBar,
      @NonNull TextView overlayHintText, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.switchImage = switchImage;
    this.overlayPanel = overlayPanel;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityFaceCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityFaceCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not parent; attaching
    // happens on the next lines.
    View root = inflater.inflate(2131558722, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityFaceCompareBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the constructor, and id still holds the failing id for
    // the message. Example: if backImage is found but switchImage is not, the throw names
    // switchImage's resource and the remaining four lookups are skipped.
    missingId: {
      id = 2131362850;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131362896;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = 2131362978;
      RelativeLayout overlayPanel = ViewBindings.findChildViewById(rootView, id);
      if (overlayPanel == null) {
        break missingId;
      }

      id = 2131363008;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131363040;
      TextView overlayHintText = ViewBindings.findChildViewById(rootView, id);
      if (overlayHintText == null) {
        break missingId;
      }

      id = 2131363054;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a LinearLayout.
      return new YsActivityFaceCompareBinding((LinearLayout) rootView, backImage, switchImage,
          overlayPanel, titleBar, overlayHintText, previewView);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
