/*
 * Binds the views of the ys_activity_save_succ layout, including an ExoPlayer PlayerView, to typed
 * final fields on a LinearLayout root. Both inflate methods end in bind, which looks up thirteen
 * required ids in a fixed order. The first id that cannot be found becomes part of a
 * NullPointerException message, and no binding is built. Field names do not always match the ids
 * they come from, so the field comments below give the source id for each field whose name differs
 * from it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenbenix.com.R;

public final class YsActivitySaveSuccBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView firstImage;

  /**
   * Holds the view bind finds under R.id.preview_image.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Holds the view found under R.id.text_view: bind passes it as the constructor's secondText
   * parameter, and this field is assigned from that parameter.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Holds the view found under R.id.text_view2, which reaches the constructor as thirdText.
   */
  @NonNull
  public final TextView secondText;

  /**
   * PlayerView from the ExoPlayer UI library, found under R.id.video_player.
   */
  @NonNull
  public final PlayerView videoPlayer;

  /**
   * The share button, found under R.id.text_view4.
   */
  @NonNull
  public final TextView shareButton;

  /**
   * Holds the view found under R.id.video_player_container.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Holds the view found under R.id.video_player_container2.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * linearLayout, relativeLayout and firstText reach this constructor but are not
   * stored. The TextView fields are filled from the parameters named in the assignments, not by
   * position.
   */
  private YsActivitySaveSuccBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout headerLayout, @NonNull TextView firstText,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull PlayerView videoPlayer,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.headerLayout = headerLayout;
    this.firstText = secondText;
    this.secondText = thirdText;
    this.videoPlayer = videoPlayer;
    this.shareButton = fourthText;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivitySaveSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivitySaveSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own LinearLayout, which bind casts;
    // attaching is done separately by addView, and a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.ys_activity_save_succ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivitySaveSuccBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // The lookup order fixes which id the error names: if R.id.preview_image and
      // R.id.video_player are both absent, the message names only R.id.preview_image.
      id = R.id.preview_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared local type, so a view of another type
      // under this id fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      id = R.id.top_layout;
      RelativeLayout textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      LinearLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.video_player_container2;
      LinearLayout videoPlayerContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; swapping two views of the
      // same type would compile and silently bind the wrong views.
      return new YsActivitySaveSuccBinding((LinearLayout) rootView, frameContainer, firstImage,
          secondImage, headLayout, headerLayout, textView, textView7, textView8, textView9,
          textView10, videoPlayer, videoPlayerContainer, videoPlayerContainer2);
    }
    // id holds the value assigned just before the break, so the message names the first required
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
