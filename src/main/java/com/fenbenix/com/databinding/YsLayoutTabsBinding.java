/*
 * Holds typed references to the three tab TextViews of layout ys_layout_tabs; inflate builds the
 * tree and calls bind, which finds face_tab, home_tab and me_tab in that order and throws on the
 * first one absent.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

/**
 * Binding for the bottom tab bar: the home, face and me tabs.
 */
public final class YsLayoutTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView faceTab;

  @NonNull
  public final TextView homeTab;

  @NonNull
  public final TextView meTab;

  /**
   * Private, so only bind makes an instance, and only once all three tabs were found.
   */
  private YsLayoutTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView faceTab,
      @NonNull TextView homeTab, @NonNull TextView meTab) {
    this.rootView = rootView;
    this.faceTab = faceTab;
    this.homeTab = homeTab;
    this.meTab = meTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsLayoutTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsLayoutTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ys_layout_tabs, parent, false);
    // Added by hand after inflation, so the root keeps the LayoutParams the parent made and lands
    // as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsLayoutTabsBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the ID that was not found.
    int id;
    // A failed lookup breaks out here with id still naming the missing tab, e.g. home_tab when
    // face_tab exists but home_tab does not.
    missingId: {
      id = R.id.face_tab;
      TextView faceTab = ViewBindings.findChildViewById(rootView, id);
      if (faceTab == null) {
        break missingId;
      }

      id = R.id.home_tab;
      TextView homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.me_tab;
      TextView meTab = ViewBindings.findChildViewById(rootView, id);
      if (meTab == null) {
        break missingId;
      }

      // Needs the root of ys_layout_tabs to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new YsLayoutTabsBinding((LinearLayout) rootView, faceTab, homeTab, meTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
