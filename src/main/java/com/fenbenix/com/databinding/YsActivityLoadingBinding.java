/*
 * Binds a layout whose root is a RelativeLayout and exposes only that root as a field. bind still
 * requires eight child ids to be present, checked in a fixed order, before it builds the binding.
 * A missing child makes bind throw NullPointerException naming its resource, so a layout change
 * must keep those ids or bind must be edited to match.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YsActivityLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Private and reached only from bind. Of its nine arguments only rootView becomes a field, so
   * callers reach the children through getRoot().
   */
  private YsActivityLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingImage, @NonNull TextView descText,
      @NonNull LinearLayout loadingRow, @NonNull TextView progressText,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
      @NonNull ImageView progressImage, @NonNull LinearLayout progressRow) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects; a
    // given parent only supplies layout params here.
    View root = inflater.inflate(2131558723, parent, false);
    // Manual attach; parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null one ends the block. Example: if
    // loadingImage and descText exist but loadingRow does not, id holds loadingRow's id when the
    // block is left, and that name appears in the exception.
    missingId: {
      id = 2131362877;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = 2131362878;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = 2131362917;
      LinearLayout loadingRow = ViewBindings.findChildViewById(rootView, id);
      if (loadingRow == null) {
        break missingId;
      }

      id = 2131362991;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = 2131362994;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = 2131362995;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = 2131362996;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = 2131362997;
      LinearLayout progressRow = ViewBindings.findChildViewById(rootView, id);
      if (progressRow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new YsActivityLoadingBinding((RelativeLayout) rootView, loadingImage, descText,
          loadingRow, progressText, topFrame, bottomFrame, progressImage, progressRow);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
