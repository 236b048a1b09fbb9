/*
 * Shows the new document's photo paths in a three-column grid where dragging a cell reorders them.
 * The adapter, the drag callback and DocumentCreatorDialog all use the same photos list instance.
 * So a swap in onMove directly changes the page order that Generate hands on. Retry decides from
 * the paths where to send the user back. It then finishes this screen so it does not stay
 * underneath.
 */
package com.selletra.app.view

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.listener.PhotoSortClickListener
import com.selletra.app.R
import com.selletra.app.view.widget.DocumentCreatorDialog
import java.util.Collections

/**
 * The photos of a new document (extra "photos") in page order; a photo is dragged to another place.
 * Generate names and makes the document; Retry goes back to the camera or the gallery they came from.
 */
class PhotoSortActivity : BaseActivity() {
    /**
     * Without the extra the list is empty, the grid shows nothing, and Retry goes to the camera.
     */
    private val photos by lazy { intent.getStringArrayListExtra("photos") ?: ArrayList() }
    /**
     * The cell size is a third of the screen width, to match the three grid columns. The empty
     * lambda means tapping a cell does nothing.
     */
    private val adapter by lazy { PhotoAdapter(photos, resources.displayMetrics.widthPixels / 3) {} }

    override fun initView() {
        setContentView(R.layout.activity_photo_sort)
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
        // All four drag directions are allowed because cells can move across rows as well as
        // within them. The swipe flags are 0, so nothing is swiped away and onSwiped stays empty.
        val directions = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(directions, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // Both this swap and the notify use the same pair of positions, so the list and
                // the grid's animation stay in step.
                Collections.swap(photos, from.adapterPosition, to.adapterPosition)
                adapter.notifyItemMoved(from.adapterPosition, to.adapterPosition)
                // Returning true accepts the move, so the drag continues from the new position.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(list)
        findViewById<View>(R.id.cancel).setOnClickListener(PhotoSortClickListener(this, 0))
        findViewById<View>(R.id.retry).setOnClickListener(PhotoSortClickListener(this, 1))
        findViewById<View>(R.id.ok).setOnClickListener(PhotoSortClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: PhotoSortActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onRetryClick(activity: PhotoSortActivity, view: View?) {
            // The camera keeps its photos in filesDir; gallery photos live elsewhere.
            val fromCamera = activity.photos.all { it.startsWith(activity.filesDir.absolutePath) }
            // all() decides the source. If every path is under filesDir, even when the list is
            // empty, CameraActivity opens. A single gallery path among camera paths sends the user
            // to PhotoPickerActivity.
            val source = if (fromCamera) CameraActivity::class.java else PhotoPickerActivity::class.java
            activity.startActivity(Intent(activity, source))
            activity.finish()
        }

        @JvmStatic
        fun onGenerateClick(activity: PhotoSortActivity, view: View?) {
            // Passes the list in its current, possibly reordered, state.
            DocumentCreatorDialog(activity, activity.photos).show()
        }
    }
}
