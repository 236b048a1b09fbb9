// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// called with each progress report (on the command's thread).
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
