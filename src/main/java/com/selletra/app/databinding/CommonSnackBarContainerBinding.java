/*
 * Wraps a layout whose only exposed view is its ConstraintLayout root. The activity bindings above
 * use it as a nested binding, passing it the view they find under snack_bar_container.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selletra.app.R;

public final class CommonSnackBarContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private CommonSnackBarContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSnackBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSnackBarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes parent supply layout parameters only; the root is added by hand
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_snack_bar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks no child ids. A null rootView throws NullPointerException with the message rootView. A
   * root that is not a ConstraintLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static CommonSnackBarContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonSnackBarContainerBinding((ConstraintLayout) rootView);
  }
}
