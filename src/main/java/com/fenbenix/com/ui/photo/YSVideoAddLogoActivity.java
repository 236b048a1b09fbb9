/*
 * Lets the user lay text and picked pictures as stickers over a video, then burns them into a new
 * video file. onCreate reads the "path" extra, wires the views, sets the player listeners and
 * calls init, which loads the video and builds the loading dialog. Once the player is prepared,
 * videoPrepared fits the video box and the sticker view to the same size and records the
 * shown-to-source scale. Text stickers come from showTextDialog, and picture stickers come from
 * the picker through setImage. Saving renders the sticker view to a bitmap, scales it back to
 * source pixels, saves it as a PNG and runs MediaCommand's overlay; success ends in the dialog's
 * done listener and failure ends in failed.
 */
package com.fenbenix.com.ui.photo;

import sticker.TextSticker;
import sticker.DrawableSticker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.tools.BitmapFiles;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.tools.MediaCommand;
import com.fenbenix.com.widget.YSZVideoView;
import com.fenbenix.com.widget.dialog.YSLoadingView;
import com.fenbenix.com.widget.dialog.LoadingDialog;
import com.fenbenix.com.widget.picker.YSColorPicker;
import com.fenbenix.com.widget.sticker.YSStickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import permission.PermissionUtils;
import utils.ToastUtils;

public class YSVideoAddLogoActivity extends YSBaseActivity implements View.OnClickListener  {

    /**
     * Combined with the app name to form the output video's file name; it has no year and uses the
     * default locale.
     */
    public SimpleDateFormat fileNameFormat = new SimpleDateFormat("MMddHHmmss");
    /**
     * Names the copy of each picked picture, one name per second.
     */
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    public TextView saveButton;
    //贴纸视图
    public YSStickerView stickerView;
    public ImageView playPauseIcon;
    //视频路径
    public String videoPath;
    /**
     * Registered while fields are initialised, which is before the activity starts, as the
     * Activity Result API requires; every result goes to handleActivityResult.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleActivityResult(result)
    );

    /**
     * The result code is not checked here; setImage's checks for a null intent and a null URI are
     * what stop a pick that returned nothing.
     */
    private void handleActivityResult(ActivityResult result) {
        setImage(result.getData());
    }

    public YSZVideoView videoView;
    /**
     * Stays 0 when the video file does not exist; it is handed to the LoadingDialog in init.
     */
    public long fileSize;
    public LoadingDialog loadingDialog;
    //视频实际显示尺寸与原始尺寸的比例
    public float scaleWidth;
    public float scaleHeight;

    /** Lays the stickers' picture (logo, the video's size) over every frame of the video. */
    private void addVideoLogo(String logo, String output) {
        // The video's width and height given to the callback are not used. The logo is the second
        // input and is overlaid at the top-left, so it must already match the video's pixel size.
        // The "?" in "0:a?" lets videos without audio pass, and any audio is copied unchanged. On
        // failure, failed(output) removes the partial file.
        MediaCommand.run(this, loadingDialog, videoPath, output, () -> failed(output), (width, height) -> new String[]{
                "-i", logo, "-filter_complex", "[0:v][1:v]overlay=0:0[v]", "-map", "[v]", "-map", "0:a?", "-c:a", "copy"});
    }

    private void playVideoOrPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        // The state is read back after the toggle, so the icon shows what the player actually did.
        setPlayPauseViewIcon(videoView.isPlaying());
    }

    //初始化
    private void init() {
        // With no path, nothing is loaded and loadingDialog stays null, so save and failed check
        // it for null.
        if (!TextUtils.isEmpty(videoPath)) {
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.requestFocus();

            File file = new File(videoPath);
            if (file.exists()) {
                fileSize = file.length();
            }

            // This is the success path of a save: it closes the dialog, shows a toast and finishes
            // the activity.
            loadingDialog = new LoadingDialog(YSVideoAddLogoActivity.this, fileSize, new YSLoadingView.OnDoneListener() {
                @Override
                public void onDone() {
                    loadingDialog.cancel();
                    ToastUtils.showLongToast(getString(R.string.compress_success));
                    //关闭界面
                    YSVideoAddLogoActivity.this.finish();
                }
            });
        }
    }

    private void pauseVideo() {
        // The pause and the icon update happen only while the video plays.
        if (videoView.isPlaying()) {
            videoView.pause();
            setPlayPauseViewIcon(videoView.isPlaying());
        }
    }

    private void pickImage() {
        // Picks from the shared image store; the result goes to pickImageLauncher, then
        // handleActivityResult, then setImage.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore
                .Images.Media.EXTERNAL_CONTENT_URI);
        pickImageLauncher.launch(intent);
    }

    // 设置图片
    private void setImage(@Nullable Intent data) {
        if (data == null) {
            return;
        }
        Uri selectedImage = data.getData();//图片uri
        if (selectedImage == null) {
            return;
        }
        // The picture is first copied into FileUtils.imageDir, and the sticker bitmap is then
        // loaded from that copy, not from the URI.
        String fileName = FileUtils.imageDir + "/IMG-" + dateTimeFormat.format(System.currentTimeMillis()) + ".jpg";
        try {
            InputStream in = FileUtils.getStreamFromURI(YSVideoAddLogoActivity.this, selectedImage);
            FileUtils.copyFile(in, new FileOutputStream(fileName));
            File file = new File(fileName);
            // A sticker is added only if the copy produced a file; if the destination cannot be
            // opened, the catch below shows a failure toast instead.
            if (file.exists()) {
                Drawable drawable = BitmapFiles.bitmapToDrawable(BitmapFiles.loadBitmap(fileName), YSVideoAddLogoActivity.this);
                stickerView.addSticker(new DrawableSticker(drawable));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast(getString(R.string.add_failed));
        }
    }
//播放 暂停 UI
    private void setPlayPauseViewIcon(boolean isPlaying) {
        // Shows the pause icon while playing and the play icon otherwise.
        playPauseIcon.setImageResource(isPlaying ? R.drawable.record_video_conversation_icon_pause_video : R.drawable.record_video_conversation_icon_play_video);
    }

    private void setUpListeners() {
        // These listeners are set before init calls setVideoURI, so the prepared callback is in
        // place when preparation starts.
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
    //添加文字弹窗
    private void showTextDialog() {

        //使用LayoutInflater来加载布局
        View view = LayoutInflater.from(YSVideoAddLogoActivity.this).inflate(R.layout.dialog_add_text, null);
        MaterialEditText textInput = view.findViewById(R.id.item_text_field);//文本编辑框
        YSColorPicker colorPicker = view.findViewById(R.id.colorPicker);//颜色选择
        colorPicker.setShowOldCenterColor(false);
        // The text starts in the picker's current colour and then follows each colour change, so
        // the input already shows the sticker's final colour.
        textInput.setTextColor(colorPicker.getColor());
        colorPicker.setOnColorChangedListener(new YSColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                textInput.setTextColor(color);
            }
        });

        // The buttons' own click listeners are replaced in onShow below, which stops the dialog
        // from closing by itself and lets empty input keep it open.
        AlertDialog dialog = new AlertDialog.Builder(YSVideoAddLogoActivity.this)
                .setView(view)
                .setPositiveButton("确定", null) //设置确定按钮，此处我们接下来再单独处理
                .setNegativeButton("取消", null)
                .create();

        //需要先调用dialog的show方法显示dialog之后才能拿到按钮对象
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text keeps the dialog open and only shows a toast.
                        if (TextUtils.isEmpty(textInput.getText().toString())) {
                            ToastUtils.showToast("请输入文字");
                            return;
                        }
                        TextSticker sticker = new TextSticker(YSVideoAddLogoActivity.this);
                        sticker.setText(textInput.getText().toString());
                        // The input's current colour is the last one chosen in the picker.
                        sticker.setTextColor(textInput.getCurrentTextColor());
                        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                        // Called after the text and alignment are set, so the sticker is sized to
                        // its final content.
                        sticker.resizeText();
                        stickerView.addSticker(sticker);
                        //然后通过AlertDialog的dismiss()方法取消对话框
                        dialog.dismiss();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        //显示对话框
        dialog.show();
    }

    private void videoCompleted() {
        //设置播放完成UI
        setPlayPauseViewIcon(false);
    }

    /**
     * Posting to the sticker view runs the sizing after layout, when its width and height are
     * known and not 0.
     */
    private void videoPrepared(MediaPlayer mediaPlayer) {
        //按贴纸视图的大小设置视频的尺寸
        stickerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams videoParams = videoView.getLayoutParams();

                int videoWidth = mediaPlayer.getVideoWidth();
                int videoHeight = mediaPlayer.getVideoHeight();
                float viewWidth = stickerView.getWidth();
                float viewHeight = stickerView.getHeight();

                // Portrait video fits the height first, and other video fits the width first; if
                // the other side then overflows, that side is fitted instead. For example,
                // 1920x1080 in a 1000x500 view gives 1000x562, which is too tall, so it becomes
                // 888x500.
                if (videoHeight > videoWidth) {
                    videoParams.height = (int) viewHeight;
                    videoParams.width = (int) (((float) videoWidth / (float) videoHeight) * viewHeight);
                    if (videoParams.width > viewWidth) {
                        videoParams.width = (int) viewWidth;
                        videoParams.height = (int) (((float) videoHeight / (float) videoWidth) * viewWidth);
                    }
                } else {
                    videoParams.width = (int) viewWidth;
                    videoParams.height = (int) (((float) videoHeight / (float) videoWidth) * viewWidth);
                    if (videoParams.height > viewHeight) {
                        videoParams.height = (int) viewHeight;
                        videoParams.width = (int) (((float) videoWidth / (float) videoHeight) * viewHeight);
                    }
                }

                // These are the ratios of shown size to source pixels, about 0.52 for both axes in
                // the 1080x1920 example. They stay 0 until the video is prepared. The save handler
                // divides by them, so it saves nothing before that point.
                scaleWidth = (float) videoParams.width / (float) videoWidth;
                scaleHeight = (float) videoParams.height / (float) videoHeight;

                // The sticker view takes the same box as the video, so sticker positions map
                // straight onto the video frame and the rendered bitmap has the video's aspect
                // ratio.
                videoView.setLayoutParams(videoParams);
                ViewGroup.LayoutParams stickerParams = stickerView.getLayoutParams();
                stickerParams.width = videoParams.width;
                stickerParams.height = videoParams.height;
                stickerView.setLayoutParams(stickerParams);

                // Returns to the start so the first frame shows under the stickers.
                videoView.seekTo(0);//回到视频开头

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The back button has its own listener; these three IDs are registered with this activity
        // in onCreate.
        switch (view.getId()) {
            case R.id.item_title_save_action:
                // Nothing is saved before the video is prepared: the scale to its size is not known.
                if (scaleWidth == 0 || scaleHeight == 0) break;
                videoView.pause();
                String videoDir = FileUtils.imageDir;
                // The name has no extension; ".mp4" is added when the output path is built below.
                String videoName = getString(R.string.app_name) + fileNameFormat.format(new Date(System.currentTimeMillis()));

                if (null != loadingDialog) {
                    loadingDialog.show(getString(R.string.add_watermark_to_video));
                }
                pauseVideo();//停止播放视频 保存图片操作
                setPlayPauseViewIcon(videoView.isPlaying());
                Bitmap overlay = stickerView.createBitmap();
                // Dividing the shown size by the scale gives roughly the source size again: a box
                // 843 wide for a 1080-wide video has a scale of 843/1080, so the width comes back
                // to about 1080. The int cast truncates the result.
                int width = (int) ((float) stickerView.getWidth() / scaleWidth);
                int height = (int) ((float) stickerView.getHeight() / scaleHeight);
                // extractThumbnail resizes the bitmap to width x height and center-crops it if the
                // aspect ratio differs.
                overlay = ThumbnailUtils.extractThumbnail(overlay, width, height);
                String watermarkName = "text_" + System.currentTimeMillis() + ".png";
                // The saved PNG's path becomes the second ffmpeg input in addVideoLogo.
                String logo = BitmapFiles.saveBitmapToLocal(videoDir,overlay,watermarkName);
                // The output video goes into the same directory as the watermark PNG.
                addVideoLogo(logo, new File(videoDir, videoName + ".mp4").getPath());
                break;
            case R.id.item_video_pick_img:
                // The picker opens only after the write-storage permission is granted; a refusal
                // does nothing.
                PermissionUtils.applyWriteStoragePermission(YSVideoAddLogoActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void requestPermissionSuccess() {
                        pickImage();
                    }

                    @Override
                    public void requestPermissionFail(Map<String, Boolean> isAllGrantedPermissionMap) {

                    }
                });
                break;
            case R.id.item_video_add_text:
                showTextDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //使用LayoutInflater来加载布局
        View view = LayoutInflater.from(YSVideoAddLogoActivity.this).inflate(R.layout.activity_video_logo, null);
        setContentView(view);

        view.findViewById(R.id.item_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YSVideoAddLogoActivity.this.finish();
            }
        });

        saveButton = view.findViewById(R.id.item_title_save_action);
        stickerView = view.findViewById(R.id.stickerView);
        playPauseIcon = view.findViewById(R.id.item_start_stop_icon);

        saveButton.setOnClickListener(YSVideoAddLogoActivity.this);
        videoView = view.findViewById(R.id.item_video_logo_view);

        view.findViewById(R.id.item_video_add_text).setOnClickListener(YSVideoAddLogoActivity.this);
        view.findViewById(R.id.item_video_pick_img).setOnClickListener(YSVideoAddLogoActivity.this);

        // Read before init, which needs it to load the video and size the loading dialog.
        videoPath = getIntent().getStringExtra("path");
        //设置播放器和播放按钮的监听
        setUpListeners();
        init();
    }

    /**
     * On failure, the activity stays open: the user is told, any partial output file is deleted
     * and the loading dialog is closed if it exists.
     */
    private void failed(String outputPath) {
        ToastUtils.showLongToast(getString(R.string.add_failed));
        File output = new File(outputPath);
        if (output.exists()) {
            output.delete();
        }
        if (null != loadingDialog) {
            loadingDialog.cancel();
        }
    }
}
