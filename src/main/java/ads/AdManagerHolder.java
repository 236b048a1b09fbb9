package ads;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Holds the ad SDK's manager for the screens that load ads. */
public final class AdManagerHolder {

    private AdManagerHolder() {
    }

    /** The ad manager, or null where the ad SDK is not available. */
    public static TTAdManager get() {
        // Looked up on every call rather than kept in a field, so it follows the SDK's current
        // state.
        return TTAdSdk.getAdManager();
    }
}
