/*
 * Binds the views of the ys_activity_privacy layout, whose top view is a RelativeLayout, to typed
 * final fields. The inflate methods inflate the layout and hand the root to bind, which checks six
 * required ids in turn and throws a NullPointerException naming the first absent one. A binding is
 * built only after all six checks pass.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Holds the view bind finds under R.id.first_image, passed to the constructor as backImage.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so a binding exists only after bind has found all six required views.
   */
  private YsActivityPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView,
      @NonNull ImageView backImage, @NonNull TextView contentText,
      @NonNull ScrollView scrollView, @NonNull TextView titleText,
      @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own RelativeLayout rather than
    // the parent, keeping the cast in bind valid; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.ys_activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The WebView is checked first, so a layout lacking it reports R.id.webView even when other
      // ids are also missing.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // If the layout's top view is not a RelativeLayout, this throws ClassCastException rather
      // than the missing-view error.
      return new YsActivityPrivacyBinding((RelativeLayout) rootView, webView, backImage,
          contentText, scrollView, titleText, footerLayout);
    }
    // id holds the value set just before the break that left the block, so the message names the
    // first id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
