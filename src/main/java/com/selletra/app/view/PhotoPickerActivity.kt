/*
 * photos holds every found image path, and selected holds the chosen subset. The adapter frames a
 * cell when its path is in selected. A tap opens the detail screen with the path and its current
 * selected state, and the returned result adds or removes that path and updates the count on Next.
 * Photos load only once the image-read permission for the device's API level is granted, and a
 * missing permission is requested first.
 */
package com.selletra.app.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selletra.app.R
import java.io.File

/**
 * The gallery: the images in the camera and pictures folders, newest first. A photo opens in
 * PhotoPickerDetailActivity, where it is selected; Next hands the selection to PhotoSortActivity, or
 * with extra isCreatePdf=false the first selected photo to ImportSealActivity.
 */
class PhotoPickerActivity : BaseActivity() {
    private val photos = ArrayList<String>()
    /**
     * Kept in selection order, which is the order passed to the next screen.
     */
    private val selected = ArrayList<String>()
    private val next by lazy { findViewById<Button>(R.id.ok) }
    private val adapter by lazy {
        // Cells are a third of the screen width, matching the three-column grid.
        PhotoAdapter(photos, resources.displayMetrics.widthPixels / 3, { it in selected }) {
            startActivityForResult(Intent(this, PhotoPickerDetailActivity::class.java)
                .putExtra("photo", photos[it]).putExtra("selected", photos[it] in selected), 1)
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_photo_picker)
        findViewById<RecyclerView>(R.id.list).let {
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = adapter
        }
        next.setOnClickListener { onNext() }
        // From API 33, image reading needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) loadPhotos()
        else ActivityCompat.requestPermissions(this, arrayOf(permission), 0x03)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denied or cancelled request leaves the grid empty.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) loadPhotos()
    }

    private fun loadPhotos() {
        photos.clear()
        // maxDepth(2) reaches files in each folder and one subfolder below it: DCIM/Camera/a.jpg
        // is found, but DCIM/a/b/c.jpg is not.
        listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES).forEach { folder ->
            Environment.getExternalStoragePublicDirectory(folder).walk().maxDepth(2)
                .filter { it.isFile && it.extension.lowercase() in listOf("jpg", "jpeg", "png", "webp") }
                .forEach { photos.add(it.absolutePath) }
        }
        // Newest first by file modification time, read from disk for each comparison.
        photos.sortByDescending { File(it).lastModified() }
        adapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Backing out of the detail screen returns no data, so nothing changes.
        val photo = data?.getStringExtra("photo") ?: return
        if (resultCode != RESULT_OK) return
        // Removing first keeps each path in the list at most once; a photo selected again moves to
        // the end.
        selected.remove(photo)
        if (data.getBooleanExtra("selected", false)) selected.add(photo)
        // Shows the selection count on Next, e.g. "Next (3)" when three photos are selected.
        next.text = "${getString(R.string.camera_next)} (${selected.size})"
        adapter.notifyDataSetChanged()
    }

    private fun onNext() {
        // Next does nothing while nothing is selected.
        if (selected.isEmpty()) return
        // A missing isCreatePdf extra counts as true, so by default the selection goes to
        // PhotoSortActivity.
        if (intent.getBooleanExtra("isCreatePdf", true)) {
            startActivity(Intent(this, PhotoSortActivity::class.java).putStringArrayListExtra("photos", selected))
        } else {
            // The seal path takes only selected[0], the earliest photo still selected.
            startActivity(Intent(this, ImportSealActivity::class.java).putExtra("photo", selected[0]))
        }
        // The picker closes, so going back from the next screen skips it.
        finish()
    }
}
