/*
 * Binds the views of the ys_frame_pic_pre layout, whose root is a LinearLayout with six required
 * children, among them the iv_pre ImageView. inflate creates the tree and passes its root to bind.
 * bind checks every child before it builds the binding and throws on the first one that is absent,
 * so a returned binding means the layout is complete.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsFramePicPreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsFramePicPreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSubtitle,
      @NonNull TextView btnUndo, @NonNull ImageView ivPre, @NonNull TextView tvConfirm,
      @NonNull RelativeLayout rllBottom, @NonNull RelativeLayout rl2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsFramePicPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsFramePicPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root's layout_ attributes without attaching it.
    // Attaching is done below only when asked, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.ys_frame_pic_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsFramePicPreBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so after a break it names exactly the view that was not found.
    // For example, if btn_subtitle is present but btn_undo is absent, the exception reports
    // btn_undo.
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

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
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

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new YsFramePicPreBinding((LinearLayout) rootView, btnSubtitle, btnUndo, ivPre,
          tvConfirm, rllBottom, rl2);
    }
    // The full resource name of the first missing id goes into the message. The error is a
    // NullPointerException, so callers that catch it must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
