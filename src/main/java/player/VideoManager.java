package player;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/** The face swap screens' player control: pauses or releases the playing template video. */
public final class VideoManager {
    private VideoManager() {}

    public static void onPause() {
        GSYVideoManager.onPause();
    }

    public static void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }
}
