/*
 * Wraps an agreement dialog content layout whose root is a RelativeLayout. inflate creates the
 * view and passes it to bind. bind requires one TextView child by ID and throws a
 * NullPointerException naming that ID if it is absent. Only the root is exposed, through rootView
 * and getRoot().
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YsDialogAgreementContentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    private YsDialogAgreementContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YsDialogAgreementContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YsDialogAgreementContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so the layout root, not parent, is returned and bound. A true
        // attachToParent then adds it, and needs a non-null parent to do so.
        View root = inflater.inflate(2131558735, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YsDialogAgreementContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view found under this ID must be a TextView, or the assignment throws
            // ClassCastException instead of reporting a missing ID.
            id = 2131363028;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; the found TextView is passed in but
            // the binding exposes only the root.
            return new YsDialogAgreementContentBinding((RelativeLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
