/*
 * Wraps the ys_dialog_loading_edit layout in a binding whose root is a RelativeLayout. Inflation
 * always ends in bind, which finds current_count as a TextView and pb_loading as a ProgressBar
 * beneath the root, in that order, and only then builds the binding.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsDialogLoadingEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private YsDialogLoadingEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView currentCount,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogLoadingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogLoadingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps one path for both flag values.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ys_dialog_loading_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogLoadingEditBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.current_count;
      TextView currentCount = ViewBindings.findChildViewById(rootView, id);
      if (currentCount == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast ties this binding to a RelativeLayout root, so any other root type throws
      // ClassCastException rather than the missing-view error.
      return new YsDialogLoadingEditBinding((RelativeLayout) rootView, currentCount, pbLoading);
    }
    // getResourceName turns the numeric id into package:id/name form, so a missing pb_loading
    // gives package:id/pb_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
