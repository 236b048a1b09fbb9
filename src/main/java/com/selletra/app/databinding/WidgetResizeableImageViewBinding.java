package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selletra.app.R;

/**
 * Binding for the widget_resizeable_image_view layout; it has no child views, so it holds just
 * the root, typed as a plain View because ResizeableImageView binds itself.
 */
public final class WidgetResizeableImageViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Only bind creates instances, so rootView is never null here.
   */
  private WidgetResizeableImageViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetResizeableImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetResizeableImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_resizeable_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetResizeableImageViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only check.
    if (rootView == null) {
      // Reached only by callers that ignore @NonNull, such as Java code passing null.
      throw new NullPointerException("rootView");
    }

    // No cast is made, so a root of any View type is accepted.
    return new WidgetResizeableImageViewBinding(rootView);
  }
}
