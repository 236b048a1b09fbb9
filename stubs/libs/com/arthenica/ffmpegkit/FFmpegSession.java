// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// one command run: once it has ended, its return code.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    volatile ReturnCode returnCode;

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
