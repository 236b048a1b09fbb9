package utils;

/**
 * Login and membership state of the photo app, as the last capi/getUserInfo (or login) answer left
 * it in the settings: isLogin, memberStatus (1 member, 0 not or expired).
 */
public final class LoginUtils {

    private LoginUtils() {
    }

    public static boolean isLogin() {
        // A missing isLogin key reads as logged out.
        return PreferenceUtils.getPreferences("isLogin", false);
    }

    /** A logged-in user whose membership is active. */
    public static boolean isVip() {
        // isLogin is tested first, so a memberStatus of 1 left behind after logging out still
        // reads as no membership.
        return isLogin() && PreferenceUtils.getPreferences("memberStatus", 0) == 1;
    }

    /** Whether the app sells membership at all (IS_OPEN_VIP, on unless switched off). */
    public static boolean isOpenVip() {
        return PreferenceUtils.getPreferences("IS_OPEN_VIP", true);
    }

    /** Whether a face swap first compares the new photo with the last one (off unless switched on). */
    public static boolean isOpenFaceCompare() {
        return PreferenceUtils.getPreferences("IS_OPEN_FACE_COMPARE", false);
    }
}
