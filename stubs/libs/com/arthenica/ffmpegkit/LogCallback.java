// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// called with each log line (on the command's thread).
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
