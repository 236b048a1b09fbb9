package com.fenbenix.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The tool screens' video preview; they size it themselves in their prepared listeners. */
public class YSZVideoView extends VideoView {
    /**
     * A plain VideoView. These constructors let layouts inflate it by this name.
     */
    public YSZVideoView(Context context) {
        super(context);
    }

    public YSZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
