/*
 * Turns the ys_dialog_recent_user layout into a binding with a RelativeLayout root, but only once
 * eleven children beneath it are found. Both inflate overloads pass the inflated tree to bind,
 * which checks three ShapeableImageViews, three RelativeLayouts, four plain Views and one
 * ImageView in a fixed order. The first lookup that comes back null ends the search, and its
 * resource name is thrown in a NullPointerException.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenbenix.com.R;

public final class YsDialogRecentUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Private, so only bind creates instances, after each of the eleven children has been found.
   */
  private YsDialogRecentUserBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView ivHead1,
      @NonNull ShapeableImageView ivHead2, @NonNull ShapeableImageView ivHead3,
      @NonNull RelativeLayout rlHead1, @NonNull RelativeLayout rlHead2,
      @NonNull RelativeLayout rlHead3, @NonNull View tvBorder1, @NonNull View tvBorder2,
      @NonNull View tvBorder3, @NonNull View tvBorder4, @NonNull ImageView tvClose) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogRecentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogRecentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent without adding
    // it. The addView below attaches it, and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ys_dialog_recent_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogRecentUserBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_head1;
      ShapeableImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_head2;
      ShapeableImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_head3;
      ShapeableImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.rl_head1;
      // rl_head1 through rl_head3 are checked only after all three iv_head ids, so a layout
      // missing both iv_head2 and rl_head1 reports iv_head2.
      RelativeLayout rlHead1 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead1 == null) {
        break missingId;
      }

      id = R.id.rl_head2;
      RelativeLayout rlHead2 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead2 == null) {
        break missingId;
      }

      id = R.id.rl_head3;
      RelativeLayout rlHead3 = ViewBindings.findChildViewById(rootView, id);
      if (rlHead3 == null) {
        break missingId;
      }

      id = R.id.tv_border1;
      // Declared as plain View, these four border lookups accept a view of any type with the
      // matching id.
      View tvBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBorder1 == null) {
        break missingId;
      }

      id = R.id.tv_border2;
      View tvBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBorder2 == null) {
        break missingId;
      }

      id = R.id.tv_border3;
      View tvBorder3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBorder3 == null) {
        break missingId;
      }

      id = R.id.tv_border4;
      View tvBorder4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBorder4 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // tv_close is the last check, so reaching the return below means none of the eleven lookups
      // failed.
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new YsDialogRecentUserBinding((RelativeLayout) rootView, ivHead1, ivHead2, ivHead3,
          rlHead1, rlHead2, rlHead3, tvBorder1, tvBorder2, tvBorder3, tvBorder4, tvClose);
    }
    // Example: if every id is present except tv_border3, id stays at R.id.tv_border3, so the
    // message ends with that resource's package:id/tv_border3 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
