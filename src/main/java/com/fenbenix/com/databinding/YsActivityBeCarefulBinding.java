/*
 * Inflates or wraps the ys_activity_be_careful layout, whose root is a ScrollView. The inflate
 * overloads create the tree and hand its root to bind. bind looks up fifteen required child ids
 * one by one, two of them typed as the app's YSRadiusImageView, before building the binding. Any
 * failed lookup ends the sequence and raises a NullPointerException naming the resource. getRoot
 * then returns the same ScrollView that bind received.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;
import com.fenbenix.com.widget.YSRadiusImageView;

public final class YsActivityBeCarefulBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  private YsActivityBeCarefulBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout btnHeader, @NonNull FrameLayout flHeader,
      @NonNull ImageView ivHeaderTxt, @NonNull TextView rightFont,
      @NonNull TextView titleTextView, @NonNull RelativeLayout topBar,
      @NonNull ImageView tvBackView, @NonNull YSRadiusImageView tvDelete,
      @NonNull LinearLayout tvDeleteLayout, @NonNull YSRadiusImageView tvEdit,
      @NonNull LinearLayout tvEditLayout, @NonNull ImageView tvJoin,
      @NonNull RelativeLayout tvJoinLayout, @NonNull ImageView tvMore,
      @NonNull TextView tvMoreText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityBeCarefulBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container LayoutParams; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityBeCarefulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's LayoutParams here; attaching, if requested,
    // happens separately so the returned view is still the layout root.
    View root = inflater.inflate(R.layout.ys_activity_be_careful, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityBeCarefulBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // With fifteen checks, only the first absent id in this order is reported: if both tv_delete
    // and tv_more were missing, the message names tv_delete alone, and a fix can reveal the next
    // one on the following run.
    missingId: {
      id = R.id.btn_header;
      RelativeLayout btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_txt;
      ImageView ivHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderTxt == null) {
        break missingId;
      }

      id = R.id.right_font;
      TextView rightFont = ViewBindings.findChildViewById(rootView, id);
      if (rightFont == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.iv_back_view;
      // This view is looked up under R.id.iv_back_view; a layout must define that id, and a
      // failure message reports iv_back_view.
      ImageView tvBackView = ViewBindings.findChildViewById(rootView, id);
      if (tvBackView == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // findChildViewById is generic, so the cast to YSRadiusImageView happens at this assignment;
      // a view with this id but another class throws ClassCastException rather than failing the
      // null check.
      YSRadiusImageView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_layout;
      LinearLayout tvDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      YSRadiusImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_layout;
      LinearLayout tvEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLayout == null) {
        break missingId;
      }

      id = R.id.tv_join;
      ImageView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_layout;
      RelativeLayout tvJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_text;
      TextView tvMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreText == null) {
        break missingId;
      }

      // Requires a ScrollView root; any other type throws ClassCastException after all fifteen
      // lookups succeed.
      return new YsActivityBeCarefulBinding((ScrollView) rootView, btnHeader, flHeader, ivHeaderTxt,
          rightFont, titleTextView, topBar, tvBackView, tvDelete, tvDeleteLayout, tvEdit,
          tvEditLayout, tvJoin, tvJoinLayout, tvMore, tvMoreText);
    }
    // getResourceName gives the full package:id/entry form, so the message shows which layout id
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
