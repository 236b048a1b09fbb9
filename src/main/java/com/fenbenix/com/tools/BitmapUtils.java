package com.fenbenix.com.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/** Bitmap helpers of the AI photo screen: Base64 in and out, and scaling to a size. */
public final class BitmapUtils {
    private BitmapUtils() {}

    /**
     * A string that is not Base64 throws here. Bytes that are no image make the decode return
     * null.
     */
    public static Bitmap stringToBitmap(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The bitmap scaled to width x height, or null when there is none. */
    public static Bitmap resizeBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) return null;
        // createScaledBitmap rejects sizes of 0 or less, so a size that rounds to 0 (e.g. 0.4)
        // becomes 1.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true);
    }

    /** The bitmap as a JPEG in Base64, or null when there is none. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90. Any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // DEFAULT breaks lines, unlike the NO_WRAP of FileUtils.imageToBase64.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
