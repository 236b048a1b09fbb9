/*
 * Shows the image named by the "path" extra, saves it as a JPEG in FileUtils.imageDir and then
 * checks it for a face through the faceIdentify API, or skips the check when "skipCheck" is set.
 * Glide loads the bitmap, saveFile writes it, and detect runs only after that write. The server
 * reply drives the screen: on success the next screen opens after a delay or on a tap, and on
 * failure the retry layout appears and a tap closes the screen. The path field links the steps:
 * saveFile sets it, and detect and openNextScreen read it.
 */
package com.fenbenix.com.ui.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityPhotoDetectBinding;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.tools.YSLiveDataBus;
import com.fenbenix.com.tools.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import api.ApiHolder;

import util.AppHelper;
import utils.PreferenceUtils;

/**
 * @Description:识别是否存在人脸页面
 */
public class YSDetectActivity extends YSBaseActivity {
    public YsActivityPhotoDetectBinding binding;
    public boolean skipCheck;

    /**
     * Names the saved file with a timestamp to the second, so two saves within one second share a
     * name and the second overwrites the first.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityPhotoDetectBinding.inflate(getLayoutInflater());
        // A missing extra counts as false, so the face check runs unless the caller asks to skip
        // it.
        skipCheck = getIntent().getBooleanExtra("skipCheck",false);
        setContentView(binding.getRoot());
        //检查是否带入了图片地址
        if (!TextUtils.isEmpty(getIntent().getStringExtra("path"))) {
            // If "path" is empty, nothing is loaded or saved, and only the back image does
            // anything. Glide delivers the bitmap later on the main thread, so saveFile and the
            // request it starts run from that callback.
            Glide.with(this).asBitmap().load(getIntent().getStringExtra("path")).into(new CustomTarget<Bitmap>(){
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    binding.thirdImage.setImageBitmap(resource);
                    saveFile(resource);
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {}
            });
        }
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void saveFile(Bitmap bitmap) {
        if (bitmap != null) {
            FileOutputStream fos = null;
            try {
                // The field is set before writing, because detect and openNextScreen both read
                // this value later.
                path = FileUtils.imageDir + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
                File file = new File(path);
                fos = new FileOutputStream(file);
                if (getIntent().getBooleanExtra("needResize", false)) {
                    // Scales to 720 pixels wide and keeps the aspect ratio. The multiply comes
                    // before the integer divide: a 1080×1920 bitmap gives 720*1920/1080 = 1280
                    // rows. Without resizing, the original is written at quality 90.
                    Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, 720, 720 * bitmap.getHeight() / bitmap.getWidth(), true);
                    if (resizeBitmap != null) resizeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
                else bitmap.compress(Bitmap.CompressFormat.JPEG,90,fos);
                // Opening the FileOutputStream already creates the file, so this test depends on
                // the stream opening and not on compress writing any bytes.
                if (file.exists()) {
                    if (!skipCheck) detect();
                    else openNextScreen();
                }
            } catch (Exception e) {
                // a failure while writing the image ends the check
                showToast("图片处理失败，请重试");
                finish();
            }finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                }catch (Exception e){
                    // failures while closing the stream are ignored
                }
            }
        }
    }

    public String path = "";

    private void detect() {
        // If encoding returns empty, no request is sent and the screen stays as it is.
        String image64 = FileUtils.imageToBase64(path);
        if (TextUtils.isEmpty(image64)) return;
        HashMap<String,String> parameters = new HashMap<>();
        parameters.put("image",image64);
        // The user key comes from the "soleMark" preference and is empty if it was never stored.
        parameters.put("openId",PreferenceUtils.getPreferences("soleMark",""));
        // The response is observed with this activity as lifecycle owner, so the callbacks stop
        // once it is destroyed.
        ApiHolder.getLoginApi().faceIdentify(parameters).observe(this,new YSBaseObserver<YSApiResponse>(new YSBaseObserverCallBack<YSApiResponse>() {
            @Override
            public void onFail(String error) {
                super.onFail(error);
                showToast(error);
                finish();
            }

            @Override
            public void onSuccess(YSApiResponse response) {
                // A null response changes nothing. Otherwise the server message is shown whatever
                // the outcome.
                if (response != null) {
                    binding.rightContainer.setVisibility(View.GONE);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.statusText.setText(response.getMessage());
                    if (response.isSuccess()) {
                        binding.secondImage.setVisibility(View.VISIBLE);
                        binding.leftContainer.setBackgroundResource(R.drawable.ys_pattern_to_camera_complete_bg);
                        binding.leftContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openNextScreen();
                            }
                        });
                        // After a successful check the next step runs after 1000 ms, and a tap on
                        // the left container can also trigger it. Both routes call openNextScreen,
                        // which goes on only the first time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                openNextScreen();
                            }
                        },1000);
                    }else {
                        // In the failure branch the same left container becomes a retry button
                        // that just closes this screen.
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.leftContainer.setBackgroundResource(R.drawable.ys_pattern_retry_bg);
                        binding.leftContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                }
            }
        }));
    }

    private void openNextScreen() {
        // A tap on the left container and the delayed call both lead here; only the first goes on.
        if (isFinishing()) return;
        Intent intent = null;
        // Posted before any navigation. YSFaceCompareActivity listens on this channel and finishes
        // itself when it receives the value.
        YSLiveDataBus.get().with("DETECT_SUCCESS").postValue(path);
        // Only the exact value "video" picks the video show screen. Any other type goes to the
        // photo show screen.
        if (getIntent().getStringExtra("type").equals("video")) {
            //判断展示页面是否已打开
            if (!AppHelper.getAppManager().isAddActivity(YSVideoShowActivity.class)){
                intent = new Intent(this,YSVideoShowActivity.class);
            }
        }else {
            //判断预览图片页面是否已打开
            if (!AppHelper.getAppManager().isAddActivity(YSPhotoShowActivity.class)){
                intent = new Intent(this,YSPhotoShowActivity.class);
            }
        }
        // When the target screen is already open, no new one starts. That screen can only learn
        // the path through the bus value posted above.
        if (intent != null){
            intent.putExtra("path",path);
            startActivity(intent);
        }
        finish();
    }
}
