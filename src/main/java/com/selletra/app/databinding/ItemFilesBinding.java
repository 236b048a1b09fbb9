/*
 * Gives one document row typed access to its seven child views. inflate builds item_files and
 * calls bind. bind finds each child by ID in a fixed order and throws at the first missing one. A
 * row built this way can be rebound later by passing its root view to bind again, which repeats
 * the lookups.
 */
package com.selletra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selletra.app.R;

/**
 * Binding for one document row: thumbnail, name, time, signed state, send, delete and the
 * selection check box.
 */
public final class ItemFilesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the ID check.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * A TextView bound from the ID delete, not an ImageView as the field name might suggest.
   */
  @NonNull
  public final TextView deleteIcon;

  @NonNull
  public final TextView nameText;

  /**
   * A TextView bound from the ID send.
   */
  @NonNull
  public final TextView sendIcon;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView timeText;

  private ItemFilesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView deleteIcon, @NonNull TextView nameText, @NonNull TextView sendIcon,
      @NonNull TextView stateText, @NonNull ImageView thumbnail, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deleteIcon = deleteIcon;
    this.nameText = nameText;
    this.sendIcon = sendIcon;
    this.stateText = stateText;
    this.thumbnail = thumbnail;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no layout params from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_files, parent, false);
    // Needs a non-null parent when true; otherwise this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesBinding bind(@NonNull View rootView) {
    // After a failed lookup this holds the ID that was not found.
    int id;
    // Every break leaves id set to the ID of the lookup that failed, which the lines below report.
    missingId: {
      id = R.id.check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.send;
      TextView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFilesBinding((LinearLayout) rootView, checkBox, deleteIcon, nameText, sendIcon,
          stateText, thumbnail, timeText);
    }
    // Only reached after a break. It turns the int ID into package:id/name form, for example
    // com.selletra.app:id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
