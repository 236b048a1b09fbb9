package com.selletra.app.view

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import utils.ImageUtils

/**
 * Square cells of photo files for the picker, the sort screen and the sign screen's panel. A marked
 * photo is framed; an empty path is the "add" cell.
 */
class PhotoAdapter(
    private val photos: List<String>,
    private val size: Int,
    private val marked: (String) -> Boolean = { false },
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = photos.size

    // Each cell is a bare size by size ImageView, cropped to fill.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ImageView
        val photo = photos[position]
        if (photo.isEmpty()) view.setImageResource(android.R.drawable.ic_input_add)
        else view.setImageBitmap(ImageUtils.compress(photo, size, size))
        // Frame width is a twelfth of the cell: 360 px gives 30 px of red padding around the
        // image.
        val frame = if (marked(photo)) size / 12 else 0
        view.setPadding(frame, frame, frame, frame)
        // Reset on every bind, since recycled views keep the last row's padding and colour.
        view.setBackgroundColor(if (frame > 0) Color.RED else Color.TRANSPARENT)
        // Read at click time, so moves are followed; it is NO_POSITION (-1) once the row is
        // removed.
        view.setOnClickListener { onClick(holder.adapterPosition) }
    }
}
