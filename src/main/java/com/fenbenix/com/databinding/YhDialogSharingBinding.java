/*
 * Inflates or wraps the yh_dialog_sharing layout. Both inflate overloads build the view tree and
 * pass its root to bind. bind checks six required child ids in a fixed order, then wraps the root
 * in a binding whose getRoot returns it. bind also works on a view inflated elsewhere, as long as
 * that view is a ConstraintLayout holding all six ids. Callers get either a finished binding or an
 * exception naming the first absent id, never a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YhDialogSharingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private YhDialogSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mSharingLayout, @NonNull LinearLayout mSharingLine,
      @NonNull ImageView mSharingTop, @NonNull TextView mSharingTv,
      @NonNull LinearLayout mShruingLine2, @NonNull LinearLayout mShruingLine3) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhDialogSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhDialogSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // but leaves attaching to the step below, so bind receives the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.yh_dialog_sharing, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhDialogSharingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.m_sharing_layout;
      ConstraintLayout mSharingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSharingLayout == null) {
        break missingId;
      }

      id = R.id.m_sharing_line;
      LinearLayout mSharingLine = ViewBindings.findChildViewById(rootView, id);
      if (mSharingLine == null) {
        break missingId;
      }

      id = R.id.m_invite_qr_img;
      ImageView mSharingTop = ViewBindings.findChildViewById(rootView, id);
      if (mSharingTop == null) {
        break missingId;
      }

      id = R.id.m_sharing_tv;
      TextView mSharingTv = ViewBindings.findChildViewById(rootView, id);
      if (mSharingTv == null) {
        break missingId;
      }

      id = R.id.m_shruing_line2;
      LinearLayout mShruingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (mShruingLine2 == null) {
        break missingId;
      }

      id = R.id.m_shruing_line3;
      LinearLayout mShruingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (mShruingLine3 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // only after all six lookups have passed.
      return new YhDialogSharingBinding((ConstraintLayout) rootView, mSharingLayout, mSharingLine,
          mSharingTop, mSharingTv, mShruingLine2, mShruingLine3);
    }
    // Example: if m_sharing_layout exists but m_sharing_line does not, id still holds
    // R.id.m_sharing_line here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
