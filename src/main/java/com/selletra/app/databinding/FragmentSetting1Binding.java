/*
 * Binds the fragment_setting1 settings screen on a ConstraintLayout root. inflate builds the view
 * tree and passes it to bind, which looks up 26 children by ID, from about_us through
 * user_agreement, including guidelines, name-card variants and several row layouts. A binding is
 * returned only when all 26 are present, and the first absent ID in lookup order is reported in a
 * NullPointerException. The binding itself exposes just the root view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

public final class FragmentSetting1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * All 26 children arrive here but only rootView is stored, so callers reach avatar, nickname,
   * logout and the rest through getRoot() by their IDs.
   */
  private FragmentSetting1Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull ImageView avatar, @NonNull LinearLayout callCenter,
      @NonNull LinearLayout cancelAccount, @NonNull LinearLayout checkUpdate,
      @NonNull LinearLayout clearCache, @NonNull TextView expirationData,
      @NonNull LinearLayout feedback, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull TextView integral,
      @NonNull ConstraintLayout integralLayout, @NonNull ImageView integralShop,
      @NonNull LinearLayout login, @NonNull TextView logout, @NonNull ImageView medal,
      @NonNull ConstraintLayout nameCard, @NonNull ImageView nameCardBackground,
      @NonNull ConstraintLayout nameCardFunctionalMember,
      @NonNull ConstraintLayout nameCardGuest, @NonNull TextView nickname,
      @NonNull LinearLayout privacyPolicy, @NonNull LinearLayout shareApp,
      @NonNull LinearLayout userAgreement) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    // This form delegates with a null parent and no attachment, so the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment only after inflation, so the value handed to bind is
    // always the inflated root and never parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_setting1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetting1Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup and checked right after it, so the first null exits the
    // block with id naming that view. For example, if both guideline2 and nickname are absent, the
    // scan stops at guideline2 because it comes first, and that is the only name reported.
    missingId: {
      id = R.id.about_us;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call_center;
      LinearLayout callCenter = ViewBindings.findChildViewById(rootView, id);
      if (callCenter == null) {
        break missingId;
      }

      id = R.id.cancel_account;
      LinearLayout cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }

      id = R.id.check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      // The view under R.id.expiration_data must be a TextView, since the lookup result is
      // assigned to that type.
      id = R.id.expiration_data;
      TextView expirationData = ViewBindings.findChildViewById(rootView, id);
      if (expirationData == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // The four guideline helpers are required just like the visible rows; removing any one of
      // them from the layout makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // integral, integral_layout and integral_shop are looked up as a TextView, a
      // ConstraintLayout and an ImageView respectively; any type mismatch in the layout fails at
      // the assignment.
      id = R.id.integral;
      TextView integral = ViewBindings.findChildViewById(rootView, id);
      if (integral == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      ConstraintLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.integral_shop;
      ImageView integralShop = ViewBindings.findChildViewById(rootView, id);
      if (integralShop == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      // name_card, name_card_background, name_card_functional_member and name_card_guest must all
      // exist at once; bind does not choose one variant, it demands every one.
      id = R.id.name_card;
      ConstraintLayout nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.name_card_background;
      ImageView nameCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (nameCardBackground == null) {
        break missingId;
      }

      id = R.id.name_card_functional_member;
      ConstraintLayout nameCardFunctionalMember = ViewBindings.findChildViewById(rootView, id);
      if (nameCardFunctionalMember == null) {
        break missingId;
      }

      id = R.id.name_card_guest;
      ConstraintLayout nameCardGuest = ViewBindings.findChildViewById(rootView, id);
      if (nameCardGuest == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.share_app;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and the argument order follows the
      // constructor's parameter list, which matches the alphabetical lookup order above.
      return new FragmentSetting1Binding((ConstraintLayout) rootView, aboutUs, avatar, callCenter,
          cancelAccount, checkUpdate, clearCache, expirationData, feedback, guideline, guideline1,
          guideline2, guideline3, integral, integralLayout, integralShop, login, logout, medal,
          nameCard, nameCardBackground, nameCardFunctionalMember, nameCardGuest, nickname,
          privacyPolicy, shareApp, userAgreement);
    }
    // This is reached only through a break. getResourceName turns the int id back into its
    // package:type/entry form for the message, and it would itself throw
    // Resources.NotFoundException if id had no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
