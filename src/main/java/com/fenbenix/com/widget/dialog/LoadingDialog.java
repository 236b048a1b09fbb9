/*
 * Wraps a YSLoadingView and a title TextView in a dialog with no title bar. The dialog is nine
 * tenths of the screen wide and ignores touches outside it. Both constructors set up the window
 * and inflate the same layout; the second also hands a file size and a done listener to the
 * loading view. The show methods set the title and start the view's progress loop before showing.
 * The limit and progress setters forward to the loading view, most of them only while the dialog
 * is showing.
 */
package com.fenbenix.com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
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

    public LoadingDialog(Context context)
    {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Sets the loading view's step from fileSize and registers listener, which the view calls once
     * its value passes 100.
     */
    public LoadingDialog(Context context, long fileSize, YSLoadingView.OnDoneListener listener)
    {
        super(context);
        this.context = context;
        initSpeed(fileSize, listener);
    }

    private void init()
    {
        initWindow();
        // dialog layout holding the loading view and the title text
        View view = View.inflate(this.context, 2131558743, null);
        this.loadingView = view.findViewById(2131362965);
        this.titleView = view.findViewById(2131363007);
        setContentView(view);
    }

    private void initSpeed(long fileSize, YSLoadingView.OnDoneListener listener)
    {
        initWindow();
        View view = View.inflate(this.context, 2131558743, null);
        this.loadingView = view.findViewById(2131362965);
        this.titleView = view.findViewById(2131363007);
        setContentView(view);
        this.loadingView.setSpeedAdd(fileSize);
        this.loadingView.setListener(listener);
    }

    private void initWindow()
    {
        // Must run before setContentView, which init and initSpeed call right after this method,
        // because Android rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(2131231806);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Multiplying before dividing loses less to integer division: a 1080-pixel-wide screen
        // gives 9 * 1080 / 10 = 972.
        layoutParams.width = (9 * ScreenUtils.getScreenWidth(getContext()) / 10);
        window.setAttributes(layoutParams);
    }

    @Override
    public void cancel()
    {
        // Removes the queued progress tick first, so the loop stops even before the view is
        // detached.
        this.loadingView.cancel();
        dismiss();
    }

    public void setLimit(int limit)
    {
        // Ignored while hidden; when shown, it also raises the view's current value to at least
        // limit - 5.
        if (isShowing())
            this.loadingView.setLimit(limit);
    }

    public void setNormLimit(int limit)
    {
        if (isShowing())
            this.loadingView.setNormLimit(limit);
    }

    public void setProgressCurrent(int current)
    {
        // Unlike the other setters this applies even while hidden, so the next loop started by
        // show continues from this value.
        this.loadingView.setCurrent(current);
    }

    public void setViewProgress(int progress)
    {
        if (isShowing())
            this.loadingView.setViewProgress(progress);
    }

    public void show(String message)
    {
        this.titleView.setText(message);
        this.loadingView.start();
        show();
    }


    public void show(String message, int timeDelay)
    {
        this.titleView.setText(message);
        // Used as the tick interval once the view's current value has reached its limit.
        this.loadingView.setTimeDelay(timeDelay);
        this.loadingView.start();
        show();
    }

    public void showMessage(String message, int limit)
    {
        // The first call shows the dialog and ignores limit; later calls only change the view's
        // cap and leave the title as it is.
        if (!isShowing())
        {
            this.titleView.setText(message);
            this.loadingView.start();
            show();
        }
        else
        {
            this.loadingView.setNormLimit(limit);
        }
    }

    public void showViewProgress(String message, int progress)
    {
        if (!isShowing())
        {
            this.titleView.setText(message);
            // Sets the bar directly and does not start the timed loop.
            this.loadingView.setViewProgress(progress);
            show();
        }
        else
        {
            this.loadingView.setViewProgress(progress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returns false for every key without calling the Dialog default, so the dialog's own key
        // handling is skipped.
        return false;
    }

}
