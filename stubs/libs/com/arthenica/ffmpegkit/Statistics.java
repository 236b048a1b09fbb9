// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// one progress report: the time of the output encoded so far, in milliseconds.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    public double getTime() {
        return time;
    }
}
