/*
 * Inflates an update pop-up layout whose root is a ConstraintLayout and wraps it, following the
 * same inflate-then-bind path as the other bindings here. bind still requires each listed child to
 * exist and to be of its declared type, including a NestedScrollView, a ProgressBar and a Button.
 * It fails with a NullPointerException naming the first missing ID. The binding exposes only the
 * root, so callers reach its children through getRoot().
 */
package com.fenbenix.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YsBaseUpdatePopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private YsBaseUpdatePopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView0,
            @NonNull ImageView imageView1, @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView0,
            @NonNull ProgressBar progressBar, @NonNull TextView textView1, @NonNull ConstraintLayout constraintLayout0,
            @NonNull Button button) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no container layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static YsBaseUpdatePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YsBaseUpdatePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes LayoutInflater return the layout root rather
        // than parent. The optional addView then attaches that root, and a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(2131558733, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YsBaseUpdatePopBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, and the first null result breaks out with id naming that
        // view. A found view of the wrong type throws ClassCastException at its assignment
        // instead.
        int id;
        missingId: {
            id = 2131362864;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131362883;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131362946;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = 2131362947;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131362961;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131363007;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131363009;
            ConstraintLayout constraintLayout0 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout0 == null) {
                break missingId;
            }

            id = 2131363044;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Reached only after all lookups succeed; a root that is not a ConstraintLayout fails
            // here with ClassCastException.
            return new YsBaseUpdatePopBinding((ConstraintLayout) rootView, imageView1, imageView2, nestedScrollView,
                    textView1, progress, textView2, constraintLayout0, button);
        }
        // Converts the failing ID to its resource name for the message; an ID unknown to the
        // view's Resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
