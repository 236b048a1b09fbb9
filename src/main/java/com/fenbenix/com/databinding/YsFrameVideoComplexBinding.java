/*
 * Binds the views of the ys_frame_video_complex layout, the largest here: a LinearLayout root with
 * twenty required children. These include two RadioGroups, several RadioButtons, a SeekBar, a
 * YSZVideoView and the TextViews beside them. inflate produces the tree and hands the root to
 * bind. bind checks all twenty ids in a fixed order before it constructs the binding, so a
 * returned binding always has every view. The first id not found is named in a
 * NullPointerException.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;
import com.fenbenix.com.widget.YSZVideoView;

public final class YsFrameVideoComplexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsFrameVideoComplexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnSubtitle, @NonNull RadioButton btnVideoNormal,
      @NonNull RadioButton btnVideoSlow, @NonNull RadioButton btnVideoVerySlow,
      @NonNull TextView btnUndo, @NonNull LinearLayout llBtn,
      @NonNull TextView textMixVolume, @NonNull TextView textOriginalVolume,
      @NonNull RadioButton videoBtnNormal, @NonNull ImageView icPlay,
      @NonNull LinearLayout videoSpeedll, @NonNull RadioGroup videoSpeedrg,
      @NonNull RadioGroup videoVolume, @NonNull SeekBar videoVolumeMiseekbar0,
      @NonNull TextView videoVolumeNum, @NonNull TextView tvConfirm,
      @NonNull RelativeLayout rllBottom, @NonNull RadioButton videoVrootnormal,
      @NonNull YSZVideoView videoView, @NonNull RelativeLayout rl2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsFrameVideoComplexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored, so the caller sets layout
    // params when it places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsFrameVideoComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false applies the root's layout_ attributes without attaching. The
    // add below runs only when attachToParent is true, and it throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.ys_frame_video_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsFrameVideoComplexBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block gives twenty lookups a single error exit. After any break, id still holds
    // the id that was just tried, and the code below reports it.
    missingId: {
      id = R.id.btn_subtitle;
      ImageView btnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtitle == null) {
        break missingId;
      }

      // Each RadioButton is looked up by its own id under the root, not through a RadioGroup, so
      // bind succeeds whenever the id exists somewhere in the tree.
      id = R.id.btn_video_normal;
      RadioButton btnVideoNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoNormal == null) {
        break missingId;
      }

      id = R.id.btn_video_slow;
      RadioButton btnVideoSlow = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSlow == null) {
        break missingId;
      }

      id = R.id.btn_video_very_slow;
      RadioButton btnVideoVerySlow = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoVerySlow == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      TextView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.text_mix_volume;
      TextView textMixVolume = ViewBindings.findChildViewById(rootView, id);
      if (textMixVolume == null) {
        break missingId;
      }

      id = R.id.text_original_volume;
      TextView textOriginalVolume = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalVolume == null) {
        break missingId;
      }

      id = R.id.video_btn_normal;
      RadioButton videoBtnNormal = ViewBindings.findChildViewById(rootView, id);
      if (videoBtnNormal == null) {
        break missingId;
      }

      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.video_speedll;
      LinearLayout videoSpeedll = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedll == null) {
        break missingId;
      }

      id = R.id.video_speedrg;
      RadioGroup videoSpeedrg = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedrg == null) {
        break missingId;
      }

      id = R.id.video_volume;
      RadioGroup videoVolume = ViewBindings.findChildViewById(rootView, id);
      if (videoVolume == null) {
        break missingId;
      }

      // bind neither reads nor sets the SeekBar's max or progress, so those values come from the
      // layout or from the caller.
      id = R.id.video_volume_misekbar0;
      SeekBar videoVolumeMiseekbar0 = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeMiseekbar0 == null) {
        break missingId;
      }

      id = R.id.video_volume_num;
      TextView videoVolumeNum = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeNum == null) {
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

      id = R.id.video_vrootnormal;
      RadioButton videoVrootnormal = ViewBindings.findChildViewById(rootView, id);
      if (videoVrootnormal == null) {
        break missingId;
      }

      id = R.id.video_view;
      YSZVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      // This line is reached only when all twenty views are found. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new YsFrameVideoComplexBinding((LinearLayout) rootView, btnSubtitle, btnVideoNormal,
          btnVideoSlow, btnVideoVerySlow, btnUndo, llBtn, textMixVolume, textOriginalVolume,
          videoBtnNormal, icPlay, videoSpeedll, videoSpeedrg, videoVolume,
          videoVolumeMiseekbar0, videoVolumeNum, tvConfirm, rllBottom, videoVrootnormal,
          videoView, rl2);
    }
    // For example, if only video_view is absent, the eighteen lookups before it succeed. The block
    // then breaks with id equal to R.id.video_view, and the message ends in :id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
