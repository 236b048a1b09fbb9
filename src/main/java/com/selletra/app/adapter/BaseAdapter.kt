/*
 * Base RecyclerView adapter that wires each row's click and long click to optional listeners,
 * passing the position mapped through realPosition. Subclasses build holders in initViewHolder,
 * and onCreateViewHolder attaches listeners once per holder. onBindViewHolder attaches them again
 * on each bind. Listener fields are read only when a click happens, so they can be set or replaced
 * after rows exist.
 */
package com.selletra.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<T: RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    var onItemClickListener: OnItemClickListener? = null
    var onItemLongClickListener: OnItemLongClickListener? = null

    abstract fun initViewHolder(parent: ViewGroup, viewType: Int): T

    /**
     * Hook for subclasses whose adapter positions differ from their data positions; by default
     * position 3 maps to 3.
     */
    open fun realPosition(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: T, position: Int) {
        // These listeners replace the ones set in onCreateViewHolder and, like them, read the
        // holder's position at click time.
        holder.itemView.setOnClickListener {
            // If the holder has been removed, adapterPosition is RecyclerView.NO_POSITION (-1),
            // and it reaches realPosition unchanged.
            onItemClickListener?.onItemClick(it.context, realPosition(holder.adapterPosition))
        }
        holder.itemView.setOnLongClickListener {
            // Returning false when no listener is set leaves the long press unconsumed.
            if (onItemLongClickListener == null) false
            else (onItemLongClickListener?.onItemLongClick(it.context, realPosition(holder.adapterPosition)) ?: false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): T {
        val viewHolder = initViewHolder(parent, viewType)
        viewHolder.itemView.setOnClickListener { it ->
            onItemClickListener?.onItemClick(it.context, realPosition(viewHolder.adapterPosition))
        }
        viewHolder.itemView.setOnLongClickListener { it ->
            if (onItemLongClickListener == null) false
            else (onItemLongClickListener?.onItemLongClick(it.context, realPosition(viewHolder.adapterPosition)) ?: false)
        }
        return viewHolder
    }

    interface OnItemClickListener {
        fun onItemClick(context: Context, position: Int)
    }

    interface OnItemLongClickListener {
        /**
         * Return true to consume the long click; false lets the view treat it as not handled.
         */
        fun onItemLongClick(context: Context, position: Int): Boolean
    }
}
