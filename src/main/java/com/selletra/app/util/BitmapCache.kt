package com.selletra.app.util

import android.graphics.Bitmap
import android.util.SparseArray

/** The Files list's decoded thumbnails, by data index. */
class BitmapCache {
    /**
     * Int keys without boxing; entries stay until removed or cleared, with no size limit.
     */
    private val bitmaps = SparseArray<Bitmap>()

    fun bitmap(index: Int): Bitmap? = bitmaps.get(index)

    /** Stores bitmap under index and hands it back. */
    fun bitmap(index: Int, bitmap: Bitmap?): Bitmap? {
        // Passing null removes the entry, so a later bitmap(index) returns null.
        if (bitmap == null) bitmaps.remove(index) else bitmaps.put(index, bitmap)
        return bitmap
    }

    fun clear() = bitmaps.clear()
}
