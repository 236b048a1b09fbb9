/*
 * Draws a percentage progress bar that fills itself on a timer. start posts progressTask, which on
 * each tick advances current by step and draws it. It reposts itself while the view is on screen
 * and switches to timeDelay once current reaches normLimit. The value is held at 98 until
 * normLimit becomes 100. At 100 the value jumps five more per tick, and once past 100 the task
 * calls the OnDoneListener and stops.
 */
package com.fenbenix.com.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class YSLoadingView extends YSSimpleLinearLayout
{
    /**
     * These views have no initializers because initViews assigns them from the superclass
     * constructor, before this class's field initializers run; an initializer would overwrite
     * them.
     */
    public TextView percentText;
    public ProgressBar progressBar;
    public int step = 1;
    public int current = 0;

    public int timeDelay = 1000;
    public int normLimit = 0;
    public int delay = 1000;
    public OnDoneListener listener;

    public YSLoadingView(Context context)
    {
        super(context);
    }

    public YSLoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void cancel()
    {
        removeCallbacks(this.progressTask);
    }

    @Override
    public void initViews()
    {
        super.initViews();
        // layout with the progress bar and the percent text
        this.inflatedView = LinearLayout.inflate(this.context, 2131558740, this);
        this.progressBar = this.inflatedView.findViewById(2131362989);
        this.percentText = this.inflatedView.findViewById(2131362964);
        this.progressBar.setProgress(0);
        this.progressBar.setMax(100);
    }

    public void setCurrent(int current)
    {
        this.current = current;
    }

    public void setLimit(int limit)
    {
        // Example: limit 60 with current 40 gives floor 55, so current jumps to 55; a current of
        // 58 stays as it is.
        int floor = limit - 5;
        if (this.current < floor)
            this.current = floor;
        this.normLimit = limit;
    }

    public void setListener(OnDoneListener listener)
    {
        this.listener = listener;
    }

    public void setNormLimit(int normLimit)
    {
        this.normLimit = normLimit;
    }

    public void setSpeedAdd(long fileSize)
    {
        // Picks values by file size band; for example, 80000 falls in the second band, so each
        // tick adds 2 instead of 1.
        if (fileSize < 51200)
        {
            this.delay = 100;
            this.step = 1;
        }
        else if (fileSize < 102400)
        {
            this.delay = 100;
            this.step = 2;
        }
        else if (fileSize < 1024000)
        {
            this.delay = 200;
            this.step = 1;
        }
        else if (fileSize < 5120000)
        {
            this.delay = 500;
            this.step = 1;
        }
        else if (fileSize < 10240000)
        {
            this.delay = 1000;
            this.step = 1;
        }
        else if (fileSize < 51200000)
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

    public void setTimeDelay(int timeDelay)
    {
        this.timeDelay = timeDelay;
    }

    public void setViewProgress(int progress)
    {
        this.progressBar.setProgress(progress);
        this.percentText.setText(progress + "%");
    }

    public void start()
    {
        // Dropping any queued tick first keeps a single chain running; without it, two calls would
        // advance current twice per interval.
        removeCallbacks(this.progressTask);
        post(this.progressTask);
    }

    public Runnable progressTask = new Runnable()
    {
        public void run()
        {
            if (current < 101)
            {
                // 当前已经加载的值小于101
                if (current < normLimit)
                {
                    // 当前已经加载的值也小于设置的上限值
                    delay = 100;
                    current += step;
                }
                else
                {
                    // 当前已经加载的值大于等于设置的上限值
                    delay = timeDelay;
                    current += step;
                }

                // With step 1 and current 97, this tick gives 98 and then 103; 103 is not drawn,
                // and the next tick sees it above 100 and calls onDone.
                if (normLimit == 100)
                {
                    // 支持当前已经加载的值到100
                    delay = 50;
                    current += 5;
                }

                if ((current > 98) && (normLimit != 100))
                    // 上限值不是100时,最多停在98
                    current = 98;
                if (current < 101)
                {
                    progressBar.setProgress(current);
                    percentText.setText(current + "%");
                }
                // Once the view is hidden the chain ends here, and only start posts it again.
                if (isShown())
                    postDelayed(this, delay);
            }
            else
            {
                // 当前已经加载的值大于等于101
                if (listener != null)
                    listener.onDone();
            }
        }
    };


    /**
     * Called on the UI thread by progressTask after current exceeds 100; the chain does not repost
     * after calling it.
     */
    public interface OnDoneListener
    {
        void onDone();
    }
}
