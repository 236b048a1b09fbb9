/*
 * Binds the dialog_notice layout: a LinearLayout root holding agree and disagree buttons and a
 * content text. Inflation hands the fresh tree to bind, which requires all three children and
 * throws a NullPointerException naming the first absent ID.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button disagreeButton;

  /**
   * All three children are stored, so callers reach the buttons and text directly without further
   * lookups.
   */
  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button agreeButton,
      @NonNull TextView contentText, @NonNull Button disagreeButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.disagreeButton = disagreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only on request, so bind gets the layout root
    // even when a parent is given; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order agree, dialog_notice_content, disagree. id is updated before each
    // one, so a break leaves it pointing at the ID that failed.
    missingId: {
      id = R.id.agree;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.dialog_notice_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.disagree;
      Button disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogNoticeBinding((LinearLayout) rootView, agreeButton, contentText,
          disagreeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
