/*
 * Inflates or wraps the yh_item_rule_list layout, whose root is a LinearLayoutCompat. The inflate
 * overloads create the tree and pass its root to bind. bind takes the root itself as the rule
 * layout, then requires three child ids before building the binding. The first missing id is
 * reported through a NullPointerException.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YhItemRuleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  private YhItemRuleListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat mRuleLayout, @NonNull TextView mRuleTextView,
      @NonNull TextView mRuleTitle, @NonNull RelativeLayout mRuleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YhItemRuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhItemRuleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that fit parent,
    // which matters for rows placed in a list container.
    View root = inflater.inflate(R.layout.yh_item_rule_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhItemRuleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The root doubles as the rule layout and needs no lookup. A root of another type throws
      // ClassCastException here, before any id is checked, so that failure never produces the
      // missing-view message.
      LinearLayoutCompat mRuleLayout = (LinearLayoutCompat) rootView;

      id = R.id.m_Rule_TextView;
      // Example: a layout with m_Rule_title and m_Rule_View but no m_Rule_TextView stops at this
      // first lookup, and the message names m_Rule_TextView.
      TextView mRuleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mRuleTextView == null) {
        break missingId;
      }

      id = R.id.m_Rule_title;
      TextView mRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mRuleTitle == null) {
        break missingId;
      }

      id = R.id.m_Rule_View;
      RelativeLayout mRuleView = ViewBindings.findChildViewById(rootView, id);
      if (mRuleView == null) {
        break missingId;
      }

      return new YhItemRuleListBinding((LinearLayoutCompat) rootView, mRuleLayout, mRuleTextView,
          mRuleTitle, mRuleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
