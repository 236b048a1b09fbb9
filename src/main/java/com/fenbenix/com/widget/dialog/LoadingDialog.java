package com.fenbenix.com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import utils.ScreenUtils;

public class LoadingDialog extends Dialog
{
    public Context context = null;

    public TextView titleView;
    public YSLoadingView loadingView;

    public LoadingDialog(Context paramContext)
    {
        super(paramContext);
        this.context = paramContext;
        init();
    }

    public LoadingDialog(Context paramContext, long paramLong, YSLoadingView.OnDoneListener paramOnDoneListener)
    {
        super(paramContext);
        this.context = paramContext;
        // The view starts from the speed given here, and the listener receives onDone once
        // progress passes 100.
        initSpeed(paramLong, paramOnDoneListener);
    }

    private void init()
    {
        initWindow();
        // dialog layout holding the loading view and the title text
        View localView = View.inflate(this.context, 2131558743, null);
        this.loadingView = ((YSLoadingView)localView.findViewById(2131362965));
        this.titleView = ((TextView)localView.findViewById(2131363007));
        setContentView(localView);
    }

    private void initSpeed(long paramInt, YSLoadingView.OnDoneListener paramOnDoneListener)
    {
        initWindow();
        View localView = View.inflate(this.context, 2131558743, null);
        this.loadingView = ((YSLoadingView)localView.findViewById(2131362965));
        this.titleView = ((TextView)localView.findViewById(2131363007));
        setContentView(localView);
        this.loadingView.setSpeedAdd(paramInt);
        this.loadingView.setListener(paramOnDoneListener);
    }

    private void initWindow()
    {
        // These are the platform constants for no title bar (1), full-screen flag (1024) and
        // centered gravity (17).
        requestWindowFeature(1);
        setCanceledOnTouchOutside(false);
        Window localWindow = getWindow();
        localWindow.getDecorView().setPadding(0, 0, 0, 0);
        localWindow.setFlags(1024, 1024);
        localWindow.setBackgroundDrawableResource(2131231806);
        localWindow.setGravity(17);
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // The dialog takes 90% of the screen width. On a 1080-pixel-wide screen that is 972.
        localLayoutParams.width = (9 * ScreenUtils.getScreenWidth(getContext()) / 10);
        localWindow.setAttributes(localLayoutParams);
    }

    @Override
    public void cancel()
    {
        // The progress task is stopped before dismissing, because it reposts itself independently
        // of the dialog.
        this.loadingView.cancel();
        dismiss();
    }

    public void setLimit(int paramInt)
    {
        // Limit changes are dropped while the dialog is not showing.
        if (isShowing())
            this.loadingView.setLimit(paramInt);
    }

    public void setNormLimit(int paramInt)
    {
        if (isShowing())
            this.loadingView.setNormLimit(paramInt);
    }

    public void setProgressCurrent(int paramInt)
    {
        // Unlike the other setters, this one applies even when the dialog is not showing, so it
        // can preset the starting value before show().
        this.loadingView.setCurrent(paramInt);
    }

    public void setViewProgress(int paramInt)
    {
        if (isShowing())
            this.loadingView.setViewProgress(paramInt);
    }

    public void show(String paramString)
    {
        this.titleView.setText(paramString);
        // The task is started before show(). Its first tick runs once the view is attached and
        // shown.
        this.loadingView.start();
        show();
    }


    public void show(String paramString, int paramInt)
    {
        this.titleView.setText(paramString);
        this.loadingView.setTimeDelay(paramInt);
        this.loadingView.start();
        show();
    }

    /**
     * The first call shows the dialog. Later calls only move the limit, so passing 100 drives the
     * bar to completion.
     */
    public void showMessage(String paramString, int paramInt)
    {
        if (!isShowing())
        {
            this.titleView.setText(paramString);
            this.loadingView.start();
            show();
        }
        else
        {
            this.loadingView.setNormLimit(paramInt);
        }
    }

    /**
     * This does not start the automatic task, so the percentage shown is exactly what the caller
     * passes.
     */
    public void showViewProgress(String paramString, int paramInt)
    {
        if (!isShowing())
        {
            this.titleView.setText(paramString);
            this.loadingView.setViewProgress(paramInt);
            show();
        }
        else
        {
            this.loadingView.setViewProgress(paramInt);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning false without calling super means key presses, including Back, are not handled
        // here.
        return false;
    }

}
