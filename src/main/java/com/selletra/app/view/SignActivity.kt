package com.selletra.app.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.listener.SignChangeObserver
import app.listener.SignClickListener
import app.model.UserInfo
import com.selletra.app.R
import com.selletra.app.data.Pdf
import com.selletra.app.databinding.ActivitySignBinding
import com.selletra.app.view.widget.DraggableLayout
import com.selletra.app.view.widget.ResizeableImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ImageUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Shows the pages of a document (extra "pdf") and places signatures and seals on them. Sign and Seal open
 * the bottom panel with the kept images of that kind and an "add" cell (a signature comes from a picked
 * photo through PhotoEditActivity, a seal from the seal import). A placed image is dragged and resized
 * on its page; Clear removes the current page's images; Save writes the pages with their images back to
 * the document's file and marks it signed; Back leaves the document as it was.
 */
class SignActivity : BaseActivity() {
    private val binding by lazy { ActivitySignBinding.inflate(layoutInflater) }
    /**
     * The caller must pass a Pdf; a missing extra fails at first use.
     */
    private val pdf by lazy { intent.getSerializableExtra("pdf") as Pdf }

    /** The pages rendered at one pixel per point, set once off the main thread. */
    private val pages = MutableLiveData<List<Bitmap>>()

    /** One view per page: the page image, then one DraggableLayout per placed image. */
    private val pageViews = ArrayList<FrameLayout>()

    /** "sign" or "seal": what the bottom panel lists and adds. */
    private var panelKind = "sign"

    override fun initView() {
        setContentView(binding.root)
        setSnackbarView(binding.snackBarContainer.root)
        with(binding.toolbar.root) {
            title = pdf.showName
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener(SignClickListener(this@SignActivity, 0))
            findViewById<View>(R.id.toolbar_operator).setOnClickListener { save() }
            findViewById<View>(R.id.erase).setOnClickListener(SignClickListener(this@SignActivity, 3))
        }
        binding.seal.setOnClickListener(SignClickListener(this, 1))
        binding.sign.setOnClickListener(SignClickListener(this, 2))
        binding.navigationBottomDetailClose.setOnClickListener { binding.navigationBottomDetail.visibility = View.GONE }
        binding.navigationBottomDetailList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // pageViews fills only when the pages arrive; until then the count reads 0.
                binding.index.text = "${position + 1}/${pageViews.size}"
            }
        })
    }

    override fun initData() {
        // LiveData delivers only while this screen is started; pages posted while it is stopped
        // show when it starts again.
        pages.observe(this, SignChangeObserver(this, 0))
        // Every page is held as a full bitmap at one pixel per point: a 595×842 point page is
        // 595×842 pixels, about 2 MB in ARGB_8888.
        GlobalScope.launch(Dispatchers.IO) {
            val renderer = PdfRenderer(ParcelFileDescriptor.open(File(pdf.path), ParcelFileDescriptor.MODE_READ_ONLY))
            val bitmaps = (0 until renderer.pageCount).map { i ->
                renderer.openPage(i).use { page ->
                    Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                        // The renderer draws only the page's content, so a page with no background
                        // of its own would otherwise stay transparent.
                        it.eraseColor(Color.WHITE)
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
            // PdfRenderer allows one open page at a time; use closes each page before the next
            // opens, and the renderer closes after the last one.
            renderer.close()
            // postValue, because this runs on an IO thread where setting the value directly
            // throws.
            pages.postValue(bitmaps)
        }
    }

    override fun onResume() {
        super.onResume()
        // A seal imported from the panel's "add" cell shows in the list on return.
        if (binding.navigationBottomDetail.visibility == View.VISIBLE) showPanel(panelKind)
    }

    /**
     * Kept images are the files in filesDir/sign or filesDir/seal, ordered by file name; a missing
     * folder gives an empty list.
     */
    private fun kept(kind: String): List<String> =
        File(filesDir, kind).listFiles()?.sortedBy { it.name }?.map { it.absolutePath } ?: emptyList()

    private fun showPanel(kind: String) {
        panelKind = kind
        // Position 0 is the "add" cell, so kept image i sits at position i + 1 and items[it] maps
        // straight back to its file.
        val items = listOf("") + kept(kind)
        binding.navigationBottomDetailList.adapter = PhotoAdapter(items, binding.navigationBottomDetailList.layoutParams.height) {
            if (it == 0) onPickImageClick(this, null) else place(ImageUtils.compress(items[it], 600, 600))
        }
        binding.navigationBottomDetail.visibility = View.VISIBLE
    }

    /** Puts the image in the middle of the current page, a third of the page's width wide. */
    private fun place(image: Bitmap) {
        binding.navigationBottomDetail.visibility = View.GONE
        // Nothing is placed before the pages have arrived.
        val pageView = pageViews.getOrNull(binding.viewPage.currentItem) ?: return
        // A third of the view's width, with height keeping the image's ratio: on a 900 px view a
        // 600×300 image becomes 300×150. The multiplication comes first so integer division loses
        // only the last fraction.
        val width = pageView.width / 3
        val height = width * image.height / image.width
        val stamp = ResizeableImageView(this).apply { setImageView(image) }
        // Centred through top-left margins: the 300×150 image on a 900×1200 view starts at 300,
        // 525.
        stamp.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.TOP or Gravity.START).apply {
            leftMargin = (pageView.width - width) / 2
            topMargin = (pageView.height - height) / 2
        }
        val layout = DraggableLayout(this)
        layout.addView(stamp)
        layout.draggedView = stamp
        // A dragged view keeps its place through later layouts.
        layout.setOnTouchListener(object : DraggableLayout.TouchListener {
            override fun onTouch(event: MotionEvent?, isTouchedWidget: Boolean) {
                // Only the release writes the margins, once per drag.
                if (event?.actionMasked != MotionEvent.ACTION_UP) return
                (stamp.layoutParams as FrameLayout.LayoutParams).apply { leftMargin = stamp.left; topMargin = stamp.top }
            }
        })
        // Each image gets its own full-page layer. Child 0 of a page view stays the page image and
        // children 1 and up are images, which compose and Clear rely on.
        pageView.addView(layout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** The page with its placed images drawn where they show, at the page's own scale. */
    private fun compose(index: Int): Bitmap {
        val pageView = pageViews[index]
        // A mutable copy, so drawing the images never changes the page bitmap that the pager
        // shows.
        val page = pages.value!![index].copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(page)
        // The image view's matrix maps page pixels to view pixels, and its inverse maps an image's
        // box back onto the page. If no inverse exists, toPage stays the identity.
        val toPage = Matrix()
        (pageView.getChildAt(0) as ImageView).imageMatrix.invert(toPage)
        for (i in 1 until pageView.childCount) {
            val stamp = (pageView.getChildAt(i) as DraggableLayout).getChildAt(0) as ResizeableImageView
            // The layer fills the page view, so the image's bounds in its layer are page-view
            // coordinates too.
            val rect = RectF(stamp.left.toFloat(), stamp.top.toFloat(), stamp.right.toFloat(), stamp.bottom.toFloat())
            toPage.mapRect(rect)
            // Filtering smooths the image as it is scaled into the page rect.
            canvas.drawBitmap(stamp.bitmap!!, null, rect, Paint(Paint.FILTER_BITMAP_FLAG))
        }
        return page
    }

    private fun save() {
        // Nothing is saved before the pages have arrived.
        if (pageViews.isEmpty()) return
        // Composing reads view positions, so it runs here on the main thread; only the writing
        // moves to IO.
        val composed = pageViews.indices.map { compose(it) }
        GlobalScope.launch(Dispatchers.IO) {
            val document = PdfDocument()
            composed.forEachIndexed { i, bitmap ->
                val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, i + 1).create())
                page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                document.finishPage(page)
            }
            val file = File(pdf.path)
            // The new PDF is written to a sibling ".tmp" file and then renamed over the document,
            // so a failed write does not touch the old file.
            val written = File(file.path + ".tmp")
            FileOutputStream(written).use { document.writeTo(it) }
            document.close()
            written.renameTo(file)
            pdf.lastModifyTime = System.currentTimeMillis()
            // The list thumbnail is the first signed page scaled to 100×100, whatever the page's
            // ratio.
            pdf.thumbnail = ImageUtils.toBase64(Bitmap.createScaledBitmap(composed[0], 100, 100, true))
            sysApplication.pdfDao.update(pdf)
            sysApplication.pdfDataChanged = true
            // finish must run on the main thread.
            withContext(Dispatchers.Main) { finish() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or edit places nothing.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == 1) {
            // A picked photo is copied, then made into a signature by PhotoEditActivity.
            val photo = File(cacheDir, "picked")
            contentResolver.openInputStream(data.data ?: return)!!.use { input -> photo.outputStream().use { input.copyTo(it) } }
            startActivityForResult(Intent(this, PhotoEditActivity::class.java).putExtra("photo", photo.absolutePath), 2)
        } else if (requestCode == 2) {
            // The edited image goes on the page that is current on return, not necessarily the
            // page current at the pick.
            place(ImageUtils.compress(data.getStringExtra("photo") ?: return, 600, 600))
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: SignActivity, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onSealClick(activity: SignActivity, view: View?) {
            activity.showPanel("seal")
        }

        @JvmStatic
        fun onSignClick(activity: SignActivity, view: View?) {
            activity.showPanel("sign")
        }

        @JvmStatic
        fun onClearClick(activity: SignActivity, view: View?) {
            val pageView = activity.pageViews.getOrNull(activity.binding.viewPage.currentItem) ?: return
            // Keeps child 0, the page image, and removes every image layer; on a page without
            // images this removes nothing.
            pageView.removeViews(1, pageView.childCount - 1)
        }

        @JvmStatic
        fun onPickImageClick(activity: SignActivity, view: View?) {
            if (activity.panelKind == "seal") {
                // Seals come through the photo picker, which returns no result here; onResume
                // refreshes the open panel instead.
                activity.startActivity(Intent(activity, PhotoPickerActivity::class.java).putExtra("isCreatePdf", false))
            } else {
                // Any image the system picker returns starts a signature, handled as request 1.
                activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
            }
        }

        /** The rendered pages arrived: one view each in the pager. */
        @JvmStatic
        fun onPagesRendered(activity: SignActivity, pages: Any?) {
            val bitmaps = pages as List<*>
            // Earlier views are dropped, so a second delivery does not double the pages.
            activity.pageViews.clear()
            bitmaps.forEach { bitmap ->
                activity.pageViews.add(FrameLayout(activity).apply {
                    addView(ImageView(activity).apply { setImageBitmap(bitmap as Bitmap) })
                })
            }
            activity.binding.viewPage.adapter = PageAdapter(activity.pageViews)
            activity.binding.index.text = "1/${bitmaps.size}"
        }

        /** The screen shows nothing of the user. */
        @JvmStatic
        fun onUserInfoChanged(activity: SignActivity, userInfo: UserInfo?) {
        }
    }

    /** Hands each page's own view to the pager, so placed images stay on their page. */
    private class PageAdapter(private val pageViews: List<FrameLayout>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pageViews.size

        /**
         * Holders are empty frames; each page's own view is moved in at bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val pageView = pageViews[position]
            (pageView.parent as? ViewGroup)?.removeView(pageView)
            (holder.itemView as ViewGroup).apply { removeAllViews() }.addView(pageView,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
