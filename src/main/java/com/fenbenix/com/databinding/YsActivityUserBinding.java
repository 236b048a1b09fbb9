/*
 * Holds typed references to the views of layout ys_activity_user. inflate builds the view tree and
 * passes it to bind, which looks up each required child by ID in a fixed order, throws on the
 * first one absent, and only then constructs the binding, so no field of an existing instance is
 * null.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

/**
 * Binding for the account tab: avatar, VIP badge, member mark, nickname, expiry, the eight menu
 * rows and the ad container.
 */
public final class YsActivityUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Names do not follow the layout IDs: this field is user_ad_container.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * imageView1 is user_avatar, imageView2 user_vip_badge and imageView3 user_member_mark.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * linearLayout1 through linearLayout8 are user_row1 through user_row8, in the same order.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * textView1 is user_nickname and textView2 is user_expiry.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so only bind makes an instance, and only once every lookup has succeeded.
   */
  private YsActivityUserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The top LinearLayout of the layout, as bind received it.
    return rootView;
  }

  @NonNull
  public static YsActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams; the container the
    // root is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ys_activity_user, parent, false);
    // Attached by hand after inflation, so the root keeps the LayoutParams the parent generated
    // and becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException from bind when any required ID is absent from the layout.
    return bind(root);
  }

  @NonNull
  public static YsActivityUserBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the ID that was not found.
    int id;
    // A failed lookup breaks out of this labelled block past the return, leaving id set to the ID
    // that was not found.
    missingId: {
      id = R.id.user_ad_container;
      // findChildViewById gives null if rootView is not a ViewGroup and looks only among its
      // descendants, never at rootView itself.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // When several IDs are missing, the error names the first in this order; with user_row2 and
      // user_nickname both absent, it reports user_row2.
      id = R.id.user_avatar;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.user_vip_badge;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.user_member_mark;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.user_row1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.user_row2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.user_row3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.user_row4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.user_row5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.user_row6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.user_row7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.user_row8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.user_expiry;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout and runs only after all fourteen
      // children were found, else ClassCastException.
      return new YsActivityUserBinding((LinearLayout) rootView, frameLayout, imageView1, imageView2,
          imageView3, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
          linearLayout6, linearLayout7, linearLayout8, textView1, textView2);
    }
    // Turns the missing ID into its full resource name, such as one ending in id/user_row2, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
