/*
 * Binds the ys_fragment_home layout to typed fields: a banner container, a Banner widget, and
 * eleven menu layouts numbered in step with their ids. Both inflate overloads hand the new view
 * tree to bind, which resolves thirteen children in a fixed order beneath the RelativeLayout root.
 * The binding is constructed only after every lookup returns non-null. The first lookup that fails
 * stops the search, and a NullPointerException carrying that id's resource name is thrown instead.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.fenbenix.com.R;

public final class YsFragmentHomeBinding implements ViewBinding {
  /**
   * This field is the view handed to bind, and getRoot returns it; the constructor has no other
   * way to receive a root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * This is the Banner found under R.id.banner, looked up as a child of the root rather than of
   * bannerContainer.
   */
  @NonNull
  public final Banner banner;

  /**
   * menuLayout1 through menuLayout11 map one-to-one onto menu_layout_1 through menu_layout_11, and
   * the number in each field name matches its id suffix.
   */
  @NonNull
  public final LinearLayout menuLayout1;

  @NonNull
  public final LinearLayout menuLayout2;

  @NonNull
  public final LinearLayout menuLayout3;

  @NonNull
  public final LinearLayout menuLayout4;

  @NonNull
  public final LinearLayout menuLayout5;

  @NonNull
  public final LinearLayout menuLayout6;

  @NonNull
  public final LinearLayout menuLayout7;

  @NonNull
  public final LinearLayout menuLayout8;

  @NonNull
  public final LinearLayout menuLayout9;

  @NonNull
  public final LinearLayout menuLayout10;

  @NonNull
  public final LinearLayout menuLayout11;

  /**
   * The constructor is private and only stores its arguments, so bind is the single path that
   * creates an instance and does all the null checking first.
   */
  private YsFragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Banner banner,
      @NonNull LinearLayout menuLayout1, @NonNull LinearLayout menuLayout2,
      @NonNull LinearLayout menuLayout3, @NonNull LinearLayout menuLayout4,
      @NonNull LinearLayout menuLayout5, @NonNull LinearLayout menuLayout6,
      @NonNull LinearLayout menuLayout7, @NonNull LinearLayout menuLayout8,
      @NonNull LinearLayout menuLayout9, @NonNull LinearLayout menuLayout10,
      @NonNull LinearLayout menuLayout11) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.banner = banner;
    this.menuLayout1 = menuLayout1;
    this.menuLayout2 = menuLayout2;
    this.menuLayout3 = menuLayout3;
    this.menuLayout4 = menuLayout4;
    this.menuLayout5 = menuLayout5;
    this.menuLayout6 = menuLayout6;
    this.menuLayout7 = menuLayout7;
    this.menuLayout8 = menuLayout8;
    this.menuLayout9 = menuLayout9;
    this.menuLayout10 = menuLayout10;
    this.menuLayout11 = menuLayout11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the tree is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses the parent only for layout params
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ys_fragment_home, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsFragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, so these ids only need to be
      // unique within this tree.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The menu lookups go from 1 to 11. If menu_layout_5 is absent, menus 1 to 4 were found, id
      // holds R.id.menu_layout_5 at the break, and menus 6 to 11 are never checked.
      id = R.id.menu_layout_1;
      LinearLayout menuLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout1 == null) {
        break missingId;
      }

      id = R.id.menu_layout_2;
      LinearLayout menuLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout2 == null) {
        break missingId;
      }

      id = R.id.menu_layout_3;
      LinearLayout menuLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout3 == null) {
        break missingId;
      }

      id = R.id.menu_layout_4;
      LinearLayout menuLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout4 == null) {
        break missingId;
      }

      id = R.id.menu_layout_5;
      LinearLayout menuLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout5 == null) {
        break missingId;
      }

      id = R.id.menu_layout_6;
      LinearLayout menuLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout6 == null) {
        break missingId;
      }

      id = R.id.menu_layout_7;
      LinearLayout menuLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout7 == null) {
        break missingId;
      }

      id = R.id.menu_layout_8;
      LinearLayout menuLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout8 == null) {
        break missingId;
      }

      id = R.id.menu_layout_9;
      LinearLayout menuLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout9 == null) {
        break missingId;
      }

      id = R.id.menu_layout_10;
      LinearLayout menuLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout10 == null) {
        break missingId;
      }

      id = R.id.menu_layout_11;
      LinearLayout menuLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout11 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new YsFragmentHomeBinding((RelativeLayout) rootView, bannerContainer, banner,
          menuLayout1, menuLayout2, menuLayout3, menuLayout4, menuLayout5, menuLayout6, menuLayout7,
          menuLayout8, menuLayout9, menuLayout10, menuLayout11);
    }
    // The message reports the full resource name of the first missing id rather than its raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
