/*
 * Builds a checked binding for ys_dialog_photo_guide with a RelativeLayout root. Every inflate
 * call goes through bind, which requires four children beneath the root: iv_head, iv_minus and
 * iv_plus as ImageViews, and tv_default as a TextView, looked up in that order.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsDialogPhotoGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private YsDialogPhotoGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull TextView tvDefault) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogPhotoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogPhotoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params at inflation. Attachment happens through
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ys_dialog_photo_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogPhotoGuideBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.iv_head;
      // Each lookup sets id first, so a failed check always leaves id naming the view that was not
      // found.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed.
      return new YsDialogPhotoGuideBinding((RelativeLayout) rootView, ivHead, ivMinus, ivPlus,
          tvDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iv_head and iv_minus exist but iv_plus does not, the break comes before
    // tv_default is tried and the message names iv_plus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
