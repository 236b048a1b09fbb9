/*
 * Feeds a RecyclerView with a list of Pdf records, optionally preceded by a header row of import
 * buttons and a top row that holds an empty-state view. The flags showHeader and showTop decide
 * the row count, each position's view type and realPosition, which turns an adapter position back
 * into an index into data. Every click and bind path goes through realPosition before it reads
 * data or bitmapCache. Holders are built in initViewHolder, item handlers are attached in
 * onCreateViewHolder, and onBindViewHolder fills each row. Edit mode collapses the header and
 * shows checkboxes whose state is written back into the Pdf objects.
 */
package com.selletra.app.adapter

import utils.BitmapParser
import utils.TimeFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selletra.app.data.Pdf
import com.selletra.app.databinding.ItemFilesBinding
import com.selletra.app.databinding.ItemFilesHeaderBinding
import com.selletra.app.databinding.ItemFilesTopBinding
import com.selletra.app.util.BitmapCache

class FilesAdapter(
    private val data: List<Pdf>,
    private val bitmapCache: BitmapCache
) : BaseAdapter<FilesAdapter.ViewHolder>() {
    /**
     * Both flags start false and are set only together, by addHeaderAndTopView; nothing here
     * clears them.
     */
    private var showHeader: Boolean = false
    private var showTop: Boolean = false
    /**
     * Read when rows are bound and when they are clicked; setting it triggers no rebind here.
     */
    var isEditMode: Boolean = false
    var onSendClickListener: OnSendClickListener? = null
    var onDelClickListener: OnDelClickListener? = null
    var onHeaderButtonsClickListener: OnHeaderButtonsClickListener? = null
    /** Told after a row's box is ticked or cleared. */
    var onCheckedChangeListener: (() -> Unit)? = null

    fun addHeaderAndTopView() {
        showHeader = true
        showTop = true
        // The two new rows take positions 0 (header) and 1 (top), and the data rows after them
        // shift down by two.
        notifyItemRangeInserted(0, 2)
    }

    override fun getItemCount(): Int {
        return when {
            (showHeader && showTop) -> data.size + 2
            (!showHeader && !showTop) -> data.size
            else -> data.size + 1
        }
    }

    /**
     * With both rows shown and three Pdfs, position 0 gives 1 (header), position 1 gives 2 (top),
     * and positions 2 to 4 give 0 (data row).
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            (!showHeader && !showTop) -> 0
            position == 0 -> 1
            position == 1 -> 2
            else -> 0
        }
    }

    /**
     * With both rows shown, adapter position 3 maps to data index 1; with neither shown the
     * position is already the index.
     */
    override fun realPosition(position: Int): Int {
        return when {
            (showHeader && showTop) -> position - 2
            (!showHeader && !showTop) -> position
            else -> position - 1
        }
    }

    override fun initViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when {
            // Each header button passes the clicked View to the matching callback, and a null
            // listener makes the tap do nothing.
            showHeader && viewType == 1 -> {
                HeaderViewHolder(parent).apply {
                    binding.cameraImport.setOnClickListener {
                        onHeaderButtonsClickListener?.onCameraImportButtonClick(it)
                    }
                    binding.galleryImport.setOnClickListener {
                        onHeaderButtonsClickListener?.onGalleryImportButtonClick(it)
                    }
                    binding.pdfImport.setOnClickListener {
                        onHeaderButtonsClickListener?.onPdfImportButtonClick(it)
                    }
                    binding.sealImport.setOnClickListener {
                        onHeaderButtonsClickListener?.onSealImportButtonClick(it)
                    }
                }
            }

            showTop && viewType == 2 -> {
                TopViewHolder(parent)
            }

            else -> {
                NormalViewHolder(parent).apply {
                    binding.sendIcon.setOnClickListener {
                        // adapterPosition is read when the tap happens, not when the holder is
                        // made, so a recycled holder reports its current row.
                        onSendClickListener?.onSend(realPosition(adapterPosition))
                    }
                    binding.deleteIcon.setOnClickListener {
                        onDelClickListener?.onDel(realPosition(adapterPosition))
                    }
                }
            }
        }
    }

    /** Tapping the empty-state view asks the list to load again. */
    var onEmptyClickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Click, long-click and checkbox handlers are attached only to view type 0; header and top
        // rows never forward item clicks or touch the data list.
        // The holder gets its view type only after this method returns, so the argument is read.
        if (viewType == 0) {
            holder.itemView.setOnClickListener {
                // Taps on a row are dropped while in edit mode, so only the checkbox reacts then.
                if (!isEditMode) {
                    onItemClickListener?.onItemClick(it.context, realPosition(holder.adapterPosition))
                }
            }
            holder.itemView.setOnLongClickListener {
                // Without a long-click listener this returns false, leaving the long press
                // unconsumed.
                return@setOnLongClickListener onItemLongClickListener?.onItemLongClick(it.context, realPosition(holder.adapterPosition)) ?: false
            }
            (holder as NormalViewHolder).binding.checkBox.setOnCheckedChangeListener { view, isChecked ->
                data[realPosition(holder.adapterPosition)].isChecked = isChecked
                // Fires after the Pdf's isChecked is updated, so the callback sees the new
                // selection.
                onCheckedChangeListener?.invoke()
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                //NormalViewHolder
                holder as NormalViewHolder
                holder.binding.nameText.text = data[realPosition(position)].showName
                holder.binding.timeText.text = TimeFormatter.output("yyyy-MM-dd HH:mm:ss", data[realPosition(position)].lastModifyTime)
                // A record whose modify time still equals its create time gets the disabled label;
                // any later change gets the enabled one.
                if (data[realPosition(position)].createTime == data[realPosition(position)].lastModifyTime) {
                    holder.binding.stateText.isEnabled = false
                    holder.binding.stateText.text = "未签"
                } else {
                    holder.binding.stateText.isEnabled = true
                    holder.binding.stateText.text = "已签"
                }
                // The cache is keyed by data index, not adapter position. On a miss the thumbnail
                // is parsed and stored, and the value returned by the two-argument call is what is
                // shown.
                val bitmap = if (bitmapCache.bitmap(realPosition(position)) == null) {
                    bitmapCache.bitmap(realPosition(position), BitmapParser.parseBitmap(data[realPosition(position)].thumbnail))
                } else {
                    bitmapCache.bitmap(realPosition(position))
                }
                holder.binding.thumbnail.setImageBitmap(bitmap)
                if (isEditMode) {
                    holder.binding.checkBox.visibility = View.VISIBLE
                    // On a recycled holder whose box state differs, this fires the listener from
                    // onCreateViewHolder, which writes the same value back and calls
                    // onCheckedChangeListener.
                    holder.binding.checkBox.isChecked = data[realPosition(position)].isChecked
                } else {
                    holder.binding.checkBox.visibility = View.GONE
                }
            }
            1 -> {
                //HeaderViewHolder
                holder as HeaderViewHolder
                // Height is forced to 0 and then back to WRAP_CONTENT along with the visibility,
                // so the header takes up no space in edit mode.
                if (isEditMode) {
                    holder.binding.root.visibility = View.GONE
                    holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
                        height = 0
                    }
                } else {
                    holder.binding.root.visibility = View.VISIBLE
                    holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            }
            2 -> {
                //TopViewHolder
                holder as TopViewHolder
                // The empty-state listener is set again on every bind, so a listener assigned
                // after creation takes effect at the next bind.
                holder.binding.noData.setOnClickListener(onEmptyClickListener)
                if (data.size > 0) {
                    holder.binding.noData.visibility = View.GONE
                } else {
                    holder.binding.noData.visibility = View.VISIBLE
                }
            }
        }
    }

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each holder inflates its own binding by default, with the parent's context and attachToRoot
     * false.
     */
    class NormalViewHolder(parent: ViewGroup, val binding: ItemFilesBinding = ItemFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : ViewHolder(binding.root)

    class HeaderViewHolder(parent: ViewGroup, val binding: ItemFilesHeaderBinding = ItemFilesHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : ViewHolder(binding.root)

    class TopViewHolder(parent: ViewGroup, val binding: ItemFilesTopBinding = ItemFilesTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : ViewHolder(binding.root)

    /**
     * Receives a data index already adjusted by realPosition, not an adapter position.
     */
    interface OnSendClickListener {
        fun onSend(position: Int)
    }

    /**
     * Like onSend, the position passed here is an index into data.
     */
    interface OnDelClickListener {
        fun onDel(position: Int)
    }

    /**
     * Has one callback per header button, each given the tapped View.
     */
    interface OnHeaderButtonsClickListener {
        fun onCameraImportButtonClick(view: View)
        fun onGalleryImportButtonClick(view: View)
        fun onPdfImportButtonClick(view: View)
        fun onSealImportButtonClick(view: View)
    }
}
