/*
 * LinearLayout base that stores the context and then calls the overridable initViews hook from
 * both constructors.
 */
package com.fenbenix.com.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class YSSimpleLinearLayout extends LinearLayout
{
    public Context context;
    public View inflatedView;

    public YSSimpleLinearLayout(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    public YSSimpleLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Assigned before initViews so subclasses can inflate with it.
        this.context = context;
        initViews();
    }

    public void initViews()
    {
    }
}
