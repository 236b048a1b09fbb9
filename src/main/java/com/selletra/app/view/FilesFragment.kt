/*
 * load queries every stored Pdf on a worker thread and posts the result to pdfViewModel.pdfList.
 * The observer copies the rows into data, the list FilesAdapter also holds, empties the thumbnail
 * cache and redraws. Header buttons call performClick on the main screen's matching import views,
 * so those views' handlers do the importing. Edit mode is the adapter's isEditMode flag plus each
 * Pdf's isChecked, and leaving it unchecks every row. onResume reloads when the application's
 * pdfDataChanged flag is set.
 */
package com.selletra.app.view

import app.listener.FilesClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selletra.app.adapter.BaseAdapter
import com.selletra.app.adapter.FilesAdapter
import com.selletra.app.data.Pdf
import com.selletra.app.databinding.ActivityMainBinding
import com.selletra.app.databinding.FragmentFilesBinding
import com.selletra.app.util.BitmapCache
import com.selletra.app.viewmodel.PdfViewModel
import java.io.File
import kotlin.concurrent.thread

/**
 * The Files tab: the stored documents, with the main screen's four imports as its header. A tap
 * opens a document for signing, a long press enters the edit mode (select, select all); send and
 * delete act on one row.
 */
class FilesFragment(private val mainBinding: ActivityMainBinding) : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * on the !!.
     */
    private var _binding: FragmentFilesBinding? = null
    private val binding: FragmentFilesBinding get() = _binding!!
    /**
     * The same instance is handed to FilesAdapter, and the callbacks below index it with the
     * position they receive.
     */
    private val data = ArrayList<Pdf>()
    /**
     * Thumbnails are keyed by data index, so the cache is emptied whenever data is replaced, or
     * old bitmaps would show against new rows.
     */
    private val bitmapCache = BitmapCache()
    private val adapter by lazy { FilesAdapter(data, bitmapCache) }
    /**
     * Scoped to this fragment, so pdfList lives as long as the fragment rather than its view.
     */
    private val pdfViewModel by lazy { ViewModelProvider(this).get(PdfViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initView() {
        super.initView()
        binding.fileList.layoutManager = LinearLayoutManager(context)
        binding.fileList.adapter = adapter
        adapter.addHeaderAndTopView()
        adapter.onEmptyClickListener = FilesClickListener(this, 1)
        adapter.onHeaderButtonsClickListener = object : FilesAdapter.OnHeaderButtonsClickListener {
            // Each header button replays a click on the main screen's view of the same name,
            // reusing its handler.
            override fun onCameraImportButtonClick(view: View) { mainBinding.cameraImport.performClick() }
            override fun onGalleryImportButtonClick(view: View) { mainBinding.galleryImport.performClick() }
            override fun onPdfImportButtonClick(view: View) { mainBinding.pdfImport.performClick() }
            override fun onSealImportButtonClick(view: View) { mainBinding.sealImport.performClick() }
        }
        adapter.onSendClickListener = object : FilesAdapter.OnSendClickListener {
            override fun onSend(position: Int) = send(data[position])
        }
        adapter.onDelClickListener = object : FilesAdapter.OnDelClickListener {
            override fun onDel(position: Int) = delete(data[position])
        }
        adapter.onItemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(context: Context, position: Int) {
                // The Pdf travels as the "pdf" extra, which requires Pdf to be Parcelable or
                // Serializable for this putExtra call.
                startActivity(Intent(context, SignActivity::class.java).putExtra("pdf", data[position]))
            }
        }
        adapter.onItemLongClickListener = object : BaseAdapter.OnItemLongClickListener {
            override fun onItemLongClick(context: Context, position: Int): Boolean {
                setEditMode(true)
                // The true result reports the long press as handled.
                return true
            }
        }
        adapter.onCheckedChangeListener = { showSelectedCount() }
        binding.cancelText.setOnClickListener { setEditMode(false) }
        binding.selectAllText.setOnClickListener {
            // Toggles the whole list. If any row is unchecked, all become checked; otherwise all
            // become unchecked. For example, 3 rows with 2 checked gives all = true and 3 checked;
            // a second tap gives 0.
            val all = data.any { !it.isChecked }
            data.forEach { it.isChecked = all }
            // A full refresh, since any row's check state may have changed.
            adapter.notifyDataSetChanged()
            showSelectedCount()
        }
        // Bound to viewLifecycleOwner, so the observer is removed with the view and never touches
        // a cleared binding.
        pdfViewModel.pdfList.observe(viewLifecycleOwner) { onFilesChanged(this, it) }
        load()
    }

    override fun onResume() {
        super.onResume()
        // A document stored by an import screen sets the flag; the list reloads on return.
        if (application.pdfDataChanged) {
            // The flag is cleared before loading, so one change causes one reload.
            application.pdfDataChanged = false
            load()
        }
    }

    private fun load() {
        // The DAO is fetched on the main thread; only the query runs on the worker.
        val dao = application.pdfDao
        // postValue is used because LiveData's setValue must not be called off the main thread;
        // the observer then runs on the main thread.
        thread { pdfViewModel.pdfList.postValue(dao.all()) }
    }

    private fun setEditMode(editMode: Boolean) {
        adapter.isEditMode = editMode
        // Checks are cleared only when leaving edit mode; entering it keeps the current checks.
        if (!editMode) data.forEach { it.isChecked = false }
        binding.defaultTitleText.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.cancelText.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.selectAllText.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.selectedCountTitleText.visibility = if (editMode) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        // Refreshes the title so the count is correct as soon as edit mode opens.
        showSelectedCount()
    }

    private fun showSelectedCount() {
        // Counts checked rows at call time; called after each check change, select all, mode
        // change, and reload while in edit mode.
        binding.selectedCountTitleText.text = "已选择${data.count { it.isChecked }}项"
    }

    /** Offers the document's file to other apps through the app's FileProvider. */
    private fun send(pdf: Pdf) {
        // getUriForFile throws IllegalArgumentException unless a FileProvider with the authority
        // packageName + ".fileprovider" is declared and covers the file's folder.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(pdf.path))
        val intent = Intent(Intent.ACTION_SEND).setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, pdf.showName))
    }

    /** Removes the document from the store and its file from the disk, then reloads the list. */
    private fun delete(pdf: Pdf) {
        val dao = application.pdfDao
        thread {
            // The row is removed first, then the file, then the table is queried again, so the
            // posted list no longer holds the deleted document.
            dao.delete(pdf)
            File(pdf.path).delete()
            pdfViewModel.pdfList.postValue(dao.all())
        }
    }

    companion object {
        @JvmStatic
        fun onFilesChanged(fragment: FilesFragment, list: List<Pdf>) = with(fragment) {
            // The list is replaced in place because the adapter holds this same list object.
            data.clear()
            data.addAll(list)
            bitmapCache.clear()
            adapter.notifyDataSetChanged()
            // The count is refreshed only in edit mode, since only setEditMode shows the count
            // title.
            if (adapter.isEditMode) showSelectedCount()
        }

        /** Retry and empty-state retry both load the stored documents again. */
        @JvmStatic
        fun onRetryClick(fragment: FilesFragment, view: View) = fragment.load()

        @JvmStatic
        fun onEmptyRetryClick(fragment: FilesFragment, view: View) = fragment.load()

    }
}
