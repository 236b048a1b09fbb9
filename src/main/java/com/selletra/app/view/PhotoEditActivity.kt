/*
 * Loads the "photo" extra through ImageUtils.compress with 600 and 600 into photo, the bitmap
 * shown and later saved. Erase reuses ImportSealActivity.matte, and the screen shares the seal
 * screen's layout. Done writes the current bitmap to a new file and returns its absolute path.
 */
package com.selletra.app.view

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.listener.PhotoEditClickListener
import com.selletra.app.R
import utils.ImageUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a picked photo (extra "photo") into a signature: its background can be cleared; Done keeps it
 * as a PNG in filesDir/sign and returns that path as extra "photo"; Back returns nothing.
 */
class PhotoEditActivity : BaseActivity() {
    private val image by lazy { findViewById<ImageView>(R.id.image) }
    /**
     * Set in initView before any button handler can read it.
     */
    private lateinit var photo: Bitmap

    override fun initView() {
        setContentView(R.layout.activity_photo_edit)
        photo = ImageUtils.compress(intent.getStringExtra("photo")!!, 600, 600)
        image.setImageBitmap(photo)
        findViewById<View>(R.id.erase).setOnClickListener {
            // Each tap mattes the current bitmap again, not the original photo.
            photo = ImportSealActivity.matte(photo)
            image.setImageBitmap(photo)
        }
        findViewById<View>(R.id.cancel).setOnClickListener(PhotoEditClickListener(this, 0))
        findViewById<View>(R.id.ok).setOnClickListener(PhotoEditClickListener(this, 1))
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: PhotoEditActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onDoneClick(activity: PhotoEditActivity, view: View?) {
            // mkdirs creates filesDir/sign when needed; the millisecond timestamp gives each
            // signature its own file.
            val file = File(File(activity.filesDir, "sign").apply { mkdirs() }, "${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { activity.photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The absolute path lets the caller open the PNG directly.
            activity.setResult(RESULT_OK, Intent().putExtra("photo", file.absolutePath))
            activity.finish()
        }
    }
}
