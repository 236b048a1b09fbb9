/*
 * Plays the video named by the launching intent's "path" extra, lets the user mark a region on it
 * with a frame overlay, and writes a new video with that region filled in. onCreate binds the
 * views, reads the path, registers the player listeners and then calls init, which creates the
 * loading dialog. That dialog's done callback reports success and closes the screen. The failure
 * callback instead deletes any partial output and dismisses the dialog. Once the player is
 * prepared, the video view and the overlay get the same size, so the overlay's rectangle lines up
 * with the picture.
 */
package com.fenbenix.com.ui.photo;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.tools.MediaCommand;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.widget.YSFrameOverlayView;
import com.fenbenix.com.widget.YSZVideoView;
import com.fenbenix.com.widget.dialog.LoadingDialog;
import com.fenbenix.com.widget.dialog.YSLoadingView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.ToastUtils;

public class YSVideoDelogoActivity extends YSBaseActivity{


    public YSZVideoView videoView;
    public TextView playPauseView;
    public RelativeLayout videoContainer;
    public YSFrameOverlayView frameOverlayView;

    public TextView delogoButton;

    public String videoPath;
    public LoadingDialog loadingDialog;
    /**
     * Size in bytes of the source file, passed to the loading dialog; it stays 0 when the path
     * does not name an existing file.
     */
    public long fileSize;

    /**
     * Stamps output names with ten digits (month, day, hour, minute, second) and no year, so two
     * runs in the same second produce the same name.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.ysactivity_video_delogo,null);
        setContentView(view);
        delogoButton = view.findViewById(R.id.bt_detail);
        delogoButton.setText(getString(R.string.logo_remove));
        delogoButton.setOnClickListener(v -> videoDelogo());

        ((TextView)view.findViewById(R.id.title_name)).setText(getString(R.string.video_delogo));
        view.findViewById(R.id.back).setOnClickListener(v -> finish());

        videoView = view.findViewById(R.id.videoView);
        playPauseView = view.findViewById(R.id.play_pause);
        videoContainer = view.findViewById(R.id.video_container);
        frameOverlayView = view.findViewById(R.id.frame_overlay_view);

        // May be null or empty; init then sets no video and creates no loading dialog, and the
        // later null checks on loadingDialog skip it.
        videoPath = getIntent().getStringExtra("path");
        setUpListeners();
        init();
    }

    private void init() {
        if (!TextUtils.isEmpty(videoPath)) {
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.requestFocus();//获取焦点

            File file = new File(videoPath);
            if (file.exists()){
                fileSize = file.length();
            }
            // Success handling lives in this callback rather than in removeLogo: it cancels the
            // dialog, shows the success toast and finishes the activity.
            loadingDialog = new LoadingDialog(this, fileSize, new YSLoadingView.OnDoneListener(){
                @Override
                public void onDone() {
                    loadingDialog.cancel();
                    ToastUtils.showLongToast(getString(R.string.video_removed_logo_success));
                    finish();
                }
            });
        }
    }

    private void pauseVideo() {
        // The label is only updated when something was actually paused.
        if (videoView.isPlaying()) {
            videoView.pause();
            setPlayPauseViewIcon(videoView.isPlaying());
        }
    }

    private void playVideoOrPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        // Reads the player state after the toggle, so the label shows the real state even if start
        // did not take effect.
        setPlayPauseViewIcon(videoView.isPlaying());
    }

    private void setPlayPauseViewIcon(boolean isPlaying) {
        // Shows the pause label while playing and the play label otherwise.
        playPauseView.setText(isPlaying ? "暂停" : "播放");
    }

    private void setUpListeners() {
        videoView.setOnPreparedListener(mp -> {
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            videoPrepared(mp);
        });
        videoView.setOnCompletionListener(mp -> videoCompleted());
        playPauseView.setOnClickListener(v -> playVideoOrPause());
    }

    private void videoCompleted() {
        setPlayPauseViewIcon(false);
    }

    private void videoPrepared(MediaPlayer mp) {
        // Posted to the container's queue so the sizes are read on the UI thread after work
        // already queued there, such as pending layout.
        videoContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                int videoWidth = mp.getVideoWidth();
                int videoHeight = mp.getVideoHeight();
                int containerWidth = videoContainer.getWidth();
                int containerHeight = videoContainer.getHeight();
                // Portrait example: a 1080x1920 video in a 1000x800 container gets height 800 and
                // width 0.5625*800 = 450, which fits, so no second pass is needed.
                if (videoHeight > videoWidth) {
                    layoutParams.height = containerHeight;
                    layoutParams.width = (int) (((float) videoWidth / (float) videoHeight) * containerHeight);
                    if (layoutParams.width > containerWidth) {
                        layoutParams.width = containerWidth;
                        layoutParams.height = (int) (((float) videoHeight / (float) videoWidth) * containerWidth);
                    }
                } else {
                    // A square video also takes this branch. Example: 1920x1080 in 1000x500 gives
                    // width 1000 and height 562, which exceeds 500, so height becomes 500 and
                    // width becomes (int)(1.777…*500) = 888.
                    layoutParams.width = containerWidth;
                    layoutParams.height = (int) (((float) videoHeight / (float) videoWidth) * containerWidth);
                    if (layoutParams.height > containerHeight) {
                        layoutParams.height = containerHeight;
                        layoutParams.width = (int) (((float) videoWidth / (float) videoHeight) * containerHeight);
                    }
                }
                videoView.setLayoutParams(layoutParams);
                // The overlay takes the same parameters so that the rectangle it reports covers
                // exactly the displayed video.
                frameOverlayView.setLayoutParams(layoutParams);
                // Seeks to the start so the first frame is shown before playback begins.
                videoView.seekTo(0);
            }
        });
    }

    /**
     * Pauses playback, shows the progress dialog if one exists, then reads the selected frame
     * rectangle from the overlay and writes the video without the logo in it.
     */
    private void videoDelogo() {
        videoView.pause();
        String savePath = FileUtils.outputDir;
        String timeStamp = dateFormat.format(new Date(System.currentTimeMillis()));
        // The dialog exists only when init found a non-empty path.
        if (loadingDialog!=null)loadingDialog.show(getString(R.string.video_removing_logo));
        pauseVideo();
        setPlayPauseViewIcon(videoView.isPlaying());
        // The output name is the output directory, then the delogo_video string, then the
        // timestamp, then ".mp4".
        removeLogo(savePath + getString(R.string.delogo_video) + timeStamp + ".mp4");
    }

    /**
     * Removes any partial output at outputPath before dismissing the dialog; a missing file is
     * skipped.
     */
    private void failed(String outputPath) {
        ToastUtils.showLongToast(getString(R.string.video_removed_logo_failed));
        File video = new File(outputPath);
        if (video.exists()) {
            video.delete();
        }
        if (loadingDialog != null){
            loadingDialog.cancel();
        }
    }

    /** Writes the video with the part inside the frame filled from the pixels around it. */
    public void removeLogo(String output) {
        // The argument builder gets a width and height from MediaCommand and converts the
        // overlay's frame into a rectangle in those pixel units for the delogo filter; "-c:a copy"
        // passes the audio stream through without re-encoding.
        MediaCommand.run(this, loadingDialog, videoPath, output, () -> failed(output), (width, height) ->
                new String[]{"-vf", MediaCommand.delogo(frameOverlayView.getFrameRect(width, height), width, height), "-c:a", "copy"});
    }
}
