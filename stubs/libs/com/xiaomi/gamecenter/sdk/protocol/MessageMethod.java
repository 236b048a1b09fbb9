// Stand-in for the Xiaomi game SDK's request method (not served).
package com.xiaomi.gamecenter.sdk.protocol;

public enum MessageMethod {
    GET, POST
}
