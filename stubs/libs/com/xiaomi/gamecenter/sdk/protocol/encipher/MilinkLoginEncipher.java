// Stand-in for the Xiaomi game SDK's request signer (not served): HMAC-SHA1 of the data under the
// app key, in lower-case hex.
package com.xiaomi.gamecenter.sdk.protocol.encipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MilinkLoginEncipher {
    public String sign(byte[] data, String key) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
