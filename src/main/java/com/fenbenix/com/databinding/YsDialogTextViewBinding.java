/*
 * Binds the ys_dialog_text_view layout, whose root must be a LinearLayout, to a MaterialEditText
 * with id et_input and a YSColorPicker with id ys_color_picker. Both inflate overloads go through
 * bind, which finds the two in that order beneath the root. bind throws NullPointerException
 * naming the first one it cannot find.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.fenbenix.com.R;
import com.fenbenix.com.widget.picker.YSColorPicker;

public final class YsDialogTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private YsDialogTextViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText etInput,
      @NonNull YSColorPicker ysColorPicker) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsDialogTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsDialogTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ys_dialog_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsDialogTextViewBinding bind(@NonNull View rootView) {
    // The first required child that is missing leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.et_input;
      MaterialEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ys_color_picker;
      YSColorPicker ysColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (ysColorPicker == null) {
        break missingId;
      }

      // Returned only when both lookups succeed. A root other than a LinearLayout throws
      // ClassCastException at this cast.
      return new YsDialogTextViewBinding((LinearLayout) rootView, etInput, ysColorPicker);
    }
    // Example: a missing et_input stops the search at once, so ys_color_picker is never looked up
    // and the message names et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
