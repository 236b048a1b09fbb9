package com.fenbenix.com.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class YSSimpleLinearLayout extends LinearLayout
{
    public Context context;
    public View inflatedView;

    public YSSimpleLinearLayout(Context paramContext)
    {
        super(paramContext);
        new AtomicBoolean(false);
        this.context = paramContext;
        // This runs inside the superclass constructor, so an override in a subclass executes
        // before that subclass's own field initializers. In YSLoadingView, step, timeDelay and
        // progressTask are not yet assigned at that point.
        initViews();
    }

    public YSSimpleLinearLayout(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
        new AtomicBoolean(false);
        this.context = paramContext;
        initViews();
    }

    /**
     * Subclasses inflate their layout here. The base class adds no children.
     */
    public void initViews()
    {
    }
}
