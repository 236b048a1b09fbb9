/*
 * Turns a picked PDF into a stored document record and then opens it for signing. show() builds
 * the dialog and sets the name hint from the file name. Tapping OK launches createDocument() on a
 * background coroutine. That method copies the file into app storage, renders a first-page
 * thumbnail, inserts the record, and then, on the main thread, hands the record to SignActivity
 * and finishes the host activity. Stopping the dialog cancels any running job.
 */
package com.selletra.app.view.widget

import util.Base64Encoder
import util.FileCopier
import database.PdfDatabase
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.selletra.app.R
import com.selletra.app.data.Pdf
import com.selletra.app.databinding.DialogDocumentCreatorBinding
import com.selletra.app.view.BaseActivity
import com.selletra.app.view.SignActivity
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentCreatorFromPdfDialog(private val activity: BaseActivity, private val file: File) :
    Dialog(
        activity,
        R.style.document_creator
    ) {
    private val binding by lazy {
        DialogDocumentCreatorBinding.inflate(layoutInflater)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private var job: Job? = null

    private suspend fun createDocument() {
        Log.d("======", "createDocument: ")
        try {
            // The PDF is copied into the app's own files directory under a millisecond-based name,
            // so the record points at a path the app owns rather than at the source file.
            val pdfDir = File(activity.filesDir, "pdf")
            if (!pdfDir.exists()) pdfDir.mkdir()
            val pdfFile = File(pdfDir, "${System.currentTimeMillis()}.pdf")
            FileCopier.copy(file, pdfFile)
            // If the user leaves the field empty, the name falls back to the hint set in show().
            val name = if (TextUtils.isEmpty(binding.documentName.text))
                binding.documentName.hint.toString() else binding.documentName.text.toString()
            val pdfRenderer =
                PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))
            val icon = if (pdfRenderer.pageCount > 0) {
                val page = pdfRenderer.openPage(0)
                // The first page is drawn into a fixed 100×100 bitmap whatever the page's shape; a
                // PDF with zero pages gets the launcher icon instead.
                val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                bitmap
            } else {
                BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
            }
            pdfRenderer.close()
            // One timestamp fills three fields of the record, so they are always equal on
            // creation.
            val currentTimeMillis = System.currentTimeMillis()
            val pdf = Pdf(
                currentTimeMillis,
                name,
                pdfFile.absolutePath,
                currentTimeMillis,
                currentTimeMillis,
                Base64Encoder.toBase64(
                    icon
                )
            )
            Log.d("======", "createDocument: ${icon.width}, ${icon.height}")
            Log.d("======", "createDocument: ${Base64Encoder.toBase64(
                icon
            )}")
            Log.d("======", "createDocument: ${Base64Encoder.toBase64(
                icon
            ).length}")
            PdfDatabase.insertPDF(activity.application, pdf)
            // Dismissing, starting an activity and finishing must happen on the main thread,
            // because GlobalScope.launch runs this coroutine on a background dispatcher.
            withContext(Dispatchers.Main) {
                dismiss()
                context.startActivity(Intent(context, SignActivity::class.java).apply {
                    putExtra(
                        "pdf",
                        pdf
                    )
                })
                activity.finish()
            }
        } catch (e: Exception) {
            // A failure is shown and the dialog stays open, so the user can try again or cancel.
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, "文档创建失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startJob() {
        // A new job starts only when none exists or the last one has completed, so repeated OK
        // taps during creation are ignored.
        if (job == null || job!!.isCompleted)
            job = GlobalScope.launch {
                createDocument()
            }
    }

    override fun onStop() {
        job?.cancel()
        super.onStop()
    }

    override fun show() {
        // Touching outside cannot close the dialog, so it closes only through its buttons or the
        // code.
        setCanceledOnTouchOutside(false)
        super.show()
        setContentView(binding.root)
        val dotIndex = file.name.lastIndexOf(".")
        // For "contract.v2.pdf" lastIndexOf gives the last dot, so the hint is "contract.v2"; a
        // name with no dot is used whole.
        binding.documentName.hint = if (dotIndex >= 0) file.name.substring(0, dotIndex) else file.name
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.okButton.setOnClickListener {
            startJob()
        }
    }
}
