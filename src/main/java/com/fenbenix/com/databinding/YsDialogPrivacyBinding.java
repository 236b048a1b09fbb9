/*
 * Inflates ys_dialog_privacy and returns a binding only after seven children under its
 * LinearLayout root are found. Both inflate overloads lead to bind, which looks up content_layout,
 * btnAgree, btnClose, btnNegative, btnPositive, showTitle and tvContent in turn. The first missing
 * one stops the search, and its resource name goes into a NullPointerException.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, once every child passed in has been found non-null.
   */
  private YsDialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView btnAgree,
      @NonNull ImageView btnClose, @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull TextView showTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then attached by hand when asked. Asking to attach with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.ys_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogPrivacyBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.content_layout;
      // The expected type comes from the assignment. content_layout must be a LinearLayout,
      // btnClose an ImageView and the rest TextViews, or the generic lookup throws
      // ClassCastException.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.btnAgree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.showTitle;
      TextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and other root types throw ClassCastException.
      return new YsDialogPrivacyBinding((LinearLayout) rootView, contentLayout, btnAgree, btnClose,
          btnNegative, btnPositive, showTitle, tvContent);
    }
    // Example: a layout lacking both btnNegative and tvContent fails on btnNegative, the earlier
    // of the two, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
