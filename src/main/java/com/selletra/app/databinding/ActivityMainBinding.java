/*
 * Gives the main screen typed access to its tab buttons, import entries and snack bar container.
 * inflate builds the activity_main layout and passes its root to bind. bind resolves nine child
 * IDs one after another and fails on the first that is missing. The last of these children is
 * wrapped by its own CommonSnackBarContainerBinding, so its views are reached through that object.
 * After construction the references never change, so the binding must be rebuilt if the tree is
 * replaced.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

/**
 * Binding for the activity_main layout: the Files/Settings tabs (checkable), the import button,
 * the import panel with its four ways in, and the snack bar container.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraImport;

  @NonNull
  public final TextView galleryImport;

  @NonNull
  public final FrameLayout importLayout;

  /**
   * Bound from the ID main_navigation_files; the field name drops the main_ prefix.
   */
  @NonNull
  public final RadioButton navigationFiles;

  /**
   * Bound from main_navigation_import; this is a TextView, unlike the two RadioButton tabs.
   */
  @NonNull
  public final TextView navigationImport;

  /**
   * Bound from main_navigation_setting, which is singular, unlike the field name.
   */
  @NonNull
  public final RadioButton navigationSettings;

  @NonNull
  public final TextView pdfImport;

  @NonNull
  public final TextView sealImport;

  /**
   * Not a view but the binding over the snack_bar_container child, created during bind.
   */
  @NonNull
  public final CommonSnackBarContainerBinding snackBarContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraImport,
      @NonNull TextView galleryImport, @NonNull FrameLayout importLayout,
      @NonNull RadioButton navigationFiles, @NonNull TextView navigationImport,
      @NonNull RadioButton navigationSettings, @NonNull TextView pdfImport,
      @NonNull TextView sealImport, @NonNull CommonSnackBarContainerBinding snackBarContainer) {
    this.rootView = rootView;
    this.cameraImport = cameraImport;
    this.galleryImport = galleryImport;
    this.importLayout = importLayout;
    this.navigationFiles = navigationFiles;
    this.navigationImport = navigationImport;
    this.navigationSettings = navigationSettings;
    this.pdfImport = pdfImport;
    this.sealImport = sealImport;
    this.snackBarContainer = snackBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the ID that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the view that
    // failed.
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

      id = R.id.import_layout;
      FrameLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.main_navigation_files;
      RadioButton navigationFiles = ViewBindings.findChildViewById(rootView, id);
      if (navigationFiles == null) {
        break missingId;
      }

      id = R.id.main_navigation_import;
      TextView navigationImport = ViewBindings.findChildViewById(rootView, id);
      if (navigationImport == null) {
        break missingId;
      }

      // The order of the lookups only decides which missing ID gets reported when several are
      // absent.
      id = R.id.main_navigation_setting;
      RadioButton navigationSettings = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettings == null) {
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

      id = R.id.snack_bar_container;
      View snackBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContainer == null) {
        break missingId;
      }
      // Delegates to the container's own bind, which can throw for views missing inside it.
      CommonSnackBarContainerBinding binding_snackBarContainer = CommonSnackBarContainerBinding.bind(snackBarContainer);

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, cameraImport, galleryImport,
          importLayout, navigationFiles, navigationImport, navigationSettings, pdfImport,
          sealImport, binding_snackBarContainer);
    }
    // Only a break reaches here. The int ID is turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
