package com.selletra.app.util

import android.graphics.Bitmap
import android.util.SparseArray

/** The Files list's decoded thumbnails, by data index. */
class BitmapCache {
    private val bitmaps = SparseArray<Bitmap>()

    fun bitmap(i: Int): Bitmap? = bitmaps.get(i)

    /** Stores b under i and hands it back. */
    fun bitmap(i: Int, b: Bitmap?): Bitmap? {
        if (b == null) bitmaps.remove(i) else bitmaps.put(i, b)
        return b
    }

    fun clear() = bitmaps.clear()
}
