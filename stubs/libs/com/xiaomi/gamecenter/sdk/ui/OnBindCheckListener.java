// Stand-in for the Xiaomi game SDK's bind check listener (not served).
package com.xiaomi.gamecenter.sdk.ui;

public interface OnBindCheckListener {
    void onBindError(String message);

    void onBound();

    void onNeedBind();
}
