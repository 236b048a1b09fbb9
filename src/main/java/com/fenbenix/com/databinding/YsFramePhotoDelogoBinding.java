/*
 * Binds the views of the ys_frame_photo_delogo layout, whose root is a LinearLayout with seven
 * required children, one of them a YSFrameOverlayView. The inflate overloads build the view tree
 * and pass its root to bind. bind finds each child by id and throws on the first one that is
 * absent. A returned binding therefore always comes from a layout that has every child. Callers
 * reach the tree through getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;
import com.fenbenix.com.widget.YSFrameOverlayView;

public final class YsFramePhotoDelogoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsFramePhotoDelogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSubtitle,
      @NonNull TextView btnUndo, @NonNull AppCompatImageView imgClose,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvConfirm,
      @NonNull RelativeLayout rllBottom, @NonNull YSFrameOverlayView overlayView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsFramePhotoDelogoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout_ attributes, so the caller must
    // give the root layout params when it adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsFramePhotoDelogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still applies the root's layout_ attributes
    // against that parent's params. Adding happens just below, and only on request. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ys_frame_photo_delogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsFramePhotoDelogoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets every failed lookup jump straight to the error path below while id
    // still holds the id just tried. Only a complete set of seven views reaches the return.
    missingId: {
      id = R.id.btn_subtitle;
      ImageView btnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitle == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      TextView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.rll_bottom;
      RelativeLayout rllBottom = ViewBindings.findChildViewById(rootView, id);
      if (rllBottom == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      YSFrameOverlayView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all seven ids are present beneath it.
      return new YsFramePhotoDelogoBinding((LinearLayout) rootView, btnSubtitle, btnUndo, imgClose,
          rlPic, tvConfirm, rllBottom, overlayView);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
