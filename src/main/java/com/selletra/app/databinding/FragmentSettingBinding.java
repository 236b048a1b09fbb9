/*
 * Collects typed references to the settings screen's views so that callers need no ID lookups.
 * inflate builds fragment_setting and calls bind. bind finds fifteen children in a fixed order and
 * throws at the first that is missing. Several fields take a different name from the ID they are
 * bound to, so the ID used in bind is the one that decides which view a field holds. Unlike the
 * activity bindings, this one has no nested binding.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

/**
 * Binding for the fragment_setting layout: the name card (login button with avatar, nickname,
 * login hint and expiry), the VIP entry, the setting rows and the logout button.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView callCenter;

  @NonNull
  public final TextView cancelAccount;

  @NonNull
  public final TextView clearCache;

  /**
   * Holds the view with ID expiration_data.
   */
  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginText;

  /**
   * Holds the view with ID logout; cancelAccount is a separate field bound to cancel_account.
   */
  @NonNull
  public final TextView deleteAccountButton;

  /**
   * Holds the LinearLayout with ID name_card, so this refers to a whole container rather than a
   * single text row.
   */
  @NonNull
  public final LinearLayout loginButton;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView vip;

  /**
   * Private: instances come only from bind, which passes all fifteen views after checking that
   * each is present.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull ImageView avatar, @NonNull TextView callCenter, @NonNull TextView cancelAccount,
      @NonNull TextView clearCache, @NonNull TextView expireTime, @NonNull TextView feedback,
      @NonNull TextView login, @NonNull TextView loginText, @NonNull TextView deleteAccountButton,
      @NonNull LinearLayout loginButton, @NonNull TextView nickname,
      @NonNull TextView privacyPolicy, @NonNull TextView userAgreement, @NonNull TextView vip) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.avatar = avatar;
    this.callCenter = callCenter;
    this.cancelAccount = cancelAccount;
    this.clearCache = clearCache;
    this.expireTime = expireTime;
    this.feedback = feedback;
    this.login = login;
    this.loginText = loginText;
    this.deleteAccountButton = deleteAccountButton;
    this.loginButton = loginButton;
    this.nickname = nickname;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the XML layout params of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true flag needs a non-null parent, or this line throws before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the ID that was not found.
    int id;
    // Each lookup sets id first, so a break leaves id holding the exact ID that was absent.
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call_center;
      TextView callCenter = ViewBindings.findChildViewById(rootView, id);
      if (callCenter == null) {
        break missingId;
      }

      id = R.id.cancel_account;
      TextView cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      TextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      // The field expireTime is filled from this ID, not from one named like the field.
      id = R.id.expiration_data;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // The ID logout feeds the field deleteAccountButton.
      id = R.id.logout;
      TextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      // The ID name_card feeds the field loginButton, as a LinearLayout.
      id = R.id.name_card;
      LinearLayout loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new FragmentSettingBinding((LinearLayout) rootView, aboutUs, avatar, callCenter,
          cancelAccount, clearCache, expireTime, feedback, login, loginText, deleteAccountButton,
          loginButton, nickname, privacyPolicy, userAgreement, vip);
    }
    // Only reached by a break. The message uses the package:id/name form; for example, a missing
    // vip gives com.selletra.app:id/vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
