// Stand-in for the Xiaomi game SDK's payment callback (not served).
package com.xiaomi.gamecenter.sdk.pay;

public interface PayCallback {
    void onResult(int code, String message);

    void onSuccess();

    void onFailure(int errorCode, String message);
}
