/*
 * Lets the user lay picture and text stickers over the picture named by the "path" extra, then
 * save the result. onCreate wires the buttons and reads the path, and init measures the source
 * file and creates the loading dialog. After layout, initData loads the bitmap and fits the
 * preview into the sticker view's size. The add-photo button asks for storage permission, opens
 * the gallery, copies the chosen image into the output directory and adds it as a drawable
 * sticker; the insert button opens a dialog that adds a coloured text sticker. Save builds a
 * timestamped path, writes the sticker view to it, opens the preview screen with that path and
 * finishes.
 */
package com.fenbenix.com.ui.photo;

import sticker.TextSticker;
import sticker.DrawableSticker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.tools.BitmapFiles;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.widget.dialog.YSLoadingView;
import com.fenbenix.com.widget.dialog.LoadingDialog;
import com.fenbenix.com.widget.picker.YSColorPicker;
import com.fenbenix.com.widget.sticker.YSStickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import permission.PermissionHelper;
import utils.ToastUtils;

public class YSPhotoAddLogoActivity extends YSBaseActivity implements View.OnClickListener {
    public TextView saveButton;
    public String sourcePath;
    public AppCompatImageView previewImage;
    public YSStickerView stickerView;
    public long sourceLength;
    public LoadingDialog loadingDialog;
    public String outputPath;
    /**
     * The pattern has no year and goes down to the second, so two saves in the same second get the
     * same name; for example 5 March at 14:07:09 gives "0305140709".
     */
    public SimpleDateFormat fileNameFormat = new SimpleDateFormat("MMddHHmmss");
    /**
     * Names the local copies of picked images; it too resolves only to the second, so two picks in
     * one second write to the same file.
     */
    public SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    /**
     * Needs outputPath to be set first, as the save click does. The sticker view is written out
     * before the preview screen starts, and that screen deletes the file when it finishes, so the
     * file only has to outlive that screen.
     */
    private void addPhotoLogo() {
        stickerView.save(new File(outputPath));
        Intent intent = new Intent(this, YSPicPreActivity.class);
        intent.putExtra("path", outputPath);
        startActivity(intent);
        // loadingDialog is null when no path was passed, because init then never creates it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        finish();
    }

    /**
     * With an empty path nothing is loaded and loadingDialog stays null. With a missing file
     * sourceLength keeps its default of 0 but the dialog is still built.
     */
    private void init() {
        if (!TextUtils.isEmpty(sourcePath)) {
            File file = new File(sourcePath);
            if (file.exists()) {
                sourceLength = file.length();
            }
            initData();
            loadingDialog = new LoadingDialog(this, sourceLength, new YSLoadingView.OnDoneListener() {
                @Override
                public void onDone() {
                    loadingDialog.cancel();
                    ToastUtils.showLongToast(getString(R.string.compress_std));
                    finish();
                }
            });
        }

    }

    /**
     * The sticker view is unlocked so stickers can be moved, and constrained, which the flag name
     * ties to keeping them inside its bounds.
     */
    private void initData() {
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Posted so the sticker view has been laid out and getWidth/getHeight return real sizes
        // instead of 0.
        stickerView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFiles.loadBitmap(sourcePath, true);
                ViewGroup.LayoutParams layoutParams = previewImage.getLayoutParams();
                int bmpWidth = bitmap.getWidth();
                int bmpHeight = bitmap.getHeight();
                int boxWidth = stickerView.getWidth();
                int boxHeight = stickerView.getHeight();
                // A portrait picture first fills the box height, then falls back to the box width
                // if it comes out too wide; for example 900x1000 in a 600x1000 box gives a width
                // of 900 > 600, so it becomes 600x666. A square picture takes the else branch.
                if (bmpHeight > bmpWidth) {//长图
                    layoutParams.height = boxHeight;
                    layoutParams.width = (int) ((bmpWidth * 1.0f / bmpHeight) * boxHeight);
                    if (layoutParams.width > boxWidth) {
                        layoutParams.width = boxWidth;
                        layoutParams.height = (int) ((bmpHeight * 1.0f / bmpWidth) * boxWidth);
                    }
                } else {//宽图
                    // A landscape picture fills the box width; for example 2000x1000 in a
                    // 1080x1500 box becomes 1080x540, which fits, so the height check does not
                    // fire.
                    layoutParams.width = boxWidth;
                    layoutParams.height = (int) ((bmpHeight * 1.0f / bmpWidth) * boxWidth);
                    if (layoutParams.height > boxHeight) {
                        layoutParams.height = boxHeight;
                        layoutParams.width = (int) ((bmpWidth * 1.0f / bmpHeight) * boxHeight);
                    }
                }
                previewImage.setLayoutParams(layoutParams);
                previewImage.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_photo_add_logo, null);
        setContentView(view);
        view.findViewById(R.id.ysback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        saveButton = view.findViewById(R.id.ysokbtn);
        stickerView = view.findViewById(R.id.ysliwater);
        saveButton.setOnClickListener(this);
        previewImage = view.findViewById(R.id.image_preview);
        view.findViewById(R.id.insertPhoto).setOnClickListener(this);
        view.findViewById(R.id.addPhoto).setOnClickListener(this);

        sourcePath = getIntent().getStringExtra("path");
        init();
    }

    private void handlePickResult(ActivityResult result) {
        setImage(result.getData());
    }

    /**
     * Registered in a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires; each result goes through handlePickResult to
     * setImage.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> handlePickResult(result));

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickImageLauncher.launch(intent);
    }

    /**
     * A cancelled pick or a result with no URI is ignored. Otherwise the picked content is first
     * copied to a file and then decoded from that file into a sticker.
     */
    private void setImage(@Nullable Intent imageReturnedIntent) {
        if (imageReturnedIntent == null) {
            return;
        }
        Uri imageUri = imageReturnedIntent.getData();
        if (imageUri == null) {
            return;
        }
        String fileName = FileUtils.outputDir + "/IMG-" + timestampFormat.format(System.currentTimeMillis()) + ".jpg";
        try {
            FileUtils.copyFile(FileUtils.getStreamFromURI(YSPhotoAddLogoActivity.this, imageUri), new FileOutputStream(fileName));
            File file = new File(fileName);
            if (file.exists()) {
                stickerView.addSticker(new DrawableSticker(BitmapFiles.bitmapToDrawable(BitmapFiles.loadBitmap(fileName), this)));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showTextDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.text_add, null);
        final MaterialEditText textInput = dialogView.findViewById(R.id.textinput);
        final YSColorPicker colorPicker = dialogView.findViewById(R.id.YScolorpicker);
        colorPicker.setShowOldCenterColor(false);
        // Starts the input in the picker's current colour so the text matches the picker before
        // the user changes it.
        textInput.setTextColor(colorPicker.getColor());
        colorPicker.setOnColorChangedListener(new YSColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                textInput.setTextColor(color);
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(textInput.getText().toString())) {
                            ToastUtils.showToast("请输入文字");
                        } else {
                            TextSticker sticker = new TextSticker(YSPhotoAddLogoActivity.this);
                            sticker.setText(textInput.getText().toString());
                            // The input's text colour follows the picker, so the sticker takes the
                            // colour that was last chosen.
                            sticker.setTextColor(textInput.getCurrentTextColor());
                            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                            // resizeText is called after the text and alignment are set, so the
                            // sticker is sized to its final content before it is added.
                            sticker.resizeText();
                            stickerView.addSticker(sticker);
                            dialog.dismiss();
                        }
                    }
                });

                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addPhoto:
                // If permission is denied, the failure callback does nothing, so the gallery never
                // opens.
                PermissionHelper.applyWriteStoragePermission(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestPermissionSuccess() {
                        pickImage();
                    }

                    @Override
                    public void requestPermissionFail(Map<String, Boolean> failedPermission) {

                    }
                });
                break;
            case R.id.ysokbtn://保存文件
                // The path is rebuilt on every save click from the output directory, the app name
                // and the time format.
                outputPath = FileUtils.outputDir + getString(R.string.app_name) + fileNameFormat.format(new Date(System.currentTimeMillis())) + ".jpg";
                if (loadingDialog != null) {
                    loadingDialog.show(getString(R.string.save_compress_ing));
                }
                addPhotoLogo();
                break;
            case R.id.insertPhoto:
                showTextDialog();
                break;


        }
    }
}
