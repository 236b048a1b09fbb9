package com.selletra.app.view

import android.content.Intent
import android.provider.OpenableColumns
import com.selletra.app.view.widget.DocumentCreatorFromPdfDialog
import java.io.File

/**
 * Asks the system for a PDF file, copies it under its own name to the cache and hands it to
 * DocumentCreatorFromPdfDialog; closes when nothing is picked or the dialog goes away.
 */
class ImportActivity : BaseActivity() {
    override fun initView() {
        // No layout: the screen only waits for the picker's result under request code 1.
        startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/pdf"), 1)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled or empty result: there is nothing to import.
        if (resultCode != RESULT_OK || uri == null) {
            finish()
            return
        }
        // Display name from the provider, else the URI's last path segment after its last '/':
        // "primary:Download/a.pdf" gives "a.pdf".
        val name = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment!!.substringAfterLast('/')
        // A file of the same name already in cacheDir is overwritten.
        val file = File(cacheDir, name)
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        // Any dismissal, saved or not, closes this screen.
        DocumentCreatorFromPdfDialog(this, file).apply { setOnDismissListener { finish() } }.show()
    }
}
