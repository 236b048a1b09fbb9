/*
 * Shows a reference photo from the "photo" extra and a camera preview, captures a new photo when
 * the overlay is tapped, and asks the compareFace API whether both show the same person. The
 * camera opens through CameraHelper once permission is granted. A saved capture starts two Luban
 * compressions, and compareFaces runs only after both finish. A score of 80 or more posts the
 * reference path on "FACE_COMPARE_SUCCESS" and closes the screen; any other result shows a toast.
 * The screen also closes when "DETECT_SUCCESS" is posted.
 */
package com.fenbenix.com.ui.activity.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityFaceCompareBinding;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.tools.YSLiveDataBus;
import com.fenbenix.com.tools.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import api.ApiHolder;

import util.CameraHelper;
import utils.PreferenceUtils;

import top.zibin.luban.Luban;

import top.zibin.luban.OnCompressListener;
import permission.PermissionUtils;

/**
 * @Description:识别是否为本人页面
 */
public class YSFaceCompareActivity extends YSBaseActivity implements ImageCapture.OnImageSavedCallback {
    public YsActivityFaceCompareBinding binding;

    /**
     * Stays null until init runs after a camera permission grant. takePhoto needs it set.
     */
    public CameraHelper camera;

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityFaceCompareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The compression success callback later replaces this with the compressed copy's path, so
        // a second capture compresses that copy again.
        photoPath = getIntent().getStringExtra("photo");
        Glide.with(this).load(photoPath).into(binding.switchImage);
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.overlayPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求相机权限
                PermissionUtils.applyCameraPermission(YSFaceCompareActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void requestPermissionSuccess() {
                        //适配权限判断没通过直接打开的情况
                        if (camera == null) init();
                        takePhoto();
                    }

                    @Override
                    public void requestPermissionFail(Map<String, Boolean> result) {

                    }
                });
            }
        });
        // Requested once at startup so the preview opens at once. If permission is refused,
        // nothing happens until the overlay is tapped.
        PermissionUtils.applyCameraPermission(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                init();
            }

            @Override
            public void requestPermissionFail(Map<String, Boolean> result) {

            }
        });

        // Bound to this activity's lifecycle. Any value posted after the face check, whatever it
        // is, closes this screen.
        YSLiveDataBus.get().with("DETECT_SUCCESS", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                finish();
            }
        });
    }

    private void init() {
        camera = new CameraHelper(binding.previewView,this);
        camera.setImageSavedCallback(this);
        camera.openCamera();
    }

    private void takePhoto() {
        // The path is stored in a field, because onImageSaved reads this field rather than the
        // output results it is given.
        capturePath = FileUtils.imageDir + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
        camera.takePhoto(capturePath);
    }

    @Override
    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // The loading dialog is posted to the UI thread so it shows whichever thread delivers the
        // callback. The compression callbacks or compareFaces dismiss it later.
        runOnUiThread(()->{
            showLoadingDialog("加载中");
        });
        // The reference photo and the new capture are compressed independently. Each success sets
        // its own flag, and the compare request runs only once both flags are set, in whichever
        // order they arrive; a new capture starts with both flags cleared.
        photoCompressed = captureCompressed = false;
        // Luban compresses in the background and writes into imageDir. Its callback updates the
        // path to the compressed file before it sets the flag.
        Luban.with(this).load(photoPath).setTargetDir(FileUtils.imageDir).setCompressListener(new OnCompressListener(){

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                photoPath = file.getAbsolutePath();
                setPhotoCompressed(true);
            }

            // If either compression fails its flag stays false, so no compare request is sent; the
            // loading dialog closes and the user is told to try again.
            @Override
            public void onError(Throwable e) {
                showToast("图片处理失败，请重试");
                dismissDialog();
            }
        }).launch();
        Luban.with(this).load(capturePath).setTargetDir(FileUtils.imageDir).setCompressListener(new OnCompressListener(){

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                capturePath = file.getAbsolutePath();
                setCaptureCompressed(true);
            }

            @Override
            public void onError(Throwable e) {
                showToast("图片处理失败，请重试");
                dismissDialog();
            }
        }).launch();
    }

    @Override
    public void onError(@NonNull ImageCaptureException exception) {
        runOnUiThread(()->{

        });
    }

    /**
     * Set only by the compression callbacks. onImageSaved clears both before each new pair of
     * compressions.
     */
    public boolean photoCompressed = false,captureCompressed = false;
    private void setPhotoCompressed(boolean compressed){
        this.photoCompressed = compressed;
        compareFaces();
    }

    private void setCaptureCompressed(boolean compressed){
        this.captureCompressed = compressed;
        compareFaces();
    }

    public String photoPath;
    public String capturePath;

    private void compareFaces() {
        // The request is sent only when both flags are true, so the first compression to finish
        // returns here without doing anything.
        if (photoCompressed && captureCompressed){
            // Both images are encoded on the calling thread. Only the request setup moves to the
            // UI thread.
            String photoImage = FileUtils.imageToBase64(photoPath);
            String sourceImage = FileUtils.imageToBase64(capturePath);
            runOnUiThread(()->{
                if (new File(capturePath).exists()) {
                    Gson gson = new Gson();
                    HashMap<String,String> map = new HashMap<>();
                    map.put("image1",photoImage);
                    map.put("image2",sourceImage);
                    String json = gson.toJson(map);
                    HashMap<String,String> parameters = new HashMap<>();
                    parameters.put("body",json);
                    // The same "soleMark" preference used elsewhere as the user key is sent under
                    // this parameter name.
                    parameters.put("ssgin", PreferenceUtils.getPreferences("soleMark",""));
                    ApiHolder.getLoginApi().compareFace(parameters).observe(this,new YSBaseObserver<YSApiResponse<String>>(new YSBaseObserverCallBack<YSApiResponse<String>>() {
                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            showToast("识别错误，非本人！" + error);
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess(YSApiResponse<String> response) {
                            if (response.isSuccess()) {
                                // The data is read as a score that must reach 80: "85.5" passes,
                                // while "79.9", empty data or "NaN" fail, because NaN >= 80 is
                                // false.
                                if (TextUtils.isEmpty(response.getData()) || !(Float.parseFloat(response.getData()) >= 80)){
                                    showToast("识别错误，非本人！");
                                }else {
                                    // Posts the compressed reference path, not the capture, and
                                    // then closes this screen.
                                    YSLiveDataBus.get().with("FACE_COMPARE_SUCCESS").postValue(photoPath);
                                    finish();
                                }
                            }else showToast( "识别错误，非本人！");
                            // Runs on every success-callback path, so the dialog closes after
                            // either a pass or a fail.
                            dismissDialog();
                        }
                    }));
                }
            });
        }
    }
}
