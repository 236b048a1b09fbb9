/*
 * Binds the views of the ys_frame_video_addlogo layout, whose root is a LinearLayout with nine
 * required children, among them a YSStickerView under the rl_pic id and a YSZVideoView. inflate
 * creates the tree and calls bind. bind checks each id in order and either returns a binding for a
 * complete layout or throws, naming the first id it could not find.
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
import com.fenbenix.com.widget.YSZVideoView;
import com.fenbenix.com.widget.sticker.YSStickerView;

public final class YsFrameVideoAddlogoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsFrameVideoAddlogoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSubtitle, @NonNull TextView btnUndo, @NonNull ImageView icPlay,
      @NonNull TextView editWatermark, @NonNull YSStickerView rlPic, @NonNull TextView undoTv,
      @NonNull TextView tvConfirm, @NonNull RelativeLayout rllBottom,
      @NonNull YSZVideoView videoView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsFrameVideoAddlogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsFrameVideoAddlogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so that its layout_ attributes apply, but it is not
    // attached here. It is added below only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.ys_frame_video_addlogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsFrameVideoAddlogoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was not found. The error
    // path after the block uses that value.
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

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.edit_watermark;
      TextView editWatermark = ViewBindings.findChildViewById(rootView, id);
      if (editWatermark == null) {
        break missingId;
      }

      // Here rl_pic must be a YSStickerView, while the photo delogo binding expects a
      // RelativeLayout under the same id name. If the view found is of the wrong class, the
      // assignment throws ClassCastException rather than the missing-view error.
      id = R.id.rl_pic;
      YSStickerView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.undo_tv;
      TextView undoTv = ViewBindings.findChildViewById(rootView, id);
      if (undoTv == null) {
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

      id = R.id.video_view;
      YSZVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeed. The cast needs a LinearLayout
      // root.
      return new YsFrameVideoAddlogoBinding((LinearLayout) rootView, btnSubtitle, btnUndo,
          icPlay, editWatermark, rlPic, undoTv, tvConfirm, rllBottom, videoView);
    }
    // getResourceName gives the package:type/entry name of the failed id, and that name ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
