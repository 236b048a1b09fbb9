/*
 * Turns the ys_dialog_choose_photo layout into a checked binding with a LinearLayout root. Both
 * inflate overloads end in bind, which looks up txt_edit, then txt_likes, and throws if either is
 * absent, so any returned binding comes from a tree holding both.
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

public final class YsDialogChoosePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsDialogChoosePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAlbum,
      @NonNull TextView txtPhoto) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from the
    // parent. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ys_dialog_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogChoosePhotoBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.txt_edit;
      TextView txtAlbum = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbum == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      TextView txtPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoto == null) {
        break missingId;
      }

      return new YsDialogChoosePhotoBinding((LinearLayout) rootView, txtAlbum, txtPhoto);
    }
    // Example: if txt_edit is found but txt_likes is absent, id stays at R.id.txt_likes, so the
    // message names that resource as package:id/txt_likes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
