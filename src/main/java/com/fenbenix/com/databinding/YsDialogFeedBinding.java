/*
 * Builds a checked binding for the ys_dialog_feed layout, whose root must be a LinearLayout.
 * Inflation goes through bind, which looks up txt_edit and then txt_likes beneath the root, and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsDialogFeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsDialogFeedBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEdit,
      @NonNull TextView txtLikes) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is inflated detached, with no parent to draw
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ys_dialog_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogFeedBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.txt_edit;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing there carries the id.
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      return new YsDialogFeedBinding((LinearLayout) rootView, txtEdit, txtLikes);
    }
    // If txt_edit is absent, id is still R.id.txt_edit here, so the message names txt_edit even
    // when txt_likes is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
