// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// one line of ffmpeg's log.
package com.arthenica.ffmpegkit;

public class Log {
    private final String message;

    public Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
