package com.fenbenix.com.tools;

import android.app.Activity;
import android.graphics.Rect;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFprobeKit;
import com.arthenica.ffmpegkit.MediaInformation;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.StreamInformation;
import com.fenbenix.com.widget.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs one FFmpeg command for a photo or video tool: ffmpeg -i input [the screen's arguments] output. The progress
 * moves the screen's loading dialog; a written output takes it to 100 (its onDone); anything else (an input that is
 * no picture or video, an ffmpeg error) calls the screen's Failed(...).
 */
public final class MediaCommand {
    /** The arguments between the input and the output, for an input of width x height pixels. */
    public interface Arguments {
        /**
         * Called once per run, on the worker thread, with the first video stream's size.
         */
        String[] of(int width, int height);
    }

    /** ffmpeg's delogo filter over the frame, kept one pixel inside the picture's edge as the filter needs. */
    public static String delogo(Rect frame, int width, int height) {
        // intersect changes the caller's Rect. Example: in 1920 x 1080, (0,0,200,100) becomes
        // (1,1,200,100). A frame outside the picture is left unchanged.
        frame.intersect(1, 1, width - 1, height - 1);
        return "delogo=x=" + frame.left + ":y=" + frame.top + ":w=" + frame.width() + ":h=" + frame.height();
    }

    public static void run(Activity activity, LoadingDialog dialog, String input, String output, Runnable failed, Arguments arguments) {
        // Probing blocks, so both it and the start of ffmpeg run off the UI thread.
        new Thread(() -> {
            MediaInformation info = FFprobeKit.getMediaInformation(input).getMediaInformation();
            StreamInformation video = null;
            // A still picture also probes as a video stream. A probe that gives nothing leaves
            // video null.
            for (StreamInformation stream : info == null ? new ArrayList<StreamInformation>() : info.getStreams()) {
                if (video == null && "video".equals(stream.getType()) && stream.getWidth() != null) video = stream;
            }
            if (video == null) {
                activity.runOnUiThread(failed);
                return;
            }
            // Seconds as text become milliseconds, the unit of the statistics' time. With no
            // duration, the dialog gets no progress.
            double duration = info.getDuration() == null ? 0 : Double.parseDouble(info.getDuration()) * 1000;
            // "-y" overwrites an existing output instead of waiting for an answer.
            List<String> command = new ArrayList<>(Arrays.asList("-y", "-i", input));
            command.addAll(Arrays.asList(arguments.of(video.getWidth().intValue(), video.getHeight().intValue())));
            command.add(output);
            FFmpegKit.executeWithArgumentsAsync(command.toArray(new String[0]), session -> activity.runOnUiThread(() -> {
                // Success also requires a non-empty output file.
                if (ReturnCode.isSuccess(session.getReturnCode()) && new File(output).length() > 0) {
                    if (dialog != null) dialog.setLimit(100);
                } else {
                    failed.run();
                }
            }), null, statistics -> {
                if (duration > 0 && dialog != null) {
                    // Capped at 95 so that only a finished output shows 100. Example: 6000 ms of
                    // 12000 gives 50.
                    activity.runOnUiThread(() -> dialog.setLimit((int) Math.min(95, statistics.getTime() * 100 / duration)));
                }
            });
        }).start();
    }
}
