/*
 * Binds the activity_vip layout to typed fields for a title, a subtitle, cancel and upgrade
 * images, three parallel cards and two paired rows. inflate builds the tree and passes it to bind.
 * bind looks up 29 views by id in a fixed order and throws on the first one missing. The snack bar
 * container is wrapped in its own CommonSnackBarContainerBinding rather than held as a view. Each
 * card, vip1 to vip3, brings the same six views: its RelativeLayout, three text views for the
 * original price, present price and price unit, and two images for rect and status.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Paired with alipaySelectStatus. wechat and wechatSelectStatus form the same pair of a
   * LinearLayout and an ImageView.
   */
  @NonNull
  public final LinearLayout alipay;

  @NonNull
  public final ImageView alipaySelectStatus;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout payCategory;

  /**
   * A nested binding, not a view; bind builds it from the view found under
   * R.id.snack_bar_container.
   */
  @NonNull
  public final CommonSnackBarContainerBinding snackBarContainer;

  @NonNull
  public final TextView subTitle;

  /**
   * The toolbar title, found under R.id.toolbar_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView upgradeNow;

  /**
   * First of three cards with identical field sets; vip2 and vip3 below follow the same pattern
   * under their own ids.
   */
  @NonNull
  public final RelativeLayout vip1;

  @NonNull
  public final TextView vip1OriginalPrice;

  @NonNull
  public final TextView vip1PresentPrice;

  @NonNull
  public final TextView vip1PriceUnit;

  @NonNull
  public final ImageView vip1Rect;

  @NonNull
  public final ImageView vip1Status;

  @NonNull
  public final RelativeLayout vip2;

  @NonNull
  public final TextView vip2OriginalPrice;

  @NonNull
  public final TextView vip2PresentPrice;

  @NonNull
  public final TextView vip2PriceUnit;

  @NonNull
  public final ImageView vip2Rect;

  @NonNull
  public final ImageView vip2Status;

  @NonNull
  public final RelativeLayout vip3;

  @NonNull
  public final TextView vip3OriginalPrice;

  @NonNull
  public final TextView vip3PresentPrice;

  @NonNull
  public final TextView vip3PriceUnit;

  @NonNull
  public final ImageView vip3Rect;

  @NonNull
  public final ImageView vip3Status;

  @NonNull
  public final LinearLayout wechat;

  @NonNull
  public final ImageView wechatSelectStatus;

  /**
   * toolbar is accepted but not kept; it is required only so that bind rejects a layout lacking
   * it. toolbarTitle is kept as titleText.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout alipay,
      @NonNull ImageView alipaySelectStatus, @NonNull ImageView cancel,
      @NonNull LinearLayout payCategory, @NonNull CommonSnackBarContainerBinding snackBarContainer,
      @NonNull TextView subTitle, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull ImageView upgradeNow, @NonNull RelativeLayout vip1,
      @NonNull TextView vip1OriginalPrice, @NonNull TextView vip1PresentPrice,
      @NonNull TextView vip1PriceUnit, @NonNull ImageView vip1Rect, @NonNull ImageView vip1Status,
      @NonNull RelativeLayout vip2, @NonNull TextView vip2OriginalPrice,
      @NonNull TextView vip2PresentPrice, @NonNull TextView vip2PriceUnit,
      @NonNull ImageView vip2Rect, @NonNull ImageView vip2Status, @NonNull RelativeLayout vip3,
      @NonNull TextView vip3OriginalPrice, @NonNull TextView vip3PresentPrice,
      @NonNull TextView vip3PriceUnit, @NonNull ImageView vip3Rect, @NonNull ImageView vip3Status,
      @NonNull LinearLayout wechat, @NonNull ImageView wechatSelectStatus) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipaySelectStatus = alipaySelectStatus;
    this.cancel = cancel;
    this.payCategory = payCategory;
    this.snackBarContainer = snackBarContainer;
    this.subTitle = subTitle;
    this.titleText = toolbarTitle;
    this.upgradeNow = upgradeNow;
    this.vip1 = vip1;
    this.vip1OriginalPrice = vip1OriginalPrice;
    this.vip1PresentPrice = vip1PresentPrice;
    this.vip1PriceUnit = vip1PriceUnit;
    this.vip1Rect = vip1Rect;
    this.vip1Status = vip1Status;
    this.vip2 = vip2;
    this.vip2OriginalPrice = vip2OriginalPrice;
    this.vip2PresentPrice = vip2PresentPrice;
    this.vip2PriceUnit = vip2PriceUnit;
    this.vip2Rect = vip2Rect;
    this.vip2Status = vip2Status;
    this.vip3 = vip3;
    this.vip3OriginalPrice = vip3OriginalPrice;
    this.vip3PresentPrice = vip3PresentPrice;
    this.vip3PriceUnit = vip3PriceUnit;
    this.vip3Rect = vip3Rect;
    this.vip3Status = vip3Status;
    this.wechat = wechat;
    this.wechatSelectStatus = wechatSelectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout parameters only. The root is then added by hand
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss, so one call reports only one missing id. A layout missing both
   * cancel and wechat reports cancel; once that is present, the next call reports wechat.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is set before each lookup so that a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.alipay;
      LinearLayout alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipay_select_status;
      ImageView alipaySelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (alipaySelectStatus == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pay_category;
      LinearLayout payCategory = ViewBindings.findChildViewById(rootView, id);
      if (payCategory == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      // Looked up as a plain View and passed to CommonSnackBarContainerBinding.bind, which casts
      // it to ConstraintLayout.
      View snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }
      CommonSnackBarContainerBinding binding_snackBarContainer = CommonSnackBarContainerBinding.bind(snackBarContainer);

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is cast to Toolbar on assignment, so the view under R.id.toolbar must be that
      // class or a subclass, or this line throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_now;
      ImageView upgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (upgradeNow == null) {
        break missingId;
      }

      // The three card groups start here. Each runs vipN, original price, present price, price
      // unit, rect and status, so a gap in vip2 is reported only after all of vip1 has been found.
      id = R.id.vip1;
      RelativeLayout vip1 = ViewBindings.findChildViewById(rootView, id);
      if (vip1 == null) {
        break missingId;
      }

      id = R.id.vip1_original_price;
      TextView vip1OriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vip1OriginalPrice == null) {
        break missingId;
      }

      id = R.id.vip1_present_price;
      TextView vip1PresentPrice = ViewBindings.findChildViewById(rootView, id);
      if (vip1PresentPrice == null) {
        break missingId;
      }

      id = R.id.vip1_price_unit;
      TextView vip1PriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (vip1PriceUnit == null) {
        break missingId;
      }

      id = R.id.vip1_rect;
      ImageView vip1Rect = ViewBindings.findChildViewById(rootView, id);
      if (vip1Rect == null) {
        break missingId;
      }

      id = R.id.vip1_status;
      ImageView vip1Status = ViewBindings.findChildViewById(rootView, id);
      if (vip1Status == null) {
        break missingId;
      }

      id = R.id.vip2;
      RelativeLayout vip2 = ViewBindings.findChildViewById(rootView, id);
      if (vip2 == null) {
        break missingId;
      }

      id = R.id.vip2_original_price;
      TextView vip2OriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vip2OriginalPrice == null) {
        break missingId;
      }

      id = R.id.vip2_present_price;
      TextView vip2PresentPrice = ViewBindings.findChildViewById(rootView, id);
      if (vip2PresentPrice == null) {
        break missingId;
      }

      id = R.id.vip2_price_unit;
      TextView vip2PriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (vip2PriceUnit == null) {
        break missingId;
      }

      id = R.id.vip2_rect;
      ImageView vip2Rect = ViewBindings.findChildViewById(rootView, id);
      if (vip2Rect == null) {
        break missingId;
      }

      id = R.id.vip2_status;
      ImageView vip2Status = ViewBindings.findChildViewById(rootView, id);
      if (vip2Status == null) {
        break missingId;
      }

      id = R.id.vip3;
      RelativeLayout vip3 = ViewBindings.findChildViewById(rootView, id);
      if (vip3 == null) {
        break missingId;
      }

      id = R.id.vip3_original_price;
      TextView vip3OriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (vip3OriginalPrice == null) {
        break missingId;
      }

      id = R.id.vip3_present_price;
      TextView vip3PresentPrice = ViewBindings.findChildViewById(rootView, id);
      if (vip3PresentPrice == null) {
        break missingId;
      }

      id = R.id.vip3_price_unit;
      TextView vip3PriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (vip3PriceUnit == null) {
        break missingId;
      }

      id = R.id.vip3_rect;
      ImageView vip3Rect = ViewBindings.findChildViewById(rootView, id);
      if (vip3Rect == null) {
        break missingId;
      }

      id = R.id.vip3_status;
      ImageView vip3Status = ViewBindings.findChildViewById(rootView, id);
      if (vip3Status == null) {
        break missingId;
      }

      // The wechat pair is checked last, so its absence shows up only when every earlier view
      // exists.
      id = R.id.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_select_status;
      ImageView wechatSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (wechatSelectStatus == null) {
        break missingId;
      }

      // Reached only after all 29 lookups succeed. The cast requires the root of activity_vip to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityVipBinding((ConstraintLayout) rootView, alipay, alipaySelectStatus, cancel,
          payCategory, binding_snackBarContainer, subTitle, toolbar, toolbarTitle, upgradeNow,
          vip1, vip1OriginalPrice, vip1PresentPrice, vip1PriceUnit, vip1Rect, vip1Status, vip2,
          vip2OriginalPrice, vip2PresentPrice, vip2PriceUnit, vip2Rect, vip2Status, vip3,
          vip3OriginalPrice, vip3PresentPrice, vip3PriceUnit, vip3Rect, vip3Status, wechat,
          wechatSelectStatus);
    }
    // getResourceName gives the id's full package:type/entry name, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
