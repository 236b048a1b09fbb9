package utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.webkit.WebSettings;

/**
 * App-wide switches and facts: the VIP and ad gates (ads show only when membership is sold, the ad
 * view is on and the user has no active membership), the invite switch, the device's advertising
 * id and the WebView user agent, and the running Application.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The running Application (as the framework knows it), for helpers that have no context. */
    @SuppressLint("PrivateApi")
    public static Application getApp() {
        try {
            // A hidden framework call made by reflection. Any reflective failure becomes an
            // IllegalStateException.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }

    public static boolean isOpenVip() {
        return LoginUtils.isOpenVip();
    }

    public static boolean isOpenAdView() {
        // Both switches are on when nothing has been stored.
        return PreferenceUtils.getPreferences("IS_OPEN_AD_VIEW", true);
    }

    public static boolean isVipAvailable() {
        return LoginUtils.isVip();
    }

    public static boolean isOpenInvite() {
        return PreferenceUtils.getPreferences("IS_OPEN_INVITE", true);
    }

    /**
     * The advertising id (OAID). It comes from the phone maker's identifier service, which this
     * build does not include, so it is empty; the request still carries the field.
     */
    public static String getDeviceOAID() {
        return "";
    }

    public static String getWebViewUA() {
        try {
            return WebSettings.getDefaultUserAgent(getApp());
        } catch (RuntimeException e) {
            // getDefaultUserAgent can throw when WebView is unavailable. The JVM's http.agent
            // property, or "", is used instead.
            return System.getProperty("http.agent", "");
        }
    }
}
