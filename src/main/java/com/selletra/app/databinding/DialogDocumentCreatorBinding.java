/*
 * Binds the dialog_document_creator layout and exposes its cancel and OK buttons and its document
 * name field, along with the root ConstraintLayout. inflate creates the view tree and hands it to
 * bind. bind looks up six children by ID in a fixed order and builds the binding only if every one
 * exists; otherwise it throws with the missing resource name.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

public final class DialogDocumentCreatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText documentName;

  @NonNull
  public final Button okButton;

  /**
   * Three of the six looked-up views (the background, bottom line and title) are taken here but
   * not kept in fields, so only cancelButton, documentName and okButton are reachable directly.
   */
  private DialogDocumentCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull View dialogDocumentCreatorBackground,
      @NonNull View dialogDocumentCreatorBottomLine, @NonNull TextView dialogDocumentCreatorTitle,
      @NonNull EditText documentName, @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.documentName = documentName;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the layout root gets no parent-generated
    // layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only on request, which keeps the value passed to
    // bind the layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_document_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentCreatorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // names the failing view. For example, if R.id.document_name is absent, the cancel, divider
    // and title lookups succeed and the thrown message names document_name.
    missingId: {
      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The view found under R.id.divider_horizontal is held as dialogDocumentCreatorBackground,
      // and the one under R.id.divider_vertical is held as dialogDocumentCreatorBottomLine.
      id = R.id.divider_horizontal;
      View dialogDocumentCreatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (dialogDocumentCreatorBackground == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dialogDocumentCreatorBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogDocumentCreatorBottomLine == null) {
        break missingId;
      }

      id = R.id.document_creator_title;
      TextView dialogDocumentCreatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogDocumentCreatorTitle == null) {
        break missingId;
      }

      id = R.id.document_name;
      EditText documentName = ViewBindings.findChildViewById(rootView, id);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout; any other root type ends in a
      // ClassCastException here rather than the missing-ID message.
      return new DialogDocumentCreatorBinding((ConstraintLayout) rootView, cancelButton,
          dialogDocumentCreatorBackground, dialogDocumentCreatorBottomLine,
          dialogDocumentCreatorTitle, documentName, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
