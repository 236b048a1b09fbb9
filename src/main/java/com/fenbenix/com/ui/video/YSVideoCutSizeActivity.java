/*
 * Shows a video with a crop frame drawn over it and, on confirm, writes a copy cut to that frame
 * as a timestamped mp4 under FileUtils.outputDir. When the player is prepared, videoPrepared sizes
 * the video view to fit the container at the video's aspect ratio and gives the overlay the same
 * size, so the frame sits over the visible picture. cutSizeVideo asks the overlay for a frame
 * rectangle, given the width and height that MediaCommand.run passes to the builder, and turns it
 * into a crop filter. A text view, not an icon, toggles playback and shows its state.
 */
package com.fenbenix.com.ui.video;

import android.graphics.Rect;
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
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.tools.MediaCommand;
import com.fenbenix.com.widget.YSFrameOverlayView;
import com.fenbenix.com.widget.YSZVideoView;
import com.fenbenix.com.widget.dialog.LoadingDialog;
import com.fenbenix.com.widget.dialog.YSLoadingView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.ToastUtils;

public class YSVideoCutSizeActivity extends YSBaseActivity {
    public YSZVideoView videoView;
    public TextView confirmButton;
    public TextView statusText;

    public RelativeLayout container;
    public YSFrameOverlayView frameOverlay;
    public String videoPath;
    public LoadingDialog loadingDialog;
    public long fileSize;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");
    public String outputFormat = "mp4";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= LayoutInflater.from(this).inflate(2131558758, null);
        confirmButton=view.findViewById(R.id.btn_confirm);

        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The output path joins outputDir, a resource string, a timestamp such as
                // 0305140709, and ".mp4".
                String videoName=FileUtils.outputDir+ getString(2131820953);
                String dateString = dateFormat.format(new Date(System.currentTimeMillis()));
                // loadingDialog is still null when the intent had no path, because init creates it
                // only then.
                if (loadingDialog != null) {
                    loadingDialog.show(getString(2131820955));
                }
                cutSizeVideo(videoName + dateString + "." + outputFormat);
            }
        });
        videoView=view.findViewById(R.id.videoView);
        statusText=view.findViewById(R.id.status_view);
        container=view.findViewById(R.id.video_container);
        frameOverlay=view.findViewById(R.id.frame_overlay);
        videoPath=getIntent().getStringExtra("path");
        // Listeners are set before the URI, so preparation reaches videoPrepared.
        setUpListeners();

        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.requestFocus();

        setContentView(view);
        init();


    }
    /** Keeps the part of the picture inside the overlay's frame. */
    private void cutSizeVideo(String output) {
        MediaCommand.run(this, loadingDialog, videoPath, output, () -> failed(output), (width, height) -> {
            // The rectangle comes from the overlay at the moment of confirming, so it reflects
            // wherever the user left the frame.
            Rect frame = frameOverlay.getFrameRect(width, height);
            // crop takes width:height:left:top, e.g. a frame with left 100, top 50 and size
            // 640x360 gives "crop=640:360:100:50"; "-c:a copy" passes the audio through without
            // re-encoding.
            return new String[]{"-vf", "crop=" + frame.width() + ":" + frame.height() + ":" + frame.left + ":" + frame.top, "-c:a", "copy"};
        });
    }



    private void init() {
        // Without a path the file size and dialog stay unset and loadingDialog remains null.
        if (!TextUtils.isEmpty(videoPath)) {

            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.requestFocus();

            File file = new File(videoPath);
            if (file.exists()) {
                // fileSize stays 0 unless the path names an existing file.
                fileSize = file.length();
            }
            // On done the dialog is cancelled, a toast is shown and the activity finishes.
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

    private void failed(String outputPath){
        ToastUtils.showLongToast(getString(2131820954));

        File file=new File(outputPath);
        // Any partial output is deleted so a failed crop leaves no file.
        if (file.exists()){file.delete();}
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
    private void pauseVideo(){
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
        // The label follows isPlaying as read after the toggle.
        setPlayPauseViewIcon(videoView.isPlaying());
    }





    private void setPlayPauseViewIcon(boolean isPlaying) {
        // The status text shows one of two strings in place of a play/pause icon.
        statusText.setText(getString(isPlaying?2131820803:2131820832));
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

        // Tapping the status text toggles playback.
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideoOrPause();
            }
        });
    }


    private void videoCompleted() {
        // On completion the label is reset to its not-playing text.
        setPlayPauseViewIcon(false);
    }



    /**
     * Example: a 1920x1080 video in a 1000x500 container first gets width 1000 and height 562,
     * which is taller than 500, so the height becomes 500 and the width 1920/1080*500 = 888. The
     * work is posted to the container's queue, so its size is read from a later pass of the UI
     * thread.
     */
    private void videoPrepared(final MediaPlayer mediaPlayer) {
        // Fit the video and the crop overlay into the container, keeping the aspect ratio.
        container.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams videoParams=videoView.getLayoutParams();
                int videoWidth=mediaPlayer.getVideoWidth();
                int videoHeight=mediaPlayer.getVideoHeight();
                int containerWidth=container.getWidth();
                int containerHeight=container.getHeight();
                // Portrait videos fill the height first, e.g. 1080x1920 in 1000x1200 gives height
                // 1200 and width 675, which fits.
                if (videoHeight>videoWidth){
                    videoParams.height=containerHeight;
                    videoParams.width=(int)((float)videoWidth/(float)videoHeight*containerHeight);
                    if (videoParams.width>containerWidth){
                        videoParams.width=containerWidth;
                        videoParams.height=(int)((float)videoHeight/(float)videoWidth*containerWidth);
                    }
                }else {
                    videoParams.width=containerWidth;
                    videoParams.height=(int)((float)videoHeight/(float)videoWidth*containerWidth);
                    if (videoParams.height>containerHeight){
                        videoParams.height=containerHeight;
                        videoParams.width=(int)((float)videoWidth/(float)videoHeight*containerHeight);
                    }
                }
                videoView.setLayoutParams(videoParams);
                // The overlay gets the same LayoutParams object, so it covers exactly the area the
                // video occupies.
                frameOverlay.setLayoutParams(videoParams);

                // Once sized, playback is positioned at the start.
                videoView.seekTo(0);
            }
        });

    }

}
