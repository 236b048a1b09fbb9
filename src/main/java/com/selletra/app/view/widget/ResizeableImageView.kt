package com.selletra.app.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.selletra.app.R
import com.selletra.app.databinding.WidgetResizeableImageViewBinding

class ResizeableImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        // The inflated layout is not attached to this view (null root), and the result is
        // discarded.
        LayoutInflater.from(context).inflate(R.layout.widget_resizeable_image_view, null)
    }

    constructor(context: Context) : this(context, null)

    /**
     * bind(this) runs on first access to binding, not at construction.
     */
    private val bindingLazy = lazy { WidgetResizeableImageViewBinding.bind(this) }
    private val binding by bindingLazy

    fun setImageView(bitmap: Bitmap) {

    }

    /**
     * Size equals super.onMeasure's result; the mode and size read below do not change it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)


    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

}
