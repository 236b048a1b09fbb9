/*
 * A dialog that asks for a document name, then turns the given photo paths into a PDF with one
 * page per existing file, saves it under the app's files directory, records it in PdfDatabase and
 * opens SignActivity with it. The OK button calls startJob(), which runs createDocument() in a
 * background coroutine; onStop() cancels that coroutine. Work that touches views or activities is
 * switched to the main thread. The dialog is dismissed and the host activity finished after a
 * save, and also when no page could be made; on an exception only a toast is shown.
 */
package com.selletra.app.view.widget

import android.app.Dialog
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.selletra.app.R
import com.selletra.app.data.Pdf
import com.selletra.app.databinding.DialogDocumentCreatorBinding
import com.selletra.app.view.BaseActivity
import com.selletra.app.view.SignActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import utils.DateUtils
import utils.ImageUtils
import database.PdfDatabase

class DocumentCreatorDialog(private val activity: BaseActivity,private val photos: ArrayList<String>) : Dialog(activity, R.style.document_creator) {

    companion object {
        private const val TAG = "======"
    }

    private val binding by lazy {
        DialogDocumentCreatorBinding.inflate(layoutInflater)
    }

    override fun show(){
        //点击外部区域不关闭弹窗
        setCanceledOnTouchOutside(false)
        super.show()
        setContentView(binding.root)
        // The dated hint doubles as the default name, read back in createDocument when the field
        // is left empty.
        binding.documentName.hint = "扫描" + DateUtils.output("yyyy-MM-dd")
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.okButton.setOnClickListener {
            Log.d(TAG, "setOnClickListener: 1")
            val text = binding.documentName.text
            Log.d(TAG, "setOnClickListener: 2")
            //为空时使用提示文字作为名称，只含空白字符时不处理
            if (text.isEmpty() || text.isNotBlank()) {
                Log.d(TAG, "setOnClickListener: 3")
                startJob()
            }
        }
    }

    /**
     * Keeps the last launched coroutine so a repeated tap cannot start a second PDF build while
     * one has not completed.
     */
    var job:Job? = null

    private fun startJob() {
        Log.d(TAG, "startJob: 1")
        if (job!=null && !job!!.isCompleted) {
            Log.d(TAG, "startJob: 4")
            return
        }
        Log.d(TAG, "startJob: 2")
        // GlobalScope is not bound to the dialog's lifetime, so onStop() has to cancel this job
        // explicitly.
        job = GlobalScope.launch {
            Log.d(TAG, "startJob: 3")
            createDocument()
        }
    }

    public override fun onStop() {
        job?.cancel()
        super.onStop()
    }

    private suspend fun createDocument() {
        Log.d(TAG, "createDocument: 1")
        val document = PdfDocument()
        val matrix = Matrix()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var pageInfo: PdfDocument.PageInfo
        var page: PdfDocument.Page
        Log.d(TAG, "createDocument: 2")
        var width: Int
        var height: Int
        // Missing paths are skipped but page numbers still follow the list index, so for paths [a,
        // missing, c] the pages are numbered 1 and 3. Each page is sized to the bitmap
        // ImageUtils.compress returns.
        photos.forEachIndexed { index, it ->
            Log.d(TAG, "createDocument: $it")
            val file = File(it)
            if(file.exists() && file.isFile){
                val bitmap = ImageUtils.compress(it,1000,1000)
                width = bitmap.width
                height = bitmap.height
                pageInfo =
                    PdfDocument.PageInfo.Builder(width, height, index+1).create()
                page = document.startPage(pageInfo)
                page.canvas.drawBitmap(bitmap, matrix, paint)
                document.finishPage(page)
            }
        }
        Log.d(TAG, "createDocument: 3")
        // With no usable photo nothing is written, and both the dialog and the activity are
        // closed.
        if(document.pages.size == 0){
            Log.d(TAG, "createDocument: 4")
            document.close()
            withContext(Dispatchers.Main){
                dismiss()
                activity.finish()
            }
            return
        }
        try {
            Log.d(TAG, "createDocument: 5")
            val outputDirectory = File(activity.filesDir, "pdf")
            if (!outputDirectory.exists()) {
                outputDirectory.mkdir()
            }
            val outputFile =
                File(outputDirectory, "${System.currentTimeMillis()}.pdf")
            Log.d(TAG, "createDocument: ${outputFile.absolutePath}")
            FileOutputStream(outputFile).use { document.writeTo(it) }
            document.close()
            val name = if (TextUtils.isEmpty(binding.documentName.text)) binding.documentName.hint.toString() else binding.documentName.text.toString()
            val time: Long = System.currentTimeMillis()
            // The same timestamp fills three fields, and the thumbnail is made from the first path
            // at 100 by 100.
            val pdf = Pdf(time, name, outputFile.absolutePath, time, time, ImageUtils.toBase64(ImageUtils.compress(photos[0],100,100)))
            PdfDatabase.insertPDF(activity.application,pdf)
            Log.d(TAG, "createDocument: 6")
            withContext(Dispatchers.Main){
                Log.d(TAG, "createDocument: 7")
                dismiss()
                val intent = Intent(context,SignActivity::class.java)
                intent.putExtra("pdf",pdf)
                context.startActivity(intent)
                activity.finish()
            }
        } catch (e: Exception) {
            Log.d(TAG, "createDocument: ${e.message}")
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, "文档创建失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
