/*
 * Binds the views of the activity_sign layout to typed fields, so callers can reach them without
 * repeated lookups. Callers either go through inflate, which builds the view tree and ends in
 * bind, or pass an already inflated root straight to bind. bind looks up each required id in a
 * fixed order and throws on the first one it cannot find. It wraps the views found under
 * snack_bar_container and toolbar in their own binding types. Every field is final and set once by
 * the private constructor, so a binding does not change after bind returns.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selletra.app.R;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final ConstraintLayout navigationBottom;

  @NonNull
  public final ConstraintLayout navigationBottomDetail;

  @NonNull
  public final ImageView navigationBottomDetailClose;

  @NonNull
  public final RecyclerView navigationBottomDetailList;

  @NonNull
  public final ConstraintLayout seal;

  @NonNull
  public final ConstraintLayout sign;

  /**
   * Holds a nested binding rather than a view; the container view itself is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final CommonSnackBarContainerBinding snackBarContainer;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivitySignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView index,
      @NonNull ConstraintLayout navigationBottom,
      @NonNull ConstraintLayout navigationBottomDetail,
      @NonNull ImageView navigationBottomDetailClose,
      @NonNull RecyclerView navigationBottomDetailList, @NonNull ConstraintLayout seal,
      @NonNull ImageView sealIcon, @NonNull ConstraintLayout sign, @NonNull ImageView signIcon,
      @NonNull CommonSnackBarContainerBinding snackBarContainer,
      @NonNull WidgetToolbarBinding toolbar, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.index = index;
    this.navigationBottom = navigationBottom;
    this.navigationBottomDetail = navigationBottomDetail;
    this.navigationBottomDetailClose = navigationBottomDetailClose;
    this.navigationBottomDetailList = navigationBottomDetailList;
    this.seal = seal;
    this.sign = sign;
    this.snackBarContainer = snackBarContainer;
    this.toolbar = toolbar;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view. The view is then added by hand only when attachToParent is true, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in lookup order. For example, if both
   * seal and toolbar are absent, the message names seal, because its lookup runs earlier and the
   * break leaves id holding R.id.seal.
   */
  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is reassigned before every lookup, so after any break it still holds the id that failed.
    // The message below depends on that.
    missingId: {
      id = R.id.index;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of the missing-view
      // error.
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.navigation_bottom;
      ConstraintLayout navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      id = R.id.navigation_bottom_detail;
      ConstraintLayout navigationBottomDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomDetail == null) {
        break missingId;
      }

      id = R.id.navigation_bottom_detail_close;
      ImageView navigationBottomDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomDetailClose == null) {
        break missingId;
      }

      id = R.id.navigation_bottom_detail_list;
      RecyclerView navigationBottomDetailList = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottomDetailList == null) {
        break missingId;
      }

      id = R.id.seal;
      ConstraintLayout seal = ViewBindings.findChildViewById(rootView, id);
      if (seal == null) {
        break missingId;
      }

      id = R.id.seal_icon;
      ImageView sealIcon = ViewBindings.findChildViewById(rootView, id);
      if (sealIcon == null) {
        break missingId;
      }

      id = R.id.sign;
      ConstraintLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_icon;
      ImageView signIcon = ViewBindings.findChildViewById(rootView, id);
      if (signIcon == null) {
        break missingId;
      }

      id = R.id.snack_bar_container;
      // Looked up as a plain View and handed to CommonSnackBarContainerBinding.bind, which casts
      // it to ConstraintLayout.
      View snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }
      CommonSnackBarContainerBinding binding_snackBarContainer = CommonSnackBarContainerBinding.bind(snackBarContainer);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view goes to WidgetToolbarBinding.bind, and the binding it returns, not the
      // view, is what the toolbar field holds.
      WidgetToolbarBinding binding_toolbar = WidgetToolbarBinding.bind(toolbar);

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root of activity_sign to
      // be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivitySignBinding((ConstraintLayout) rootView, index, navigationBottom,
          navigationBottomDetail, navigationBottomDetailClose, navigationBottomDetailList, seal,
          sealIcon, sign, signIcon, binding_snackBarContainer, binding_toolbar, viewPage);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows a readable name such as one ending in id/seal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
