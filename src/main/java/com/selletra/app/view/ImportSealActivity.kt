/*
 * Loads the "photo" extra through ImageUtils.compress with 600 and 600 into seal, which the matte
 * handler replaces and the confirm handler writes out. matte averages the four corner pixels as
 * the background colour. Every pixel whose RGB distance from that colour is below 96 becomes
 * transparent in a new ARGB_8888 bitmap. The layout is shared with PhotoEditActivity, so its
 * cancel button is hidden here.
 */
package com.selletra.app.view

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.listener.ImportSealClickListener
import com.selletra.app.R
import utils.ImageUtils
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * Makes a seal from a picked photo (extra "photo"): Matte clears its background, Confirm keeps it as a
 * PNG in filesDir/seal, where the sign screen lists the seals for placing.
 */
class ImportSealActivity : BaseActivity() {
    private val image by lazy { findViewById<ImageView>(R.id.image) }
    /**
     * Set in initView before any button can reach the handlers that read it.
     */
    private lateinit var seal: Bitmap

    override fun initView() {
        setContentView(R.layout.activity_photo_edit)
        findViewById<View>(R.id.cancel).visibility = View.GONE
        // The !! throws if the "photo" extra is missing.
        seal = ImageUtils.compress(intent.getStringExtra("photo")!!, 600, 600)
        image.setImageBitmap(seal)
        findViewById<View>(R.id.erase).setOnClickListener(ImportSealClickListener(this, 0))
        findViewById<View>(R.id.ok).setOnClickListener(ImportSealClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onMatteClick(activity: ImportSealActivity, view: View?) {
            // Each tap mattes the bitmap already on screen, not the original photo.
            activity.seal = matte(activity.seal)
            activity.image.setImageBitmap(activity.seal)
        }

        @JvmStatic
        fun onConfirmClick(activity: ImportSealActivity, view: View?) {
            val dir = File(activity.filesDir, "seal").apply { mkdirs() }
            // The millisecond timestamp names the file, so each confirm adds a new seal rather
            // than replacing one.
            FileOutputStream(File(dir, "${System.currentTimeMillis()}.png")).use {
                // PNG keeps the transparent pixels made by matte.
                activity.seal.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            activity.finish()
        }

        /** A copy of bitmap in which the background, the mean colour of its four corners, is transparent. */
        @JvmStatic
        fun matte(bitmap: Bitmap): Bitmap {
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            // Corner indexes in the row-major array: top-left 0, top-right w-1, bottom-left
            // w*(h-1), bottom-right w*h-1. For a 4 by 3 image these are 0, 3, 8 and 11.
            val corners = listOf(pixels[0], pixels[w - 1], pixels[w * (h - 1)], pixels[w * h - 1])
            // Integer division truncates the average, e.g. reds 250, 251, 250 and 252 give 1003 /
            // 4 = 250.
            val r = corners.sumOf { Color.red(it) } / 4
            val g = corners.sumOf { Color.green(it) } / 4
            val b = corners.sumOf { Color.blue(it) } / 4
            for (i in pixels.indices) {
                val p = pixels[i]
                // Sums the absolute red, green and blue differences and ignores alpha. For
                // background (240,240,240), pixel (200,230,250) gives 40+10+10 = 60, below 96, so
                // it turns transparent.
                if (abs(Color.red(p) - r) + abs(Color.green(p) - g) + abs(Color.blue(p) - b) < 96) {
                    pixels[i] = Color.TRANSPARENT
                }
            }
            // The result is a new bitmap; the one passed in is left unchanged.
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        }
    }
}
