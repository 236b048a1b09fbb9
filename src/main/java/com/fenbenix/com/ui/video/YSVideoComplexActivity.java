/*
 * Previews the video named by the intent's "path" extra and, on confirm, writes a slowed-down,
 * volume-adjusted copy to a timestamped mp4 under FileUtils.outputDir. onCreate wires the views
 * and listeners, then calls init, which loads the video and builds the LoadingDialog. The confirm
 * handler shows that dialog and calls complexVideo, which reads the speed radio buttons and volume
 * bar and hands ffmpeg-style filter arguments to MediaCommand.run, with failed as the failure
 * callback. The dialog's done listener closes the screen, and the play/pause icon toggles playback
 * and tracks the video view's playing state.
 */
package com.fenbenix.com.ui.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.tools.MediaCommand;
import com.fenbenix.com.widget.YSZVideoView;
import com.fenbenix.com.widget.dialog.LoadingDialog;
import com.fenbenix.com.widget.dialog.YSLoadingView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.ToastUtils;

public class YSVideoComplexActivity extends YSBaseActivity {

    public String path;

    public YSZVideoView videoView;
    public TextView confirmButton;
    public ImageView playPauseIcon;
    public LoadingDialog loadingDialog;
    public long fileSize;
    /**
     * Month, day, hour, minute, second with no separators, e.g. 5 March 14:07:09 gives 0305140709.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");
    public String outputFormat = "mp4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(2131558757, null);
        confirmButton = view.findViewById(R.id.btn_confirm);
        playPauseIcon = view.findViewById(R.id.play_pause_view);
        // The shared layout hides the speed and volume controls; only this screen shows them.
        view.findViewById(R.id.video_speedll).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The output path is outputDir, then a resource string, then the timestamp, then
                // ".mp4".
                String videoName=FileUtils.outputDir+ getString(2131821000);
                String dateString = dateFormat.format(new Date(System.currentTimeMillis()));
                // The dialog is null only when the intent had no path, because init creates it
                // only then; the job starts either way.
                if (loadingDialog != null) {
                    loadingDialog.show(getString(2131821003));
                }
                complexVideo(videoName + dateString + "." + outputFormat);
            }
        });
        videoView = view.findViewById(R.id.videoView);
        path = getIntent().getStringExtra("path");
        // Listeners are attached before init sets the video URI, so the prepared and completion
        // callbacks are in place before preparation begins.
        setUpListeners();

        setContentView(view);
        init();

    }

    /** Plays at the chosen speed (normal, slow 0.5x, very slow 0.25x) and volume (the bar's percent). */
    private void complexVideo(String output) {
        // Slow is checked first, then very slow; with neither checked the speed is 1.
        float speed = ((RadioButton) findViewById(R.id.btn_video_slow)).isChecked() ? 0.5f
                : ((RadioButton) findViewById(R.id.btn_video_very_slow)).isChecked() ? 0.25f : 1f;
        // For example, progress 80 gives 0.8 and so the filter "volume=0.8".
        float volume = ((SeekBar) findViewById(R.id.video_volume_misekbar0)).getProgress() / 100f;
        // atempo takes 0.5 at the least: 0.25 is two halvings
        String tempo = speed < 0.5f ? "atempo=0.5,atempo=0.5" : "atempo=" + speed;
        // setpts=PTS/speed stretches video timestamps by 1/speed, e.g. 0.5 gives PTS/0.5 and twice
        // the length, and the atempo chain slows audio by the same factor so both streams stay in
        // step. The width and height given to the builder are not used.
        MediaCommand.run(this, loadingDialog, path, output, () -> failed(output),
                (width, height) -> new String[]{"-vf", "setpts=PTS/" + speed, "-af", tempo + ",volume=" + volume});
    }


    private void init() {
        // With no path, the URI, file size and dialog all stay unset, so loadingDialog remains
        // null.
        if (!TextUtils.isEmpty(path)) {
            videoView.setVideoURI(Uri.parse(path));
            videoView.requestFocus();

            File file = new File(path);
            if (file.exists()) {
                // fileSize stays 0 when the path is not an existing local file.
                fileSize = file.length();
            }
            // On done the dialog is cancelled, a toast is shown and the activity finishes.
            loadingDialog = new LoadingDialog(this, fileSize, new YSLoadingView.OnDoneListener() {
                @Override
                public void onDone() {
                    loadingDialog.cancel();
                    ToastUtils.showLongToast(getString(2131821002));
                    finish();
                }
            });
        }
    }

    /**
     * Removes the partial output at outputPath, if present, and dismisses the dialog.
     */
    private void failed(String outputPath) {
        ToastUtils.showLongToast(getString(2131821001));
        File file = new File(outputPath);
        if (file.exists()) {
            // Removing the partial file keeps a broken output out of the output directory.
            file.delete();
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private void playVideoOrPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        // The icon follows isPlaying as read after the toggle, not the branch taken.
        setPlayPauseViewIcon(videoView.isPlaying());
    }


    private void setPlayPauseViewIcon(boolean isPlaying) {
        playPauseIcon.setImageResource(isPlaying ? 2131689628 : 2131689629);
    }

    private void setUpListeners() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                videoPrepared(mp);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoCompleted();
            }
        });

        playPauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideoOrPause();
            }
        });
    }

    private void videoCompleted() {
        // Completion resets the icon to the not-playing image so it matches the stopped player.
        setPlayPauseViewIcon(false);
    }


    private void videoPrepared(MediaPlayer mediaPlayer) {
        // Once the player is prepared, playback is positioned at the start.
        videoView.seekTo(0);
    }
}
