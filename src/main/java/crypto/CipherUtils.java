/*
 * Uses one AES/ECB/PKCS5Padding transform in run for all three entry points, with a new Cipher for
 * each call. encryptWithKey takes raw key bytes and returns raw bytes. encrypt and decrypt take
 * the key as UTF-8 text and carry the cipher text as Base64.
 */
package crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) over a 16, 24 or 32 byte key; the String forms carry the cipher text
 * as Base64 through ByteEncoder.
 */
public final class CipherUtils {
    private CipherUtils() {
    }

    private static byte[] run(int mode, byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    public static byte[] encryptWithKey(String plain, byte[] key) throws Exception {
        return run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8), key);
    }

    public static String encrypt(byte[] plain, String key) throws Exception {
        return ByteEncoder.encode(run(Cipher.ENCRYPT_MODE, plain, key.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String encoded, String key) throws Exception {
        // Reverses encrypt only: it expects Base64 text, not the raw bytes that encryptWithKey
        // returns.
        byte[] plain = run(Cipher.DECRYPT_MODE, ByteEncoder.decode(encoded), key.getBytes(StandardCharsets.UTF_8));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
