/*
 * Shows a picked video with a play/pause toggle and three rotation options, and on the action
 * button writes a rotated copy under a time-stamped name in the output folder. onCreate inflates
 * the layout, reveals the options, reads the "path" extra and wires the listeners, then init loads
 * the video and builds the loading dialog. That dialog's done listener is the success path. A
 * click first requires one option to be checked, then shows the dialog and hands input, output, a
 * failure callback and the transpose options to MediaCommand.run, with failed cleaning up if that
 * run fails.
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

/**
 * 描    述：视频旋转界面
 */
public class YSVideoRotationActivity extends YSBaseActivity{
    public String outputFormat = "mp4";
    public TextView actionButton;
    public ImageView playPauseButton;
    public LoadingDialog loadingDialog;
    /**
     * Month, day, hour, minute and second, so 3 March at 14:05:09 gives "0303140509"; two runs
     * within one second get the same output name.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");

    public YSZVideoView videoView;
    /**
     * Size in bytes of the input, passed to the loading dialog; stays 0 when no file exists at
     * filePath.
     */
    public long fileLength;
    public String filePath;

    // 旋转方式
    public RadioButton rotateOptionA, rotateOptionB, rotateOptionC;

    /**
     * Deletes any partly written output so no broken file is left, then closes the dialog while
     * the screen stays open for another try.
     */
    private void failed(String outputPath) {
        ToastUtils.showLongToast(getString(R.string.video_rotate_failure));
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * Does nothing without a path, so loadingDialog then stays null and the click handler skips
     * showing it.
     */
    private void init() {
        if (!TextUtils.isEmpty(filePath)) {
            videoView.setVideoURI(Uri.parse(filePath));
            videoView.requestFocus();
            File videoFile = new File(filePath);
            if (videoFile.exists()) {
                fileLength = videoFile.length();
            }
            // The dialog's own listener closes it, reports success and finishes this screen; the
            // field is already assigned when it fires.
            loadingDialog = new LoadingDialog(YSVideoRotationActivity.this, fileLength, new YSLoadingView
                    .OnDoneListener() {
                @Override
                public void onDone() {
                    loadingDialog.cancel();
                    ToastUtils.showLongToast(getString(R.string.video_rotate_success));
                    finish();
                }
            });
        }
    }

    private void playVideoOrPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        // Reads the player state after the call instead of flipping the old value, so the icon
        // matches what the player really did.
        setPlayPauseViewIcon(videoView.isPlaying());
    }

    private void setPlayPauseViewIcon(boolean isPlaying) {
        playPauseButton.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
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
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideoOrPause();
            }
        });
    }

    private void videoCompleted() {
        setPlayPauseViewIcon(false);
    }

    /**
     * Rewinds to the start whenever the player is prepared; the MediaPlayer argument is not used.
     */
    private void videoPrepared(MediaPlayer mp) {
        videoView.seekTo(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.ys_layout_video, null);
        TextView title = view.findViewById(R.id.tv_action_bar_title);
        title.setText(getString(R.string.rotate));
        // Reveals the rotation option group so a choice can be made before the click check below.
        view.findViewById(R.id.rg_rotation_rate).setVisibility(View.VISIBLE);
        rotateOptionC = view.findViewById(R.id.rb_rotation_rate_c);
        rotateOptionA = view.findViewById(R.id.rb_rotation_rate_a);
        rotateOptionB = view.findViewById(R.id.rb_rotation_rate_b);
        actionButton = view.findViewById(R.id.tv_action_next);
        playPauseButton = view.findViewById(R.id.iv_video_top);
        actionButton.setText(getString(R.string.rotate));

        view.findViewById(R.id.iv_action_bar_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rotationVideo treats any state other than A or B as C, so this guard is what
                // keeps an unchosen rotation from silently becoming C.
                if (!rotateOptionC.isChecked() && !rotateOptionA.isChecked() && !rotateOptionB.isChecked()) {
                    ToastUtils.showToast(getString(R.string.video_rotate_rate_select_hint));
                    return;
                }

                // outputDir + label + timestamp + ".mp4", e.g. the label followed by
                // "0303140509.mp4".
                String rotationFile = FileUtils.outputDir + getString(R.string.video_rotated) + dateFormat.format(new Date(System.currentTimeMillis()))
                        + "." + outputFormat;


                if (loadingDialog != null) {

                    loadingDialog.show(getString(R.string.video_rotate_processing));
                }
                rotationVideo(rotationFile);

            }
        });

        // Must be found before setUpListeners and init, which both call into videoView;
        // playPauseButton is set above for the same reason.
        videoView = view.findViewById(R.id.videoView);
        filePath = getIntent().getStringExtra("path");
        setUpListeners();
        setContentView(view);
        init();
    }

    /** a: 90 degrees clockwise, b: 180, c: 270 (90 anticlockwise). */
    private void rotationVideo(String rotationFile) {
        // B chains the clockwise transpose twice (90 + 90 = 180); any other state, C included,
        // falls through to transpose=2.
        String transpose = rotateOptionA.isChecked() ? "transpose=1" : rotateOptionB.isChecked() ? "transpose=1,transpose=1" : "transpose=2";
        // "-c:a copy" keeps the audio as it is so only the video goes through the filter; the
        // width and height given to the lambda are ignored.
        MediaCommand.run(this, loadingDialog, filePath, rotationFile, () -> failed(rotationFile),
                (width, height) -> new String[]{"-vf", transpose, "-c:a", "copy"});
    }
}
