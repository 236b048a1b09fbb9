/*
 * Inflates or wraps the ys_activity_change_member layout with a LinearLayout root. bind finds a
 * RecyclerView, a back ImageView and a select TextView in that order, and the binding keeps them
 * as public fields so callers can reach them without further lookups. A missing child stops bind
 * with a NullPointerException naming its id. The private constructor runs only after every lookup
 * returned a view.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YsActivityChangeMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ImageView tvBackView;

  @NonNull
  public final TextView tvSelect;

  private YsActivityChangeMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull ImageView tvBackView, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvBackView = tvBackView;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityChangeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityChangeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent set the root's LayoutParams while
    // bind still receives the LinearLayout root.
    View root = inflater.inflate(R.layout.ys_activity_change_member, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityChangeMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_back_view;
      ImageView tvBackView = ViewBindings.findChildViewById(rootView, id);
      if (tvBackView == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException only after
      // all three ids were found.
      return new YsActivityChangeMemberBinding((LinearLayout) rootView, rvContent, tvBackView,
          tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
