// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer, not served): the one playing player, paused or
// released on the screen's behalf.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    private GSYVideoManager() {}

    /** Called by a player that starts: the one before it is released. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public static void onPause() {
        if (current != null) current.pause();
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
        current = null;
    }
}
