package utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Decodes a stored Base64 thumbnail; null when there is none or it is not an image. */
object BitmapParser {
    @JvmStatic
    fun parseBitmap(b64: String?): Bitmap? {
        if (b64.isNullOrEmpty()) return null
        // Malformed Base64 gives null instead of throwing. decodeByteArray also returns null for
        // bytes that are not an image.
        val bytes = try { Base64.decode(b64, Base64.DEFAULT) } catch (e: IllegalArgumentException) { return null }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
