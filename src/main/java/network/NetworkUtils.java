package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the active network as the HTTP code needs it. A carrier WAP access point (its name
 * ends in "wap") is a private network behind a gateway; the "ctwap" one goes through a proxy.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, the same as no active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static boolean isType(Context context, int type) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == type;
    }

    public static boolean isWifi(Context context) {
        return isType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobile(Context context) {
        return isType(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static String apn(Context context) {
        NetworkInfo info = active(context);
        // info is read only when isMobile holds, which needs a connected active network. Only a
        // mobile network gives an access point name here.
        String apn = isMobile(context) ? info.getExtraInfo() : null;
        // A missing name becomes empty, so off mobile both tests below are false.
        return apn == null ? "" : apn.toLowerCase();
    }

    public static boolean isPrivateNetwork(Context context) {
        String apn = apn(context);
        // ctwap also ends in wap, but it counts as proxied, not private.
        return apn.endsWith("wap") && !shouldUseProxy(context);
    }

    public static boolean shouldUseProxy(Context context) {
        return apn(context).equals("ctwap");
    }

    public static boolean checkNetworkState(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }
}
