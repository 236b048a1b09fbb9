package crypto;

import android.util.Base64;

/**
 * Turns bytes into text for requests and back: Base64 on one line.
 */
public final class ByteEncoder {
    private ByteEncoder() {
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the text on one line, without the line break the default inserts every 76
        // characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    static byte[] decode(String text) {
        // Surrounding whitespace is trimmed; text that is not valid Base64 throws
        // IllegalArgumentException.
        return Base64.decode(text.trim(), Base64.NO_WRAP);
    }
}
