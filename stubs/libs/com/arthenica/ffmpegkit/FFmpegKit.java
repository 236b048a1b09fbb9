// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit, an Android FFmpeg command library; not served by the registry):
// runs the host's ffmpeg (Debian's /usr/bin/ffmpeg, or the path in the setting ffmpeg.path) on the real files in a
// background thread, reporting the encoded time to the statistics callback and the exit code to the complete callback.
package com.arthenica.ffmpegkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegKit {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                                                          LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession();
        new Thread(() -> {
            session.returnCode = new ReturnCode(run(arguments, logCallback, statisticsCallback));
            if (completeCallback != null) completeCallback.apply(session);
        }, "ffmpeg").start();
        return session;
    }

    private static int run(String[] arguments, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        // Runs an external ffmpeg binary with two added flags, while ffmpeg-kit runs its bundled
        // library with the arguments as given.
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("ffmpeg.path", "ffmpeg"), "-hide_banner", "-nostdin"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // ffmpeg writes its log and its progress lines ("... time=00:00:01.20 ...", ended by \r) to stderr
            InputStream err = process.getErrorStream();
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString();
                line.setLength(0);
                Matcher m = TIME.matcher(text);
                if (m.find() && statisticsCallback != null) {
                    double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3))) * 1000;
                    statisticsCallback.apply(new Statistics(ms));
                } else if (!text.isEmpty() && logCallback != null) {
                    logCallback.apply(new Log(text));
                }
            }
            return process.waitFor();
        } catch (Exception e) {
            if (logCallback != null) logCallback.apply(new Log(String.valueOf(e)));
            return 1;
        }
    }
}
