/*
 * Binds the ys_dialog_progress layout, whose root must be a RelativeLayout. The inflate overloads
 * feed bind, which needs a YSLoadingView with id loading_view and a TextView with id tvContent
 * beneath the root. These are handed to the constructor as pbLoading and progressText.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;
import com.fenbenix.com.widget.dialog.YSLoadingView;

public final class YsDialogProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private YsDialogProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull YSLoadingView pbLoading, @NonNull TextView progressText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done by the addView below. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ys_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogProgressBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.loading_view;
      // The found view is cast to YSLoadingView on assignment, so a view of another type with this
      // id throws ClassCastException.
      YSLoadingView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new YsDialogProgressBinding((RelativeLayout) rootView, pbLoading, progressText);
    }
    // Example: if loading_view is found but tvContent is not, id still holds R.id.tvContent and
    // the message names tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
