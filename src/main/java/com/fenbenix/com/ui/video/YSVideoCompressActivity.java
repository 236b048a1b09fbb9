/*
 * Previews the video named by the intent's "path" extra and, on confirm, re-encodes it into a
 * smaller timestamped mp4 under FileUtils.outputDir. onCreate sets the title and button text,
 * wires the back, confirm and play/pause listeners, then calls init, which loads the video,
 * measures the file and creates the LoadingDialog. Confirming shows the dialog and passes fixed
 * ffmpeg-style encoder arguments to MediaCommand.run, with failed as the failure callback. The
 * dialog's done listener ends the screen, and the play/pause icon toggles playback.
 */
package com.fenbenix.com.ui.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

public class YSVideoCompressActivity extends YSBaseActivity {

    public String path;

    public YSZVideoView videoView;
    public TextView confirmButton;
    public ImageView playPauseIcon;
    public LoadingDialog loadingDialog;
    public long fileSize;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");
    public String outputFormat = "mp4";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(2131558757, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The same string serves as the title and as the confirm button's label.
        tvTitle.setText(getString(2131820552));
        confirmButton = view.findViewById(R.id.btn_confirm);
        playPauseIcon = view.findViewById(R.id.play_pause_view);

        confirmButton.setText(getString(2131820552));
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds outputDir, a resource string, a timestamp such as 0305140709, and ".mp4"
                // into one output path.
                String videoName=FileUtils.outputDir+ getString(2131820949);
                String dateString = dateFormat.format(new Date(System.currentTimeMillis()));
                // loadingDialog is null if the intent carried no path, since init creates it only
                // in that case.
                if (loadingDialog != null) {
                    loadingDialog.show(getString(2131820948));
                }
                compressVideo(videoName + dateString + "." + outputFormat);
            }
        });
        videoView = view.findViewById(R.id.videoView);
        path = getIntent().getStringExtra("path");
        // Listeners are registered before init sets the URI, so preparation reports into them.
        setUpListeners();

        setContentView(view);
        init();
    }

    /** Re-encodes at a lower quality (x264 CRF 32) with 64 kb/s audio. */
    private void compressVideo(String output) {
        // The builder ignores the width and height it is given, so frame size is unchanged and
        // only quality drops. veryfast favours encoding speed over output size, and audio is
        // re-encoded to AAC rather than copied.
        MediaCommand.run(this, loadingDialog, path, output, () -> failed(output),
                (width, height) -> new String[]{"-c:v", "libx264", "-crf", "32", "-preset", "veryfast", "-c:a", "aac", "-b:a", "64k"});
    }

    private void init() {
        // An empty or missing path leaves the video unloaded and loadingDialog null.
        if (!TextUtils.isEmpty(path)) {
            videoView.setVideoURI(Uri.parse(path));
            videoView.requestFocus();

            File file = new File(path);
            if (file.exists()) {
                // For a path that is not an existing file, fileSize keeps its default of 0.
                fileSize = file.length();
            }
            // On done the dialog is cancelled, a toast is shown and the screen finishes.
            loadingDialog = new LoadingDialog(this, fileSize, new YSLoadingView.OnDoneListener() {
                @Override
                public void onDone() {
                    loadingDialog.cancel();
                    ToastUtils.showLongToast(getString(2131820951));
                    finish();
                }
            });
        }
    }

    /**
     * Deletes any output left at outputPath and closes the dialog if it exists.
     */
    private void failed(String outputPath) {
        ToastUtils.showLongToast(getString(2131820950));
        File file = new File(outputPath);
        // The partial output is deleted so a failed run leaves no file behind.
        if (file.exists()) {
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
        // The icon is updated from the player's state after the call, not from the branch taken.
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
        // After completion, the icon is reset to the not-playing image.
        setPlayPauseViewIcon(false);
    }


    private void videoPrepared(MediaPlayer mediaPlayer) {
        // Playback is moved to the start once the player is prepared.
        videoView.seekTo(0);
    }
}
