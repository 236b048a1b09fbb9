/*
 * Draws a bitmap stretched over the view, a red frame, and a filled square in the bottom-right
 * corner. A drag that starts near that corner resizes the view by rewriting its layout params. The
 * current left and top become margins, and the height comes from the bitmap's aspect ratio. The
 * cast means the parent must supply MarginLayoutParams.
 */
package com.selletra.app.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.selletra.app.R
import com.selletra.app.databinding.WidgetResizeableImageViewBinding

class ResizeableImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_resizeable_image_view, null)
    }

    constructor(context: Context) : this(context, null)

    private val binding by lazy { WidgetResizeableImageViewBinding.bind(this) }

    /** The image, drawn over the whole view; null until setImageView. */
    var bitmap: Bitmap? = null
        private set

    /**
     * Handle size in pixels, 24dp; at density 3 this is 72px. The touch zone is a full handle
     * square, but only half of one is painted.
     */
    private val handle = 24 * resources.displayMetrics.density

    private val paint = Paint().apply { color = Color.RED; strokeWidth = 2f }

    private var resizing = false

    fun setImageView(bitmap: Bitmap) {
        this.bitmap = bitmap
        invalidate()
    }

    /** The image, a frame around it and the resize handle in the bottom-right corner. */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A null source rect draws the whole bitmap, scaled to fill the view whatever its aspect
        // ratio.
        bitmap?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
        // The single Paint serves both outline and fill, so its style is set before each draw.
        paint.style = Paint.Style.STROKE
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(width - handle / 2, height - handle / 2, width.toFloat(), height.toFloat(), paint)
    }

    /**
     * A touch that starts on the handle resizes the view, keeping the image's shape and the view's
     * place; any other touch is left to the parent DraggableLayout, which moves the view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // For a 300×200 view with a 72px handle, the zone starts at x 228 and y 128, so a
                // down at (240, 130) starts a resize.
                resizing = event.x >= width - handle && event.y >= height - handle
                // Keeps the parent from intercepting the rest of this gesture, so the resize is
                // not taken over as a drag.
                if (resizing) parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (resizing) {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                // Copying the current position into the margins keeps the top-left corner in place
                // when the new size is laid out.
                lp.leftMargin = left
                lp.topMargin = top
                // Width follows the finger's x inside the view and is never less than two handles:
                // x = 90 with a 72px handle gives 144.
                lp.width = Math.max(handle.toInt() * 2, event.x.toInt())
                // With a bitmap, integer division keeps its shape: a 400×300 bitmap at width 200
                // gives 200*300/400 = 150. Without one, the finger's y is used with the same
                // minimum.
                lp.height = bitmap?.let { lp.width * it.height / it.width } ?: Math.max(handle.toInt() * 2, event.y.toInt())
                // Reassigning layoutParams requests a new layout at the changed size.
                layoutParams = lp
            }
            else -> if (resizing) {
                resizing = false
                return true
            }
        }
        // Returning false for touches outside the handle lets them fall through to the parent.
        return resizing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

}
