/*
 * Shows one photo from the caller's "photo" path and lets the user toggle whether it is selected.
 * The selected field holds the choice. It starts from the caller's extra, and the checkbox only
 * mirrors it. Each of the three buttons gets its own PhotoPickerDetailClickListener code. Done
 * sends the path and the current choice back through setResult, while Back leaves without a
 * result.
 */
package com.selletra.app.view

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.listener.PhotoPickerDetailClickListener
import com.selletra.app.R
import utils.ImageUtils

/** One gallery photo shown large; Select marks it, Done returns extras "photo" and "selected". */
class PhotoPickerDetailActivity : BaseActivity() {
    /**
     * The caller must pass "photo". The !! throws on the first read in initView if it is missing.
     */
    private val photo by lazy { intent.getStringExtra("photo")!! }
    private val select by lazy { findViewById<CheckBox>(R.id.select) }
    private var selected = false

    override fun initView() {
        setContentView(R.layout.activity_photo_picker_detail)
        findViewById<ImageView>(R.id.image).setImageBitmap(ImageUtils.compress(photo, 1000, 1000))
        // A missing extra counts as not selected.
        selected = intent.getBooleanExtra("selected", false)
        select.isChecked = selected
        findViewById<View>(R.id.cancel).setOnClickListener(PhotoPickerDetailClickListener(this, 0))
        select.setOnClickListener(PhotoPickerDetailClickListener(this, 1))
        findViewById<View>(R.id.ok).setOnClickListener(PhotoPickerDetailClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: PhotoPickerDetailActivity, view: View?) {
            // No setResult here, so the caller gets RESULT_CANCELED and keeps its earlier choice.
            activity.finish()
        }

        @JvmStatic
        fun onSelectClick(activity: PhotoPickerDetailActivity, view: View?) {
            // The field is the source of truth. Writing isChecked afterwards keeps the box
            // matching it.
            activity.selected = !activity.selected
            activity.select.isChecked = activity.selected
        }

        @JvmStatic
        fun onDoneClick(activity: PhotoPickerDetailActivity, view: View?) {
            activity.setResult(RESULT_OK, Intent().putExtra("photo", activity.photo).putExtra("selected", activity.selected))
            activity.finish()
        }
    }
}
