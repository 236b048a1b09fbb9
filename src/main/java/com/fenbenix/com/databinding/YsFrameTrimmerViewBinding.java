/*
 * Binds the views of the ys_frame_trimmer_view layout, whose root is a RelativeLayout holding
 * fourteen required children, including a YSZVideoView, a RecyclerView, a FrameLayout and several
 * TextViews and ImageViews. inflate builds the tree and passes the root to bind. bind checks the
 * fourteen ids in a fixed order and throws on the first one that is absent, and builds the binding
 * only when every child is found. Unlike the LinearLayout-rooted bindings beside it, getRoot here
 * returns a RelativeLayout, so code that treats roots as LinearLayout would not fit this layout.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;
import com.fenbenix.com.widget.YSZVideoView;

public final class YsFrameTrimmerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private YsFrameTrimmerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSubtitle, @NonNull TextView btnCancel, @NonNull TextView crop,
      @NonNull ImageView icPlay, @NonNull RelativeLayout recyclerProgressLayout,
      @NonNull RelativeLayout rl1, @NonNull ImageView rotate, @NonNull LinearLayout seekLayout,
      @NonNull TextView tvConfirm, @NonNull RelativeLayout rllBottom,
      @NonNull FrameLayout videoLoaderLayout, @NonNull RecyclerView videoThumbs,
      @NonNull YSZVideoView videoView, @NonNull TextView videoTotalDuration) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsFrameTrimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This is standalone inflation. Without a parent, the root's layout_ attributes are dropped,
    // so the caller supplies layout params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsFrameTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, and it is added below only when
    // attachToParent is true. That case needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ys_frame_trimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsFrameTrimmerViewBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Fourteen lookups follow in a fixed order, starting with btn_subtitle. If several views are
    // absent, only the first in this order is reported. Restoring that view may then surface the
    // next missing one on the following run.
    missingId: {
      id = R.id.btn_subtitle;
      ImageView btnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.crop;
      TextView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.recycler_progress_layout;
      RelativeLayout recyclerProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProgressLayout == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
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

      id = R.id.video_loader_layout;
      FrameLayout videoLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLoaderLayout == null) {
        break missingId;
      }

      // bind only locates the RecyclerView and sets no adapter or layout manager on it, so the
      // caller must attach those before it can show items.
      id = R.id.video_thumbs;
      RecyclerView videoThumbs = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbs == null) {
        break missingId;
      }

      id = R.id.video_view;
      YSZVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_total_duration;
      TextView videoTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalDuration == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A LinearLayout root carrying the same
      // ids would throw ClassCastException here instead of the missing-view error.
      return new YsFrameTrimmerViewBinding((RelativeLayout) rootView, btnSubtitle, btnCancel, crop,
          icPlay, recyclerProgressLayout, rl1, rotate, seekLayout, tvConfirm, rllBottom,
          videoLoaderLayout, videoThumbs, videoView, videoTotalDuration);
    }
    // The id left in id by the last break is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
