/*
 * Binds a layout whose root is a RelativeLayout and which contains an included tab layout with a
 * YSNoScrollViewPager. The included layout is wrapped in its own YsLayoutTabsBinding, which is
 * stored as tabBar next to tabIcon and viewPager. bind checks seven ids in a fixed order and
 * throws naming the first one missing.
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

import com.fenbenix.com.widget.YSNoScrollViewPager;

public final class YsActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding for the included tab layout, built by YsLayoutTabsBinding.bind during bind,
   * not a raw view.
   */
  @NonNull
  public final YsLayoutTabsBinding tabBar;

  @NonNull
  public final ImageView tabIcon;

  /**
   * Found by id like the other children; bind requires a view of exactly this class under its id.
   */
  @NonNull
  public final YSNoScrollViewPager viewPager;

  /**
   * The parameter named tabsLayout is stored as tabBar.
   */
  private YsActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull YsLayoutTabsBinding tabsLayout,
      @NonNull ImageView personImage, @NonNull ImageView tabIcon,
      @NonNull LinearLayout statusRow, @NonNull TextView titleText,
      @NonNull YSNoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.tabBar = tabsLayout;
    this.tabIcon = tabIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root and not parent; any attaching follows
    // below.
    View root = inflater.inflate(2131558725, parent, false);
    // A null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming it. Example: if contentFrame and the tab
    // layout are found but personImage is not, the exception names personImage's resource.
    missingId: {
      id = 2131362869;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131362875;
      // Looked up as a plain View because it is the root of the included layout; here only its
      // presence is tested.
      View tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }
      // Wrapped right away, before the remaining lookups, so whatever YsLayoutTabsBinding.bind
      // does with it happens ahead of the personImage check. The constructor receives this
      // binding, not the raw view.
      YsLayoutTabsBinding binding_tabsLayout = YsLayoutTabsBinding.bind(tabsLayout);

      id = 2131362891;
      ImageView personImage = ViewBindings.findChildViewById(rootView, id);
      if (personImage == null) {
        break missingId;
      }

      id = 2131362902;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = 2131362936;
      LinearLayout statusRow = ViewBindings.findChildViewById(rootView, id);
      if (statusRow == null) {
        break missingId;
      }

      id = 2131363007;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363056;
      YSNoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a RelativeLayout.
      return new YsActivityMainBinding((RelativeLayout) rootView, contentFrame,
          binding_tabsLayout, personImage, tabIcon, statusRow, titleText, viewPager);
    }
    // Message built from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
