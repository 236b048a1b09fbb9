/*
 * Gets a photo from one of three sources and opens YSDetectActivity with its file path and the
 * caller's "type" extra. The three sources are an in-app camera preview through CameraHelper, the
 * system camera app, or the gallery. Camera permission is requested on create and again before
 * each action, and a denial opens a dialog that leads to the app's permission settings. init
 * creates the camera helper and opens the preview, then shows either a first-run guide or an offer
 * to reuse the last saved photo. photoPath holds the file being handled and photoUri the system
 * camera's output URI. In-app captures are passed straight on with needResize, while gallery and
 * system-camera images are copied and compressed with Luban first.
 */
package com.fenbenix.com.ui.activity.video;

import dialog.ChoosePhotoDialog;
import dialog.LastPhotoDialog;
import dialog.PhotoGuideDialog;

import top.zibin.luban.OnCompressListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityTakePhotoBinding;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.tools.YSLiveDataBus;

import hint.PermissionDeniedDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import permission.PermissionHelper;

import util.CameraHelper;
import util.PermissionUtils;
import utils.PreferenceUtils;

import top.zibin.luban.Luban;

public class YSChooseActivity extends YSBaseActivity implements ImageCapture.OnImageSavedCallback {

    /**
     * File names have one-second resolution, such as IMG-yyyy-MM-dd-HH-mm-ss.jpg, so two files
     * made in the same second get the same path.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    public YsActivityTakePhotoBinding binding;

    public CameraHelper cameraController;
    /**
     * Set by takePhoto, setImage, onTakePhotoResult and the last-photo branch of init, and read by
     * compress and onImageSavedNavigate.
     */
    public String photoPath;
    /**
     * Set only by openSystemCamera and read in onTakePhotoResult; it keeps its value after the
     * result is handled.
     */
    public Uri photoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityTakePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // init runs here only if cameraController is still null, for example when
                // permission was first refused and is granted now, so takePhoto never sees a null
                // helper.
                PermissionHelper.applyCameraPermission(YSChooseActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestPermissionSuccess() {
                        if(cameraController == null) {
                            init();
                        }
                        takePhoto();
                    }

                    @Override
                    public void requestPermissionFail(Map<String, Boolean> map) {
                        new PermissionDeniedDialog(YSChooseActivity.this, () -> PermissionUtils.gotoPermission(YSChooseActivity.this));
                    }
                });
            }
        });
        binding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery choice is also gated behind camera permission, because the dialog
                // appears only after permission is granted.
                PermissionHelper.applyCameraPermission(YSChooseActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestPermissionSuccess() {
                        new ChoosePhotoDialog(YSChooseActivity.this, new ChoosePhotoDialog.OnChooseListener() {
                            @Override
                            public void onCamera() {
                                openSystemCamera();
                            }

                            @Override
                            public void onGalary() {
                                pickImage();
                            }
                        });
                    }

                    @Override
                    public void requestPermissionFail(Map<String, Boolean> map) {
                        new PermissionDeniedDialog(YSChooseActivity.this, () -> PermissionUtils.gotoPermission(YSChooseActivity.this));
                    }
                });
            }
        });
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.applyCameraPermission(YSChooseActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void requestPermissionSuccess() {
                        if(cameraController == null) {
                            init();
                        }
                        // This is the same lazy init as for capture, so the switch always has a
                        // helper to act on.
                        cameraController.switchCamera();
                    }

                    @Override
                    public void requestPermissionFail(Map<String, Boolean> map) {
                        new PermissionDeniedDialog(YSChooseActivity.this, () -> PermissionUtils.gotoPermission(YSChooseActivity.this));
                    }
                });
            }
        });

        // On success the preview opens at once, and the click handlers then skip init because
        // cameraController is already set.
        PermissionHelper.applyCameraPermission(YSChooseActivity.this, new PermissionHelper.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                init();
            }

            @Override
            public void requestPermissionFail(Map<String, Boolean> map) {
                new PermissionDeniedDialog(YSChooseActivity.this, () -> PermissionUtils.gotoPermission(YSChooseActivity.this));
            }
        });

        // Any DETECT_SUCCESS message closes this screen and its data is ignored; because the
        // observer is bound to this activity's lifecycle, delivery stops once it is destroyed.
        YSLiveDataBus.get().with("DETECT_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                finish();
            }
        });
    }

    private void init(){
        // Each call replaces cameraController. The saved-image callback is registered before
        // openCamera so that captures always report back here.
        cameraController = new CameraHelper(binding.cameraPreview, this);
        cameraController.setImageSavedCallback(this);
        cameraController.openCamera();

        // First run shows the guide; later runs offer the last saved photo if it still exists
        if(PreferenceUtils.getPreferences("IS_FIRST_TAKE_PHOTO", true)){
            PreferenceUtils.putPreferences("IS_FIRST_TAKE_PHOTO", false);
            new PhotoGuideDialog(this);
        }else{
            if(!TextUtils.isEmpty(PreferenceUtils.getPreferences("PHOTO1", ""))){
                File file = new File(PreferenceUtils.getPreferences("PHOTO1", ""));
                if(file.exists()){
                    photoPath = PreferenceUtils.getPreferences("PHOTO1", "");
                    new LastPhotoDialog(YSChooseActivity.this, photoPath, new LastPhotoDialog.OnPhotoClickListener() {
                        @Override
                        public void onClick() {
                            // The reused photo is sent with skipCheck set to true, and it is
                            // neither copied nor compressed.
                            startActivity(new Intent(YSChooseActivity.this, YSDetectActivity.class)
                                    .putExtra("type", getIntent().getStringExtra("type"))
                                    .putExtra("skipCheck", true)
                                    .putExtra("path", photoPath));
                        }
                    });
                }else{
                    // A stale PHOTO1 entry whose file is gone is reset to empty, so later runs
                    // skip the file check.
                    PreferenceUtils.putPreferences("PHOTO1", "");
                }
            }
        }
    }

    /**
     * Downscales photoPath into imageDir and opens detection with the compressed file; on error
     * the user is told and stays on this screen.
     */
    private void compress(){
        try {
            // The catch covers only errors raised while building or launching the request;
            // failures during compression arrive through onError.
            Luban.with(this)
                    .load(photoPath)
                    .setTargetDir(FileUtils.imageDir)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file's path is passed rather than photoPath, and no
                            // needResize flag is set, unlike the in-app capture path.
                            startActivity(new Intent(YSChooseActivity.this, YSDetectActivity.class)
                                    .putExtra("path", file.getAbsolutePath())
                                    .putExtra("type", getIntent().getStringExtra("type")));
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("图片处理失败，请重试");
                        }
                    }).launch();
        }catch (Exception e){showToast("图片处理失败，请重试");}
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
        // CameraX may call back off the main thread, so navigation is posted to the UI thread. The
        // output results are ignored, and the file is found through the photoPath set in
        // takePhoto.
        runOnUiThread(() -> onImageSavedNavigate());
    }
    private void onImageSavedNavigate(){
        // If the file is missing, nothing happens and no message is shown.
        if(new File(photoPath).exists()){
            startActivity(new Intent(YSChooseActivity.this, YSDetectActivity.class)
                    .putExtra("path", photoPath)
                    .putExtra("type", getIntent().getStringExtra("type"))
                    .putExtra("needResize", true));
        }
    }

    @Override
    public void onError(@NonNull ImageCaptureException e) {
        runOnUiThread(() -> showToast("拍照失败，请重试"));
    }

    private void takePhoto(){
        // The new path is stored in photoPath before the capture starts, so that
        // onImageSavedNavigate can find the saved file later.
        photoPath = FileUtils.imageDir + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
        cameraController.takePhoto(photoPath);
    }

    private void openSystemCamera(){
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (photoIntent.resolveActivity(getPackageManager()) != null) {
            // The field photoPath is left unchanged; the result handler copies from photoUri to a
            // fresh path instead.
            String outputPath = FileUtils.imageDir + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
            File file = new File(outputPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(YSChooseActivity.this, getPackageName() + ".fileprovider", file);
            }else{
                photoUri = Uri.fromFile(file);
            }
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The result comes back in onTakePhotoResult.
            takePhotoLauncher.launch(photoIntent);
        }else{
            Toast.makeText(this, "当前系统没有可用相机", Toast.LENGTH_LONG).show();
        }
    }

    private void pickImage(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        pickImageLauncher.launch(intent);
    }

    /**
     * The launchers are registered in field initializers, which run during construction, because
     * the Activity Result API requires registration before the activity is started.
     */
    public ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);
    public ActivityResultLauncher<Intent> takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTakePhotoResult);

    private void onPickResult(ActivityResult result) {
        // A cancelled pick returns no data, and setImage then returns without any message.
        Intent data = result.getData();
        setImage(data);
    }

    private void setImage(@Nullable Intent data){
        if(data == null){
            return;
        }
        Uri selectedImage = data.getData();
        if(selectedImage == null){
            return;
        }
        // The picked content is copied to a new timestamped file so that Luban gets a plain file
        // path. A FileNotFoundException, for example when the output file cannot be created, shows
        // the error toast.
        photoPath = FileUtils.imageDir + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
        try {
            FileUtils.copyFile(FileUtils.getStreamFromURI(this, selectedImage), new FileOutputStream(photoPath));
            if(new File(photoPath).exists()){
                compress();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("图片处理失败，请重试");
        }
    }

    private void onTakePhotoResult(ActivityResult result) {
        // A cancelled capture or a missing URI is ignored. Otherwise the file the camera wrote at
        // photoUri is copied to yet another timestamped path and compressed, leaving both files in
        // imageDir.
        if (result.getResultCode() == RESULT_OK && photoUri != null) {
            photoPath = FileUtils.imageDir + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
            try {
                FileUtils.copyFile(FileUtils.getStreamFromURI(this, photoUri), new FileOutputStream(photoPath));
                if(new File(photoPath).exists()){
                    compress();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                showToast("图片处理失败，请重试");
            }
        }
    }
}
