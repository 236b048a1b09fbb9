package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.selletra.app.R;

/**
 * Binding for the widget_toolbar layout; it has no child views, so it holds just the root.
 */
public final class WidgetToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  private WidgetToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    // Typed as Toolbar, so callers get the toolbar without a cast.
    return rootView;
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only check.
    if (rootView == null) {
      // Reached only when a caller passes null despite @NonNull.
      throw new NullPointerException("rootView");
    }

    // The root must be a Toolbar; screens pass the included view here.
    return new WidgetToolbarBinding((Toolbar) rootView);
  }
}
