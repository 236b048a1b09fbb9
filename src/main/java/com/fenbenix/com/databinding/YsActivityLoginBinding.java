/*
 * Binds a layout whose root is a LinearLayout and keeps only that root as a field. bind first
 * confirms that nine child ids exist, in the order written, and throws NullPointerException naming
 * the first one missing. Both inflate overloads inflate the layout and then hand the result to
 * bind, so both enforce the same presence checks.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YsActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so a binding exists only after all nine children were found; of the arguments, only
   * rootView is stored.
   */
  private YsActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout formRow,
      @NonNull ImageView logoImage, @NonNull ImageView closeImage,
      @NonNull ImageView headerImage, @NonNull LinearLayout headerLayout,
      @NonNull RelativeLayout usernameLayout, @NonNull RelativeLayout passwordLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YsActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YsActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root itself, not parent, is returned to bind.
    View root = inflater.inflate(2131558724, parent, false);
    // Attaching is manual, and it requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YsActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the lookup that came back null. Example: with
    // formRow, logoImage and closeImage present but headerImage absent, the exception names
    // headerImage's resource and the later lookups are skipped.
    missingId: {
      id = 2131362301;
      // The generic result is cast to LinearLayout on assignment; a different view class under
      // this id throws ClassCastException.
      LinearLayout formRow = ViewBindings.findChildViewById(rootView, id);
      if (formRow == null) {
        break missingId;
      }

      id = 2131362884;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362886;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131362898;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362937;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362966;
      RelativeLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = 2131363058;
      RelativeLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131363061;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363062;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a LinearLayout.
      return new YsActivityLoginBinding((LinearLayout) rootView, formRow, logoImage,
          closeImage, headerImage, headerLayout, usernameLayout, passwordLayout, titleText,
          subtitleText);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
