package com.fenbenix.com.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress view that creeps toward a limit on its own. The shown value stays at 98 or below unless
 * normLimit is 100, so onDone is reached only after the limit is set to 100.
 */
public class YSLoadingView extends YSSimpleLinearLayout
{
    public TextView percentText;
    public ProgressBar progressBar;
    public int step = 1;
    public int current = 0;

    public int timeDelay = 1000;
    public int normLimit = 0;
    public int delay = 1000;
    public OnDoneListener listener;

    public YSLoadingView(Context paramContext)
    {
        super(paramContext);
    }

    public YSLoadingView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public void cancel()
    {
        // Removes the pending tick. Without this call the task keeps reposting itself while the
        // view is shown.
        removeCallbacks(this.progressTask);
    }

    @Override
    public void initViews()
    {
        super.initViews();
        // layout with the progress bar and the percent text
        this.inflatedView = LinearLayout.inflate(this.context, 2131558740, this);
        this.progressBar = ((ProgressBar)this.inflatedView.findViewById(2131362989));
        this.percentText = ((TextView)this.inflatedView.findViewById(2131362964));
        this.progressBar.setProgress(0);
        this.progressBar.setMax(100);
    }

    public void setCurrent(int paramInt)
    {
        this.current = paramInt;
    }

    public void setLimit(int paramInt)
    {
        // Moves current up to 5 below the new limit and never lowers it. For example, a limit of
        // 60 with current at 20 gives 55.
        int i = paramInt - 5;
        if (this.current < i)
            this.current = i;
        this.normLimit = paramInt;
    }

    public void setListener(OnDoneListener paramOnDoneListener)
    {
        this.listener = paramOnDoneListener;
    }

    public void setNormLimit(int paramInt)
    {
        this.normLimit = paramInt;
    }

    /**
     * Only step survives from here, because every tick of progressTask overwrites delay with 100,
     * timeDelay or 50.
     */
    public void setSpeedAdd(long paramLong)
    {
        if (paramLong < 51200)
        {
            this.delay = 100;
            this.step = 1;
        }
        else if (paramLong < 102400)
        {
            this.delay = 100;
            this.step = 2;
        }
        else if (paramLong < 1024000)
        {
            this.delay = 200;
            this.step = 1;
        }
        else if (paramLong < 5120000)
        {
            this.delay = 500;
            this.step = 1;
        }
        else if (paramLong < 10240000)
        {
            this.delay = 1000;
            this.step = 1;
        }
        else if (paramLong < 51200000)
        {
            this.delay = 5000;
            this.step = 1;
        }
        else
        {
            this.delay = 10000;
            this.step = 1;
        }
    }

    public void setTimeDelay(int paramInt)
    {
        this.timeDelay = paramInt;
    }

    public void setViewProgress(int paramInt)
    {
        this.progressBar.setProgress(paramInt);
        this.percentText.setText(paramInt + "%");
    }

    public void start()
    {
        // Removing first keeps only one tick chain pending, so a repeated start does not double
        // the speed.
        removeCallbacks(this.progressTask);
        post(this.progressTask);
    }

    public Runnable progressTask = new Runnable()
    {
        // Each tick adds step. Below normLimit the next tick comes after 100 ms, otherwise after
        // timeDelay ms.
        public void run()
        {
            if (YSLoadingView.this.current < 101)
            {
                // 当前已经加载的值小于101
                if (YSLoadingView.this.current < YSLoadingView.this.normLimit)
                {
                    // 当前已经加载的值也小于设置的上限值
                    YSLoadingView.this.delay = 100;
                    YSLoadingView.this.current += YSLoadingView.this.step;
                }
                else
                {
                    // 当前已经加载的值大于等于设置的上限值
                    YSLoadingView.this.delay = YSLoadingView.this.timeDelay;
                    YSLoadingView.this.current += YSLoadingView.this.step;
                }

                // With the limit at 100, each tick adds a further 5 every 50 ms. With step 1,
                // current goes from 96 to 102.
                if (YSLoadingView.this.normLimit == 100)
                {
                    // 支持当前已经加载的值到100
                    YSLoadingView.this.delay = 50;
                    YSLoadingView.this.current += 5;
                }

                if ((YSLoadingView.this.current > 98) && (YSLoadingView.this.normLimit != 100))
                    // 上限值不是100时,最多停在98
                    YSLoadingView.this.current = 98;
                // A value past 100 is not drawn. The next tick sees current of 101 or more and
                // calls onDone instead of rescheduling.
                if (YSLoadingView.this.current < 101)
                {
                    YSLoadingView.this.progressBar.setProgress(YSLoadingView.this.current);
                    YSLoadingView.this.percentText.setText(YSLoadingView.this.current + "%");
                }
                // Once the view is hidden the chain stops for good, and only start() resumes it.
                if (YSLoadingView.this.isShown())
                    YSLoadingView.this.postDelayed(this, YSLoadingView.this.delay);
            }
            else
            {
                // 当前已经加载的值大于等于101
                if (YSLoadingView.this.listener != null)
                    YSLoadingView.this.listener.onDone();
            }
        }
    };


    public interface OnDoneListener
    {
        void onDone();
    }
}
