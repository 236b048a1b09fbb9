/*
 * Lets the user drag one child anywhere over a FrameLayout and tells an optional listener whether
 * each touch lands on that child. Touch events pass through onInterceptTouchEvent and then
 * onTouchEvent, and both hand them to a lazily built ViewDragHelper. Its callback captures only
 * draggedView and leaves the position unclamped. draggedView defaults to the first inflated child
 * but can be reassigned at any time; while it is null no drag starts and the listener is never
 * called.
 */
package com.selletra.app.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.customview.widget.ViewDragHelper

class DraggableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Created on first use. The callback reads draggedView at capture time, so a new value applies
     * to the next drag without rebuilding the helper.
     */
    private val dragHelper: ViewDragHelper by lazy {
        val callback: ViewDragHelper.Callback = object : ViewDragHelper.Callback() {
            // Returning the proposed coordinates unchanged lets the child move past the layout's
            // edges on either axis.
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                return left
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                return top
            }

            override fun onViewPositionChanged(
                changedView: View,
                left: Int,
                top: Int,
                dx: Int,
                dy: Int
            ) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                // Overwrites any earlier tag with the new position as text, e.g. "40,-12".
                changedView.tag = "$left,$top"
            }


            // Only the current draggedView can be captured, so touches on other children never
            // start a drag.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return draggedView == child
            }

            override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
                super.onViewCaptured(capturedChild, activePointerId)
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
            }

            override fun onViewDragStateChanged(state: Int) {
                super.onViewDragStateChanged(state)
            }
        }
        ViewDragHelper.create(this, callback)
    }

    var draggedView: View? = null

    private var touchListener: TouchListener? = null

    /**
     * Picks the first child declared in XML as the default drag target; with no children
     * draggedView stays null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            draggedView = getChildAt(0)
        }
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    /**
     * Every event is consumed, even while disabled, so none reaches the parent; when disabled, the
     * helper and the listener are skipped.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return true
        dragHelper.processTouchEvent(event)
        touchListener?.let { listener ->
            draggedView?.let {
                // Edges count as inside: for a child at left 10 and right 110, x = 110 reports
                // true and x = 111 reports false. Both values are in this layout's coordinates, so
                // the test follows the child after it is dragged.
                if (event.x < it.left || event.x > it.right || event.y < it.top || event.y > it.bottom) {
                    listener.onTouch(event, false)
                } else {
                    listener.onTouch(event, true)
                }
            }
        }
        return true
    }

    /**
     * Overload for this class's TouchListener; it is separate from any View.OnTouchListener set
     * through the inherited method.
     */
    fun setOnTouchListener(listener: TouchListener?) {
        touchListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    interface TouchListener {
        fun onTouch(event: MotionEvent?, isTouchedWidget: Boolean)
    }
}
