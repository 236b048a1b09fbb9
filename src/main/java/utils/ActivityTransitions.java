package utils;

import android.app.Activity;

/** The screen change animation after startActivity. */
public final class ActivityTransitions {
    private ActivityTransitions() {}

    /** Type 1 slides the new screen in from the left; any other type fades. */
    public static void ActivityAnimator(Activity activity, int type) {
        if (type == 1) {
            // This takes effect only when called right after startActivity or finish.
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
