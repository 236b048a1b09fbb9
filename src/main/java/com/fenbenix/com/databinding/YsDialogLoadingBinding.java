/*
 * Binds the ys_dialog_loading layout, whose LinearLayout root doubles as the rlRootDialog child.
 * Both inflate overloads pass the inflated tree to bind. bind needs pb_wait and txt_msg beneath
 * the root and throws NullPointerException naming the first one missing.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsDialogLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsDialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlRootDialog,
      @NonNull ProgressBar pbWait, @NonNull TextView txtMsg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ys_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogLoadingBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      // The root itself plays rlRootDialog, so no lookup is done and this child can never take the
      // missing-id path. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout rlRootDialog = (LinearLayout) rootView;

      id = R.id.pb_wait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      // Example: with pb_wait present and txt_msg absent, the message gives the resource name of
      // txt_msg, since id was set just before this check.
      if (txtMsg == null) {
        break missingId;
      }

      return new YsDialogLoadingBinding((LinearLayout) rootView, rlRootDialog, pbWait, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
