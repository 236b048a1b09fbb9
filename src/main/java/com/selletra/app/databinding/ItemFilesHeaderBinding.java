/*
 * Holds the header row's root LinearLayout and its four import TextViews, found by ID. inflate
 * builds the view from R.layout.item_files_header and may add it to parent. It then calls bind,
 * which looks the children up in a fixed order. The first ID that is not found stops the search,
 * and its resource name goes into a NullPointerException. The fields are final and are set once by
 * the private constructor.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

/**
 * Binding for the header row of the document list, holding the four ways to import.
 */
public final class ItemFilesHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cameraImport;

  @NonNull
  public final TextView galleryImport;

  @NonNull
  public final TextView pdfImport;

  @NonNull
  public final TextView sealImport;

  /**
   * Only bind calls this, and only after all four lookups have found their views.
   */
  private ItemFilesHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraImport,
      @NonNull TextView galleryImport, @NonNull TextView pdfImport, @NonNull TextView sealImport) {
    this.rootView = rootView;
    this.cameraImport = cameraImport;
    this.galleryImport = galleryImport;
    this.pdfImport = pdfImport;
    this.sealImport = sealImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_files_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemFilesHeaderBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, with id still naming
    // the view that failed. For example, if gallery_import is absent, camera_import is found, then
    // id becomes R.id.gallery_import and the message names that resource.
    missingId: {
      id = R.id.camera_import;
      TextView cameraImport = ViewBindings.findChildViewById(rootView, id);
      if (cameraImport == null) {
        break missingId;
      }

      id = R.id.gallery_import;
      TextView galleryImport = ViewBindings.findChildViewById(rootView, id);
      if (galleryImport == null) {
        break missingId;
      }

      id = R.id.pdf_import;
      TextView pdfImport = ViewBindings.findChildViewById(rootView, id);
      if (pdfImport == null) {
        break missingId;
      }

      id = R.id.seal_import;
      TextView sealImport = ViewBindings.findChildViewById(rootView, id);
      if (sealImport == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFilesHeaderBinding((LinearLayout) rootView, cameraImport, galleryImport,
          pdfImport, sealImport);
    }
    // getResourceName turns the int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
