/*
 * Binds the fragment_files layout on a ConstraintLayout root. The layout holds a RecyclerView
 * list, a floating ConstraintLayout, and text views for a default title, a selected-count title,
 * cancel and select-all. Callers inflate a new tree or bind an existing view. bind resolves the
 * six children in order and either returns a binding holding each one in a public field or throws
 * naming the first missing ID.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the IDs here: cancelText comes from R.id.cancel, fileList from
   * R.id.list, and selectedCountTitleText from R.id.selected_count_title.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView defaultTitleText;

  /**
   * This field is found by R.id.floatView and typed as ConstraintLayout; a view with that ID but
   * of another type would fail the assignment cast in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout floatView;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView selectedCountTitleText;

  private FragmentFilesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView defaultTitleText, @NonNull ConstraintLayout floatView,
      @NonNull RecyclerView fileList, @NonNull TextView selectAllText,
      @NonNull TextView selectedCountTitleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.defaultTitleText = defaultTitleText;
    this.floatView = floatView;
    this.fileList = fileList;
    this.selectAllText = selectAllText;
    this.selectedCountTitleText = selectedCountTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout_ attributes produce no params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but not attached, keeping root
    // as the fragment_files top view that bind expects.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that was sought, so the code
    // after the block reports exactly that view.
    missingId: {
      id = R.id.cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.defaultTitle;
      TextView defaultTitleText = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitleText == null) {
        break missingId;
      }

      id = R.id.floatView;
      ConstraintLayout floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.selected_count_title;
      TextView selectedCountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the six found children are passed in the same order
      // the constructor assigns them to fields.
      return new FragmentFilesBinding((ConstraintLayout) rootView, cancelText, defaultTitleText,
          floatView, fileList, selectAllText, selectedCountTitleText);
    }
    // This is reached only through a break; the full resource name makes the exception message
    // identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
