/*
 * Lets the user place a frame over the picture named by the "path" extra and writes a copy with
 * the framed area filled in. initData records the source file size, creates the loading dialog and
 * sizes the preview and the frame overlay after layout. The save button builds a timestamped
 * output path, shows the dialog and passes the source path, the output path, a failure callback
 * and a filter-argument builder to MediaCommand.run. On failure the partial output is deleted and
 * the dialog is cancelled.
 */
package com.fenbenix.com.ui.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.tools.BitmapFiles;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.tools.MediaCommand;
import com.fenbenix.com.widget.YSFrameOverlayView;
import com.fenbenix.com.widget.dialog.YSLoadingView;
import com.fenbenix.com.widget.dialog.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.ToastUtils;

public class YSPhotoDelogoActivity extends YSBaseActivity {
    public TextView saveButton;
    public String sourcePath;
    public AppCompatImageView previewImage;
    public RelativeLayout stickerContainer;
    public long sourceLength;
    public LoadingDialog loadingDialog;
    public SimpleDateFormat fileNameFormat = new SimpleDateFormat("MMddHHmmss");

    /**
     * Called through the failure callback given to MediaCommand.run. It removes any partly written
     * output so no broken file is left under that name.
     */
    private void failed(String outputPath) {
        ToastUtils.showLongToast(getString(R.string.no_save));
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    private void initData() {
        // With an empty path the dialog stays null, but the layout post below still runs and stops
        // at the null bitmap check.
        if (!TextUtils.isEmpty(sourcePath)) {
            File file = new File(sourcePath);
            if (file.exists()) {
                sourceLength = file.length();
            }
            loadingDialog = new LoadingDialog(this, sourceLength, new YSLoadingView.OnDoneListener() {
                @Override
                public void onDone() {
                    loadingDialog.cancel();
                    ToastUtils.showLongToast(getString(R.string.save_std));
                    finish();
                }
            });
        }
        // Runs after layout, once the container has its size: the picture is fitted into the
        // container with its aspect ratio kept, and the frame overlay covers exactly the picture.
        stickerContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = previewImage.getLayoutParams();
                Bitmap bitmap = BitmapFiles.loadBitmap(sourcePath);
                if (bitmap == null) {
                    return;
                }
                // The smaller ratio keeps the whole picture inside the container; for example
                // 2000x1000 in 1080x1500 gives min(0.54, 1.5) = 0.54, which is 1080x540.
                float scale = Math.min(stickerContainer.getWidth() * 1.0f / bitmap.getWidth(),
                        stickerContainer.getHeight() * 1.0f / bitmap.getHeight());
                layoutParams.width = (int) (bitmap.getWidth() * scale);
                layoutParams.height = (int) (bitmap.getHeight() * scale);
                previewImage.setLayoutParams(layoutParams);
                previewImage.setImageBitmap(bitmap);
                findViewById(R.id.delogo_frame).setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_delogo, null);
        setContentView(view);
        view.findViewById(R.id.ysback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        saveButton = view.findViewById(R.id.ysokbtn);
        previewImage = view.findViewById(R.id.image_preview);
        stickerContainer = view.findViewById(R.id.ysliwater);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file name resolves only to the second, so two saves in the same second share
                // a path.
                String outputPath = FileUtils.outputDir + getString(R.string.delogo_name)
                        + fileNameFormat.format(new Date(System.currentTimeMillis())) + ".jpg";
                if (loadingDialog != null) {
                    loadingDialog.show(getString(R.string.delogo_saving));
                }
                removeLogo(outputPath);
            }
        });
        sourcePath = getIntent().getStringExtra("path");
        initData();
    }

    /** Writes the picture with the part inside the frame filled from the pixels around it. */
    public void removeLogo(String outputPath) {
        YSFrameOverlayView frameView = findViewById(R.id.delogo_frame);
        // The argument builder receives a width and height from MediaCommand.run and reads the
        // frame rectangle at that moment, scaled to those sizes, so the frame's position at save
        // time is what gets filled.
        MediaCommand.run(this, loadingDialog, sourcePath, outputPath, () -> failed(outputPath),
                (width, height) -> new String[]{"-vf", MediaCommand.delogo(frameView.getFrameRect(width, height), width, height), "-q:v", "2"});
    }
}
