/*
 * Builds typed handles to the views of one inflated layout whose root is a RelativeLayout, so
 * callers can reach its children without their own findViewById calls. Either inflate overload
 * inflates the layout resource and hands the new view to bind. A caller that already holds the
 * inflated view can call bind directly. bind looks up each required child by resource ID in a
 * fixed order and passes the results to the private constructor, which copies them into public
 * final fields. A missing child aborts the whole bind with a NullPointerException naming that ID's
 * resource, so every field of a returned binding comes from a lookup that was checked for null.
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

/**
 * Instances cannot change once built, since every field is final and set once in the constructor.
 * The only way to get one is bind, called directly or through inflate.
 */
public final class YsActivityVipBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to RelativeLayout; getRoot returns this same reference.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    /**
     * The LinearLayout fields follow bind's lookup order, so linearLayout1 holds the first
     * LinearLayout bind finds and linearLayout4 the last.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final RelativeLayout relativeLayout6;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final RelativeLayout relativeLayout7;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView21;

    /**
     * Arguments arrive positionally in the order bind looks them up. Many of them share a type, so
     * swapping two of the same type still compiles but silently binds the wrong views. Keep this
     * parameter list and the call in bind in step.
     */
    private YsActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView0,
            @NonNull TextView textView0, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull LinearLayout linearLayout0, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3, @NonNull TextView textView1, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull RelativeLayout relativeLayout0,
            @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
            @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
            @NonNull RelativeLayout relativeLayout5, @NonNull TextView textView8, @NonNull TextView textView9,
            @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull TextView textView13, @NonNull RelativeLayout relativeLayout6, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
            @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView20,
            @NonNull TextView extraTextView, @NonNull TextView textView21) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        // The layout parameters are numbered from 0 while the fields start at 1, so linearLayout0
        // lands in field linearLayout1 and so on. bind passes its local linearLayout1 into the
        // linearLayout0 slot, which keeps the names aligned from lookup to field.
        this.linearLayout1 = linearLayout0;
        this.linearLayout2 = linearLayout1;
        this.linearLayout3 = linearLayout2;
        this.linearLayout4 = linearLayout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        // The same one-step shift applies to the RelativeLayout group: parameter relativeLayout0
        // feeds field relativeLayout1, up to relativeLayout5 into relativeLayout6.
        this.relativeLayout1 = relativeLayout0;
        this.relativeLayout2 = relativeLayout1;
        this.relativeLayout3 = relativeLayout2;
        this.relativeLayout4 = relativeLayout3;
        this.relativeLayout5 = relativeLayout4;
        this.relativeLayout6 = relativeLayout5;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        // Parameter relativeLayout6, which sits after textView13, receives the view bind found
        // under its local relativeLayout7 and stores it in the field of that name.
        this.relativeLayout7 = relativeLayout6;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same root object on every call, not a new view or a copy.
        return rootView;
    }

    /**
     * Yields a detached view: with no parent the root gets no layout params from a container and
     * is not added to any hierarchy.
     */
    @NonNull
    public static YsActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the inflated root, and attachToParent decides whether the
     * root is also added to it. A true attachToParent needs a non-null parent, since addView is
     * called on it directly.
     */
    @NonNull
    public static YsActivityVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view itself, so the call returns
        // the layout's own root rather than parent, and bind below always receives that root.
        View root = inflater.inflate(2131558732, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root may already
        // have been added to parent.
        return bind(root);
    }

    /**
     * Each lookup stores its ID in id before searching. A null result breaks out of the labelled
     * block with id still holding that ID, and the code after the block turns it into a resource
     * name for the exception. Lookups run in order, so when several views are missing the message
     * names only the first in this sequence.
     */
    @NonNull
    public static YsActivityVipBinding bind(@NonNull View rootView) {
        int id;
        // The block ends in a return, so control can only get past it through one of the breaks,
        // which always means a lookup failed.
        missingId: {
            id = 2131362846;
            // The result type comes from the assignment target. A view that exists under this ID
            // but is not an ImageView fails here with ClassCastException instead of taking the
            // missing-ID path.
            ImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
            if (imageView0 == null) {
                break missingId;
            }

            // This view is required like every other lookup. If it is absent, the bind fails with
            // this ID in the message.
            id = 2131362847;
            TextView textView0 = ViewBindings.findChildViewById(rootView, id);
            if (textView0 == null) {
                break missingId;
            }

            id = 2131362849;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = 2131362874;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131362888;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = 2131362833;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = 2131362908;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            // Each lookup is an independent search, so reordering these blocks only changes which
            // missing ID is reported first, as long as the constructor call keeps its argument
            // order.
            id = 2131362932;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = 2131362933;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = 2131362941;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = 2131362944;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = 2131362949;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = 2131362951;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = 2131362955;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = 2131362956;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = 2131362957;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = 2131362958;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = 2131362959;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Here the local names match the field names, not the constructor parameter names,
            // which are shifted down by one.
            id = 2131362971;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = 2131362972;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = 2131362973;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = 2131362974;
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = 2131362975;
            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            id = 2131362976;
            RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout6 == null) {
                break missingId;
            }

            id = 2131363005;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = 2131363010;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = 2131363011;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = 2131363012;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = 2131363013;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = 2131363014;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            // This lookup falls between the textView13 and textView14 groups, and its result must
            // keep that slot in the constructor call below.
            id = 2131363020;
            RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout7 == null) {
                break missingId;
            }

            id = 2131363029;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = 2131363030;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = 2131363031;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = 2131363032;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = 2131363033;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = 2131363034;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = 2131363035;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            // extraTextView sits between textView20 and textView21 both in the lookup sequence and
            // in the constructor's parameter list.
            id = 2131363057;
            TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
            if (extraTextView == null) {
                break missingId;
            }

            id = 2131363063;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The cast to RelativeLayout
            // is where a root of any other type fails, after all child lookups have succeeded.
            return new YsActivityVipBinding((RelativeLayout) rootView, imageView0, textView0, imageView1, imageView2,
                    imageView3, imageView4, imageView5, linearLayout1, linearLayout2, linearLayout3, linearLayout4,
                    textView1, textView2, textView3, textView4, textView5, textView6, textView7, relativeLayout1,
                    relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, textView8,
                    textView9, textView10, textView11, textView12, textView13, relativeLayout7, textView14, textView15,
                    textView16, textView17, textView18, textView19, textView20, extraTextView, textView21);
        }
        // id holds the ID of the lookup that broke out. getResourceName turns it into a
        // package:type/entry name, and throws Resources.NotFoundException instead if the view's
        // Resources do not know that ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers need no null check, but the layout
        // must contain every required ID with the expected view type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
