/*
 * Binds the ys_dialog_vip_2 layout and holds its images, two containers and the text views as
 * final fields. The inflate overloads create the view tree and pass it to bind, which resolves
 * each required child in a fixed order. The binding is built only when every lookup succeeds;
 * otherwise a NullPointerException names the first id that was absent. The private constructor
 * sets every field once, so an instance refers to the views of the single tree it was bound from.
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

public final class YsDialogVip2Binding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView vipBadgeImage;

  @NonNull
  public final LinearLayout benefitsLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView expireText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private YsDialogVip2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView vipBadgeImage, @NonNull LinearLayout benefitsLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView buttonText, @NonNull TextView tipText,
      @NonNull TextView expireText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.vipBadgeImage = vipBadgeImage;
    this.benefitsLayout = benefitsLayout;
    this.priceLayout = priceLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.buttonText = buttonText;
    this.tipText = tipText;
    this.expireText = expireText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogVip2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false means layout params come from the parent while
    // attachment stays under the addView call below.
    View root = inflater.inflate(R.layout.ys_dialog_vip_2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogVip2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Because the lookups run in this order, the earliest missing view is the one reported. For
      // example, if close_image is found but vip_badge_image is not, id still holds
      // R.id.vip_badge_image at the break, and the later ids are never checked.
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.vip_badge_image;
      ImageView vipBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipBadgeImage == null) {
        break missingId;
      }

      id = R.id.benefits_layout;
      LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.original_price_text;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.expire_text;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new YsDialogVip2Binding((RelativeLayout) rootView, closeImage, vipBadgeImage,
          benefitsLayout, priceLayout, titleText, descriptionText, priceText, originalPriceText,
          buttonText, tipText, expireText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
