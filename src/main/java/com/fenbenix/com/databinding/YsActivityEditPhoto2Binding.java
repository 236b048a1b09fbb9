/*
 * Wraps one inflated layout whose root is a RelativeLayout and exposes its child views as typed
 * final fields. Callers either go through one of the two inflate overloads, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up twenty-five child ids in
 * a fixed order and stops at the first absent one, throwing with its resource name. Only when
 * every lookup succeeds does it call the private constructor, which keeps twenty of those children
 * plus the root as fields.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

public final class YsActivityEditPhoto2Binding implements ViewBinding {
  /**
   * bind casts the view it is given to RelativeLayout before storing it here, so getRoot hands
   * back that same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView closeImage;

  /**
   * Material Components ShapeableImageView, so bind needs a view of that class under this id and
   * not merely an ImageView.
   */
  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final ImageView rotateImage;

  @NonNull
  public final LinearLayout toolbarLeft;

  @NonNull
  public final LinearLayout toolbarRight;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout cropPanel;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final RelativeLayout filterButton;

  @NonNull
  public final RelativeLayout stickerButton;

  @NonNull
  public final RelativeLayout resetButton;

  @NonNull
  public final RelativeLayout saveButton;

  @NonNull
  public final TextView hintText;

  /**
   * The save action in the title bar.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The copyright notice in the title bar.
   */
  @NonNull
  public final TextView copyrightText;

  /**
   * The container over the video that holds the watermark.
   */
  @NonNull
  public final FrameLayout watermarkContainer;

  /**
   * AndroidX ViewPager2; the lookup for it is the last one in bind, so it is checked only after
   * all other ids were found.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Private, so an instance exists only after bind has found every required child. The arguments
   * come in the same order as the lookups in bind, with the root first.
   */
  private YsActivityEditPhoto2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cropContainer, @NonNull ImageView backImage,
      @NonNull View backTouchView, @NonNull FrameLayout contentFrame,
      @NonNull ImageView closeImage, @NonNull ImageView overlayImage,
      @NonNull ShapeableImageView photoImage, @NonNull ImageView rotateImage,
      @NonNull LinearLayout toolbarLeft, @NonNull LinearLayout toolbarRight,
      @NonNull LinearLayout bottomBar, @NonNull RelativeLayout cropPanel,
      @NonNull FrameLayout frameContainer, @NonNull TextView counterText,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout filterButton,
      @NonNull RelativeLayout stickerButton, @NonNull RelativeLayout resetButton,
      @NonNull RelativeLayout saveButton, @NonNull RelativeLayout bottomContainer,
      @NonNull TextView hintText, @NonNull RelativeLayout titleBar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.contentFrame = contentFrame;
    this.closeImage = closeImage;
    this.photoImage = photoImage;
    this.rotateImage = rotateImage;
    this.toolbarLeft = toolbarLeft;
    this.toolbarRight = toolbarRight;
    this.bottomBar = bottomBar;
    this.cropPanel = cropPanel;
    this.frameContainer = frameContainer;
    this.counterText = counterText;
    this.filterButton = filterButton;
    this.stickerButton = stickerButton;
    this.resetButton = resetButton;
    this.saveButton = saveButton;
    this.hintText = hintText;
    this.titleText = titleText;
    this.copyrightText = subtitleText;
    this.watermarkContainer = cropContainer;
    this.pager = pager;
  }

  /**
   * Required by ViewBinding; the declared return type is narrowed to RelativeLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The result belongs to no hierarchy, so the caller must
   * add getRoot() somewhere or set it as content.
   */
  @NonNull
  public static YsActivityEditPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityEditPhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not parent,
    // which is what bind expects. A non-null parent still supplies layout params, and attaching is
    // then done by hand below.
    View root = inflater.inflate(2131558721, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityEditPhoto2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id, looks the view up, then breaks out on null, which skips the constructor
    // and lands on the throw below. Example: if every view up to frameContainer exists but
    // counterText is absent, the break leaves id holding counterText's id and the later lookups
    // never run.
    missingId: {
      id = 2131362845;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException here instead of reaching the
      // null check.
      FrameLayout cropContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropContainer == null) {
        break missingId;
      }

      id = 2131362850;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131362852;
      // Typed as plain View, so any view class passes this lookup; only its presence is tested.
      View backTouchView = ViewBindings.findChildViewById(rootView, id);
      if (backTouchView == null) {
        break missingId;
      }

      id = 2131362869;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362886;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131362895;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = 2131362900;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = 2131362901;
      ImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      id = 2131362905;
      LinearLayout toolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeft == null) {
        break missingId;
      }

      id = 2131362906;
      LinearLayout toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = 2131362935;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131362939;
      RelativeLayout cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      id = 2131362945;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362950;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = 2131362962;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362977;
      RelativeLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = 2131362982;
      RelativeLayout stickerButton = ViewBindings.findChildViewById(rootView, id);
      if (stickerButton == null) {
        break missingId;
      }

      id = 2131362984;
      RelativeLayout resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = 2131362985;
      RelativeLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131362986;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131363006;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363008;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131363024;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363041;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363053;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast holds only if the layout root really is a RelativeLayout; otherwise it throws
      // ClassCastException even after every lookup succeeded.
      return new YsActivityEditPhoto2Binding((RelativeLayout) rootView, cropContainer, backImage,
          backTouchView, contentFrame, closeImage, overlayImage, photoImage, rotateImage,
          toolbarLeft, toolbarRight, bottomBar, cropPanel, frameContainer, counterText,
          progressBar, filterButton, stickerButton, resetButton, saveButton, bottomContainer,
          hintText, titleBar, titleText, subtitleText, pager);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
