/*
 * While noScroll is set, the pager neither intercepts nor consumes touches. Swipes then reach its
 * children, or nothing, instead of turning pages.
 */
package com.fenbenix.com.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be switched off (setNoScroll(true)); pages then change only in code. */
public class YSNoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public YSNoScrollViewPager(Context context) {
        super(context);
    }

    public YSNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When noScroll is true the super call is skipped, so the pager's drag tracking never
        // starts.
        return !noScroll && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noScroll && super.onTouchEvent(event);
    }
}
