package com.fenbenix.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The template and result player of the face swap screens. */
public class YSCustomGsyVideo extends StandardGSYVideoPlayer {
    /**
     * Adds nothing to StandardGSYVideoPlayer. These constructors let code and layouts create it.
     */
    public YSCustomGsyVideo(Context context) {
        super(context);
    }

    public YSCustomGsyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
