/*
 * Inflates or wraps the yh_invite_view_pop layout. The inflate overloads create the tree and pass
 * its root to bind. bind confirms eight required child ids in order and only then builds the
 * binding around the root. If a lookup fails, bind skips the later ones and throws a
 * NullPointerException built from the first missing id's resource name. A view from another source
 * can go straight to bind if it is a ConstraintLayout that contains every id.
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbenix.com.R;

public final class YhInviteViewPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private YhInviteViewPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mInviteCopy, @NonNull LinearLayout mInviteJoin,
      @NonNull TextView mInviteLocalUrl, @NonNull ImageView mInviteQrImg,
      @NonNull TextView mInviteRoomId, @NonNull TextView mInviteRoomName,
      @NonNull TextView mInviteScan, @NonNull ConstraintLayout mInviteView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhInviteViewPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that attach the root themselves; no parent shapes its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhInviteViewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here, without attaching, sizes the root's LayoutParams for that container
    // while still returning the layout root itself.
    View root = inflater.inflate(R.layout.yh_invite_view_pop, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent despite the
      // @Nullable mark.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhInviteViewPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in declaration order: if m_invite_copy and m_invite_join exist but
    // m_invite_local_url does not, the block exits with id set to R.id.m_invite_local_url and the
    // remaining five are never searched.
    missingId: {
      id = R.id.m_invite_copy;
      LinearLayout mInviteCopy = ViewBindings.findChildViewById(rootView, id);
      if (mInviteCopy == null) {
        break missingId;
      }

      id = R.id.m_invite_join;
      LinearLayout mInviteJoin = ViewBindings.findChildViewById(rootView, id);
      if (mInviteJoin == null) {
        break missingId;
      }

      id = R.id.m_invite_local_url;
      TextView mInviteLocalUrl = ViewBindings.findChildViewById(rootView, id);
      if (mInviteLocalUrl == null) {
        break missingId;
      }

      id = R.id.m_invite_qr_img;
      // The QR image is looked up under R.id.m_invite_qr_img; that id, not the variable name, is
      // what the layout must define.
      ImageView mInviteQrImg = ViewBindings.findChildViewById(rootView, id);
      if (mInviteQrImg == null) {
        break missingId;
      }

      id = R.id.m_invite_room_id;
      TextView mInviteRoomId = ViewBindings.findChildViewById(rootView, id);
      if (mInviteRoomId == null) {
        break missingId;
      }

      id = R.id.m_invite_room_name;
      TextView mInviteRoomName = ViewBindings.findChildViewById(rootView, id);
      if (mInviteRoomName == null) {
        break missingId;
      }

      id = R.id.m_invite_scan;
      TextView mInviteScan = ViewBindings.findChildViewById(rootView, id);
      if (mInviteScan == null) {
        break missingId;
      }

      id = R.id.m_invite_view;
      ConstraintLayout mInviteView = ViewBindings.findChildViewById(rootView, id);
      if (mInviteView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; another type passes every id check and then throws
      // ClassCastException here.
      return new YhInviteViewPopBinding((ConstraintLayout) rootView, mInviteCopy, mInviteJoin,
          mInviteLocalUrl, mInviteQrImg, mInviteRoomId, mInviteRoomName, mInviteScan, mInviteView);
    }
    // Resolves the failing id to its resource name for the message, e.g.
    // "com.fenbenix.com:id/m_invite_scan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
