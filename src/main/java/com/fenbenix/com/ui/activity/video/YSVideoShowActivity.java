/*
 * Shows a swipeable pager of video templates, starting from the one passed in the intent and
 * fetching more as the user nears the end, and plays the current page's video. When a face photo
 * arrives over the live-data bus, the photo is sent as Base64 with the current template's
 * identifiers to a face-fusion API. The reply carries either a finished video URL or a task id,
 * which is polled on a main-thread handler until a URL arrives or the retry budget runs out. The
 * fields position, taskPosition, videoUrl and generating tie the pager, the request, the polling
 * and the save and share buttons together. Save and share first download videoUrl to a timestamped
 * file, and templates with a nonzero VIP level may send non-members to the VIP screen.
 */
package com.fenbenix.com.ui.activity.video;

import dialog.CopyrightPopup;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.fenbenix.com.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityEditPhoto2Binding;
import com.fenbenix.com.model.YSTempInfo;
import com.fenbenix.com.model.YSUser;
import com.fenbenix.com.model.YSVideoResultInfo;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.tools.YSLiveDataBus;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.ui.activity.me.YSLoginActivity;
import com.fenbenix.com.ui.activity.me.YSVipActivity;
import com.fenbenix.com.ui.adapter.YSVideoAdapter;
import com.fenbenix.com.widget.YSCustomGsyVideo;
import com.fenbenix.com.widget.YSUploadMaterialPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import utils.DownloadUtils;
import utils.DownloadCallbacks;
import utils.LoginUtils;
import utils.IntentUtils;
import utils.PreferenceUtils;
import utils.ToastUtils;
import utils.AppUtils;
import utils.WatermarkDialog;

import api.ApiHolder;
import com.fenbenix.com.widget.dialog.LoadingDialog;
import ads.AdManagerHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import okhttp3.Call;

//模板详情
public class YSVideoShowActivity extends YSBaseActivity {

    /**
     * View binding inflated in onCreate; every handler reaches its views through it, so it must be
     * set before any listener fires.
     */
    public YsActivityEditPhoto2Binding binding;
    /**
     * Templates in pager order, with the intent's template at index 0; onCreate replaces it with a
     * synchronized list before handleTemplateList fills it.
     */
    public List<YSTempInfo.TemplateListBean> templateList;
    /**
     * videoUrl is empty while the current page has no generated result. It is cleared on every
     * page change and set when generation succeeds; a non-empty value makes startVideo play the
     * result and lets save and share download it.
     */
    public String photoPath, videoUrl;
    public LoadingDialog loadingDialog;

    /**
     * Current pager page, also used as the index into templateList by isFree, generate,
     * faceVideoFusion and faceVideoFail.
     */
    public int position;
    public YSVideoAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Names downloaded files as year-month-day-hour-minute-second joined by hyphens plus ".mp4",
     * so two downloads in the same second get the same name.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * True from the moment a photo is accepted until success or faceVideoFail. Photos that arrive
     * on the bus meanwhile are dropped, and onResume does not restart playback.
     */
    public boolean generating;

    /**
     * Kept so onDestroy can destroy the loaded banner ad.
     */
    public TTNativeExpressAd expressAd;

    //轮询查看
    public String taskId = "";
    /**
     * Template index captured when a fusion request starts; polling and the result display use it
     * instead of the current page.
     */
    public int taskPosition;
    /**
     * Main-looper handler that runs pollRunnable; onDestroy removes its pending callbacks.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Number of polls made for the current task; reset to 0 when a task id arrives and incremented
     * by each pollOnce.
     */
    public int pollCount = 0;
    /**
     * onCreate overwrites these three from preferences given in seconds, so the values here only
     * hold before that.
     */
    public int firstDelay = 4_000;     // 首次 4s
    public int retryDelay = 2_000;     // 重试间隔 2s
    /**
     * Polling gives up once pollCount exceeds this. With 8, the ninth still-pending answer fails,
     * about 4 s + 8 × 2 s = 20 s after the request plus network time.
     */
    public int maxRetries = 8;       // 最多重试次数
    /**
     * A single shared instance, so that handler.removeCallbacks(pollRunnable) can cancel a poll
     * that is already scheduled.
     */
    public final Runnable pollRunnable = new Runnable() {
        @Override public void run() {
            pollOnce();
        }
    };

    /**
     * Request code 1 is used by every launch of the VIP screen, so on return the user info is
     * fetched again whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1){
            getUserInfo();
        }
    }

    /**
     * Sends the stored soleMark and writes the returned soleMark, status, membership status,
     * expiry time and PNAME back to preferences. A response with null data leaves the preferences
     * unchanged.
     */
    private void getUserInfo(){
        HashMap<String, String> params = new HashMap<>();
        params.put("soleMark", PreferenceUtils.getPreferences("soleMark",""));
        ApiHolder.getLoginApi().getUserInfo(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSUser>>() {
            @Override
            public void onSuccess(YSApiResponse<YSUser> info) {
                if (info.getData() != null) {
                    PreferenceUtils.putPreferences("soleMark",info.getData().getSoleMark());
                    PreferenceUtils.putPreferences("status",info.getData().getStatus());
                    PreferenceUtils.putPreferences("memberStatus",info.getData().getMemberStatus());
                    PreferenceUtils.putPreferences("expireTime",info.getData().getExpireTime());
                    PreferenceUtils.putPreferences("PNAME",info.getData().getPname());

                }

            }

        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityEditPhoto2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Preference values are whole seconds turned into milliseconds, e.g. "3" gives 3000.
        // Integer.parseInt throws if a stored value is not an integer, and the defaults match the
        // field defaults.
        firstDelay = Integer.parseInt(PreferenceUtils.getPreferences("DELAY_FIRST_TIME","4")) * 1000;
        retryDelay = Integer.parseInt(PreferenceUtils.getPreferences("DELAY_TIME","2")) * 1000;
        maxRetries = Integer.parseInt(PreferenceUtils.getPreferences("DELAY_COUNT","8"));

        // Not logged in opens the login screen; otherwise the upload-material popup is shown.
        binding.toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PreferenceUtils.getPreferences("isLogin",false)) {
                    IntentUtils.intentActivity(YSVideoShowActivity.this, YSLoginActivity.class);
                }else {
                    YSUploadMaterialPopup uploadPopup = new YSUploadMaterialPopup();
                    uploadPopup.show(getSupportFragmentManager(),"YSUploadMaterialPopup");
                }
            }
        });

        // Opens the photo chooser in video mode after only a login check, with no VIP check.
        binding.cropPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PreferenceUtils.getPreferences("isLogin",false)) {
                    IntentUtils.intentActivity(YSVideoShowActivity.this, YSLoginActivity.class);
                    return;
                }
                Intent intent= new Intent(YSVideoShowActivity.this,YSChooseActivity.class);
                intent.putExtra("type","video");
                startActivity(intent);
            }
        });

        // The list must exist before handleTemplateList runs below.
        templateList = Collections.synchronizedList(new ArrayList<>());
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The "info" extra is the starting template. If it is missing, null is stored at index 0
        // and addData returns without fetching.
        handleTemplateList((YSTempInfo.TemplateListBean) getIntent().getSerializableExtra("info"));

        // A detected photo path either goes to the face-compare screen, when that feature is on,
        // or starts generation at once. FACE_COMPARE_SUCCESS below starts generation the same way.
        YSLiveDataBus.get()
                .with("DETECT_SUCCESS", String.class)
                .observe(this , new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (LoginUtils.isOpenFaceCompare()){
                            Intent intent = new Intent(YSVideoShowActivity.this,YSFaceCompareActivity.class);
                            intent.putExtra("photo",s);
                            startActivity(intent);
                        }else {
                            // Checking and setting the flag before generate stops a second photo
                            // from starting a parallel request.
                            if (!generating) {
                                generating = true;
                                generate(s);
                            }
                        }
                    }
                });
        YSLiveDataBus.get()
                .with("FACE_COMPARE_SUCCESS", String.class)
                .observe(this , new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (!generating){
                            generating = true;
                            generate(s);
                        }

                    }
                });
        // Login changes are observed, but nothing is done with them.
        YSLiveDataBus.get()
                .with("LOGIN", Boolean.class)
                .observe(this , new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isLogin) {
                    }
                });
        // Restores the last photo saved by generate. If its file no longer exists, PHOTO1 is
        // cleared so the missing path is not tried again.
        if (!TextUtils.isEmpty(PreferenceUtils.getPreferences("PHOTO1",""))){
            File file = new File(PreferenceUtils.getPreferences("PHOTO1",""));
            if (file.exists()){
                photoPath = PreferenceUtils.getPreferences("PHOTO1","");
                Glide.with(this)
                        .asBitmap()
                        .placeholder(2131689500)
                        .load(photoPath)
                        .into(binding.photoImage);
            }else {
                PreferenceUtils.putPreferences("PHOTO1","");
            }
        }
        // Picks a new photo. When VIP mode is on, a non-free template needs a member; a non-member
        // goes to the VIP screen with request code 1 instead of the chooser.
        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PreferenceUtils.getPreferences("isLogin",false)){
                    IntentUtils.intentActivity(YSVideoShowActivity.this, YSLoginActivity.class);
                    return;
                }

                if(LoginUtils.isOpenVip()){
                    if (isFree()){
                        Log.i("YSPhotoShowActivity","isFree");
                    }else {
                        if (!LoginUtils.isVip()){
                            Intent intent = new Intent(YSVideoShowActivity.this, YSVipActivity.class);
                            startActivityForResult(intent,1);
                            return;
                        }
                    }
                }
                Intent intent= new Intent(YSVideoShowActivity.this,YSChooseActivity.class);
                intent.putExtra("type","video");
                startActivity(intent);
            }
        });
        // Share: the same VIP gate as above, then a loading dialog and a download of the generated
        // video in "share" mode.
        binding.rotateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (templateList.size() > position) {
                    if(LoginUtils.isOpenVip()){
                        if (isFree()){
                            Log.i("YSPhotoShowActivity","isFree");
                        }else {
                            if (!LoginUtils.isVip()){
                                Intent intent = new Intent(YSVideoShowActivity.this, YSVipActivity.class);
                                startActivityForResult(intent,1);
                                return;
                            }
                        }
                    }
                    loadingDialog = new LoadingDialog(YSVideoShowActivity.this);
                    loadingDialog.show("分享中....");
                    if (!TextUtils.isEmpty(videoUrl)){
                        downLoadFile("share");
                    }
                }
            }
        });
        // Save. A visible sticker button means no video has been generated for this page: it is
        // shown on page change and on failure, and hidden on success. The toast asks the user to
        // do the face swap first.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.stickerButton.getVisibility()  == View.VISIBLE){
                    ToastUtils.showToast("您还没有生成视频，请先换装");
                }else {
                    if(LoginUtils.isOpenVip()){
                        if (isFree()){
                            Log.i("YSPhotoShowActivity","isFree");
                        }else {
                            if (!LoginUtils.isVip()){
                                Intent intent = new Intent(YSVideoShowActivity.this, YSVipActivity.class);
                                startActivityForResult(intent,1);
                                return;
                            }
                        }
                    }

                    loadingDialog = new LoadingDialog(YSVideoShowActivity.this);
                    loadingDialog.show("保存中....");
                    if (!TextUtils.isEmpty(videoUrl)){
                        downLoadFile("save");
                    }
                }
            }
        });
        binding.copyrightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyrightPopup popup = new CopyrightPopup(YSVideoShowActivity.this,"图片，视频均来自网络,如有侵权联系请联系客服删除(微信："+PreferenceUtils.getPreferences("WXS","")+"）");

                popup.show();
            }
        });
    }

    /**
     * Pauses playback, then downloads videoUrl into FileUtils.downloadDir under a timestamped
     * name. The callbacks dismiss loadingDialog, so each caller creates and shows it before
     * calling. type is either "save" or "share".
     */
    private void downLoadFile(String type){
        GSYVideoManager.onPause();
        DownloadUtils.okHttpDownloadFile(videoUrl, new DownloadCallbacks.FileCallback(FileUtils.downloadDir,dateFormat.format(System.currentTimeMillis())+".mp4") {

            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onResponse(File response) {
                loadingDialog.dismiss();
                // A null file ends silently after the dialog is dismissed, with no toast.
                if (response != null) {
                    if (response.exists()){

                        // "save" is the save type, as passed by the save click handler; any other
                        // value shares the file.
                        if (type.equals("save")){
                            // The file is copied to the public video collection, then the keep
                            // screen opens with the private path and the remote URL.
                            FileUtils.copyPrivateToVideo(YSVideoShowActivity.this,response.getAbsolutePath());
                            Intent intent = new Intent(YSVideoShowActivity.this,YSKeepActivity.class);
                            intent.putExtra("type","video");
                            intent.putExtra("path",response.getAbsolutePath());
                            intent.putExtra("videoUrl",videoUrl);
                            startActivity(intent);
                        }else {
                            shareVideo(response.getAbsolutePath());
                        }

                    }else {
                        if (type.equals("save")){
                            ToastUtils.showToast("保存失败");
                        }else {
                            ToastUtils.showToast("分享失败");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                loadingDialog.dismiss();
                // A network failure reports "save failed" or "share failed" according to type.
                ToastUtils.showToast(type.equals("save") ? "保存失败" : "分享失败");
            }
        });
    }

    /**
     * Sends the downloaded file to a chooser for the user's pick of app.
     */
    private void shareVideo(String path){
        File file = new File(path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri= FileProvider.getUriForFile(YSVideoShowActivity.this, "com.fenbenix.com.fileprovider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        shareIntent.setType("video/*");
        // setFlags replaces all flags, so it must run before addFlags, or the read grant would be
        // lost; the grant lets the receiving app open the content URI.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent,getString(R.string.ys_wechat_share)));

    }

    /**
     * Resets the list to the given template and starts fetching more. It then builds the adapter,
     * shows page 0 because position is still 0, and registers the page-change callback that drives
     * playback.
     */
    private void handleTemplateList(YSTempInfo.TemplateListBean template){
        templateList.clear();
        templateList.add(template);
        addData();
        adapter = new YSVideoAdapter(this,templateList);
        binding.pager.setAdapter(adapter);
        binding.pager.setCurrentItem(position, false);
        // A ViewPager2's first child is its internal RecyclerView; its layout manager is what
        // startVideo uses to find the current page's view.
        layoutManager = (LinearLayoutManager)((RecyclerView)binding.pager.getChildAt(0)).getLayoutManager();
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Each page change clears any watermark and the generated videoUrl and restores the
            // "not generated" buttons, so a result belongs only to the page it was made on; then
            // playback starts for the new page.
            @Override
            public void onPageSelected(int newPosition) {
                binding.watermarkContainer.removeAllViews();
                position = newPosition;
                // 页面已切换
                super.onPageSelected(position);
                videoUrl = "";
                binding.stickerButton.setVisibility(View.VISIBLE);
                binding.bottomBar.setVisibility(View.GONE);
                startVideo();
                // Prefetch happens only when the new page is exactly five from the end. With 20
                // templates, reaching index 15 fetches more; after the list grows, the trigger
                // moves further out.
                if(newPosition == templateList.size() - 5){
                    addData();
                }
            }
        });
    }

    /**
     * Uses the last template's id as the cursor, with sort 1, and returns at once if the last
     * entry is null.
     */
    private void addData(){
        if (templateList.get(templateList.size() - 1) == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("ssgin", PreferenceUtils.getPreferences("soleMark",""));
        params.put("id", templateList.get(templateList.size() - 1).getId()+"");
        params.put("sort", "1");
        ApiHolder.getLoginApi().getTeTemplateList(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSTempInfo>>(){

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(YSApiResponse<YSTempInfo> info) {
                if(info.getData() != null){
                    // Only templates whose categoryId starts with "video" are appended. If 12 come
                    // back and 7 match, with oldSize 1 the range inserted is (1, 7); if none
                    // match, the count is 0.
                    int oldSize = templateList.size();
                    for (int i =0;i<info.getData().getTemplateList().size();i++){
                        if (info.getData().getTemplateList().get(i).getCategoryId().startsWith("video")) {
                            templateList.add(info.getData().getTemplateList().get(i));
                        }
                    }
                    adapter.notifyItemRangeInserted(oldSize,templateList.size() - oldSize);
                }
            }
        }));

    }

    /**
     * Stops every player, then runs the setup 200 ms later on the main looper. If the page view is
     * not laid out by then, findViewByPosition returns null and nothing plays.
     */
    private void startVideo(){
        GSYVideoManager.releaseAllVideos();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A generated videoUrl takes precedence over the template's own video.
                if (!TextUtils.isEmpty(videoUrl)) {
                    if(layoutManager.findViewByPosition(position) != null) {
                        ((YSCustomGsyVideo) layoutManager.findViewByPosition(position).findViewById(R.id.custom_player)).setUp(videoUrl, true, "");
                    }
                }else {
                    if (templateList.size() > position && !TextUtils.isEmpty(templateList.get(position).getVideoUrl())) {
                        if(layoutManager.findViewByPosition(position) != null) {
                            ((YSCustomGsyVideo) layoutManager.findViewByPosition(position).findViewById(R.id.custom_player)).setUp(templateList.get(position).getVideoUrl(), true, "");
                        }

                    }
                }
                // The template icon becomes the thumbnail, and the player loops and starts.
                if (templateList.size() > position) {
                    ImageView imageView = new ImageView(YSVideoShowActivity.this);
                    Glide.with(YSVideoShowActivity.this).load(templateList.get(position).getIconUrl()).into(imageView);
                    if(layoutManager.findViewByPosition(position) != null) {
                        ((YSCustomGsyVideo) layoutManager.findViewByPosition(position).findViewById(R.id.custom_player)).setThumbImageView(imageView);
                        ((YSCustomGsyVideo) layoutManager.findViewByPosition(position).findViewById(R.id.custom_player)).setLooping(true);
                        ((YSCustomGsyVideo) layoutManager.findViewByPosition(position).findViewById(R.id.custom_player)).startPlayLogic();
                        layoutManager.findViewByPosition(position).findViewById(R.id.custom_player).requestFocus();
                    }
                }
            }
        },200);

    }

    /**
     * Stores the photo under PHOTO1 so onCreate can restore it, shows it, and puts the buttons in
     * the processing state before the request.
     */
    private void generate(String path){
        photoPath = path;
        PreferenceUtils.putPreferences("PHOTO1",path);
        Glide.with(this)
                .asBitmap()
                .load(photoPath)
                .placeholder(R.drawable.ys_user_lanya_tc)
                .into(binding.photoImage);
        binding.resetButton.setVisibility(View.VISIBLE);
        binding.stickerButton.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);

        // Generation only starts when the current template has a video to fuse with; otherwise the
        // attempt ends as a failure, which resets the UI and the generating flag.
        if (templateList.size() > position && !TextUtils.isEmpty(templateList.get(position).getVideoUrl())) {
            binding.hintText.setText("视频处理需要10-15秒\n请耐心等待!");

            faceVideoFusion();
        }else {
            faceVideoFail();
        }

    }

    //视频合成
    private void faceVideoFusion() {
        // Playback is paused while the result is made; onResume will not restart it while
        // generating is true.
        GSYVideoManager.onPause();
        String imageBase64 = FileUtils.imageToBase64(photoPath);
        // When the photo yields no Base64 data the attempt ends as a failure.
        if(TextUtils.isEmpty(imageBase64)){
            faceVideoFail();
            return;
        }
        Gson gson = new Gson();
        // The result belongs to this page's template, even if the user swipes on while it is made.
        taskPosition = position;
        HashMap<String, Object> params = new HashMap<>();
        params.put("image", imageBase64);
        params.put("modelId", templateList.get(position).getModelId());
        params.put("projectId", templateList.get(position).getProjectId());
        params.put("rspImgType", templateList.get(position).getRspImgType());
        params.put("templateId", templateList.get(position).getTemplateId());

        // All the fields are serialized to one JSON string and sent as the single "body" form
        // field.
        String json = gson.toJson(params);
        HashMap<String, String> request = new HashMap<>();
        request.put("body", json);
        ApiHolder.getLoginApi().videoInTheFace(request).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSVideoResultInfo>>(){

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                Log.i("videoInTheFace onFail",errMsg);
                ToastUtils.showToast(errMsg);
                faceVideoFail();
            }

            @Override
            public void onSuccess(YSApiResponse<YSVideoResultInfo> response) {
                Log.i("videoInTheFace","onSuccess "+response.getMessage()+(response.getData() != null ? " "+response.getData().getMsg()+" "+response.getData().getVideoUrl() : ""));
                // A task id takes precedence over a direct URL. With a task id, the first poll
                // runs after firstDelay and pollCount restarts at 0.
                if (response.getData() != null) {
                    if (!TextUtils.isEmpty(response.getData().getTaskId())){
                        pollCount = 0;
                        taskId = response.getData().getTaskId();
                        handler.postDelayed(pollRunnable, firstDelay);
                    }else if (!TextUtils.isEmpty(response.getData().getVideoUrl())){
                        generating = false;
                        // The pager jumps back to the task's page first, then videoUrl and the
                        // buttons are set, so a reset by the page-change callback during the jump
                        // does not wipe the result.
                        binding.pager.setCurrentItem(taskPosition, false);
                        videoUrl = response.getData().getVideoUrl();
                        binding.stickerButton.setVisibility(View.GONE);
                        binding.resetButton.setVisibility(View.GONE);
                        binding.bottomBar.setVisibility(View.VISIBLE);
                        // On this direct path, only membership decides whether the watermark
                        // overlay is shown.
                        if (!LoginUtils.isVip()){
                            WatermarkDialog.getInstance().show(binding.watermarkContainer,"保存即可无水印",getString(R.string.app_name));
                        }
                        startVideo();
                    }else {
                        faceVideoFail();
                    }
                }else {
                    faceVideoFail();
                }
            }

        }));

    }

    /**
     * The count is incremented before the request, so the callbacks compare the updated value
     * against maxRetries.
     */
    private void pollOnce() {
        pollCount++;
        readVideoResult(taskId);
    }

    /**
     * Asks for the task's status once and either shows the result, schedules the next poll or ends
     * in faceVideoFail.
     */
    private void readVideoResult(String taskId){
        HashMap<String, String> params = new HashMap<>();
        params.put("source", templateList.get(taskPosition).getRspImgType());
        // Polling sends the rspImgType of the template that started the task as "source", whichever
        // page is shown now.
        params.put("taskId", taskId);
        ApiHolder.getLoginApi().videoInTheFaceResult(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSVideoResultInfo>>(){

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
                Log.i("videoInTheFace onFail",errMsg);
                // The failure message "处理中" (processing) means still pending, so it is retried
                // until the budget runs out. Any other failure message is shown and ends the task,
                // with any pending poll removed.
                if ("处理中".equals(errMsg)){
                    if (pollCount > maxRetries) {
                        faceVideoFail();
                    }else {
                        handler.postDelayed(pollRunnable, retryDelay);
                    }
                }else {
                    ToastUtils.showToast(errMsg);
                    faceVideoFail();
                    handler.removeCallbacks(pollRunnable);
                }

            }

            @Override
            public void onSuccess(YSApiResponse<YSVideoResultInfo> response) {
                Log.i("videoInTheFace","onSuccess "+response.getMessage()+(response.getData() != null ? " "+response.getData().getMsg()+" "+response.getData().getVideoUrl() : ""));
                if (response.getData() != null) {
                    if (!TextUtils.isEmpty(response.getData().getVideoUrl())){
                        // generating is cleared here, as on the direct-URL path in
                        // faceVideoFusion, so a later photo starts another generation; the
                        // result is shown on the page of its template.
                        generating = false;
                        binding.pager.setCurrentItem(taskPosition, false);
                        videoUrl = response.getData().getVideoUrl();
                        binding.stickerButton.setVisibility(View.GONE);
                        binding.resetButton.setVisibility(View.GONE);
                        binding.bottomBar.setVisibility(View.VISIBLE);
                        // Here the watermark is shown only when the user is not a member and the
                        // template is not free.
                        if (!LoginUtils.isVip()&&!isFree()){
                            WatermarkDialog.getInstance().show(binding.watermarkContainer,"保存即可无水印",getString(R.string.app_name));
                        }
                        startVideo();
                    }else {
                        // A success without a URL counts as still pending, as does a response with
                        // no data below.
                        if (pollCount > maxRetries) {
                            faceVideoFail();
                        }else {
                            handler.postDelayed(pollRunnable, retryDelay);
                        }
                    }
                }else {
                    if (pollCount > maxRetries) {
                        faceVideoFail();
                    }else {
                        handler.postDelayed(pollRunnable, retryDelay);
                    }
                }

            }

        }));

    }

    /**
     * Clears generating and restores the "not generated" buttons. It restarts playback only when
     * the current template has its own video, then tells the user generation failed and to try
     * again.
     */
    private void faceVideoFail(){
        generating = false;
        binding.resetButton.setVisibility(View.GONE);
        binding.stickerButton.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.GONE);
        if (templateList.size() > position && !TextUtils.isEmpty(templateList.get(position).getVideoUrl())){
            startVideo();
        }
        ToastUtils.showToast("生成失败,再试一下！");
    }

    /**
     * vipLevel 0 marks a free template. It reads the entry at position, so the share handler
     * checks the list size before calling it.
     */
    private boolean isFree() {
        return templateList.get(position).getVipLevel() == 0;
    }

    /**
     * Full screen width and a height of width / 6.4, e.g. 1080 px wide gives round(168.75) = 169
     * px.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * A banner loads only when VIP mode and the ad view are both on and the user has no valid VIP.
     */
    private void loadExpressAd() {
        if (!AppUtils.isOpenVip()){
            return;
        }

        if(!AppUtils.isOpenAdView()){
            return;
        }

        if(AppUtils.isVipAvailable()){
            return;
        }

        loadGTDExpressAd();

    }

    /**
     * Clears the container, adds a banner whose listener only logs, and starts the request; the
     * banner shows itself once data arrives.
     */
    private void loadGTDExpressAd() {
        binding.frameContainer.removeAllViews();
        UnifiedBannerView bannerView = new UnifiedBannerView(this, "YOUR_GDT_BANNER_ID", new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                Log.i("YSPhotoShowActivity","onADReceive");
            }

            @Override
            public void onADExposure() {
                Log.i("YSPhotoShowActivity","onADExposure");
            }

            @Override
            public void onADClosed() {
                Log.i("YSPhotoShowActivity","onADClosed");
            }

            @Override
            public void onADClicked() {
                Log.i("YSPhotoShowActivity","onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Log.i("YSPhotoShowActivity","onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Log.i("YSPhotoShowActivity","onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                Log.i("YSPhotoShowActivity","onADCloseOverlay");
            }

            @Override
            public void onNoAD(AdError error) {
                Log.i("YSPhotoShowActivity","广告出错："+error.getErrorMsg());
            }
        });
        binding.frameContainer.addView(bannerView, getUnifiedBannerLayoutParams());
        /* 发起广告请求，收到广告数据后会展示数据    */
        bannerView.loadAD();
    }

    /**
     * Requests one banner sized 900 × 60 and returns quietly if the ad manager or the native
     * loader is missing. A load error clears the container.
     */
    private void loadTTExpressAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_BANNER_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(900, 60)
                .build();
        TTAdManager adManager = AdManagerHolder.get();
        if (adManager == null) {
            return;
        }
        TTAdNative adNativeLoader = adManager.createAdNative(this);
        if (adNativeLoader == null) {
            return;
        }
        adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                binding.frameContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. It rotates every 10 s and is rendered after its
                // listener is bound, so the render result reaches bindAdListener.
                expressAd = ads.get(0);
                expressAd.setSlideIntervalTime(10 * 1000);
                bindAdListener(expressAd);
                expressAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("YSPhotoShowActivity","广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("YSPhotoShowActivity","广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("YSPhotoShowActivity",msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("YSPhotoShowActivity","渲染成功");
                // The rendered view replaces whatever the container held, so only one banner is
                // shown.
                binding.frameContainer.removeAllViews();
                binding.frameContainer.addView(view);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending poll stops a scheduled readVideoResult from running after the
        // activity is gone.
        handler.removeCallbacks(pollRunnable);
        handler = null;
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the screen leaves the foreground.
        GSYVideoManager.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen restarts the current page's video unless a generation is in
        // progress.
        if (!generating) {
            startVideo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping releases every player; onResume calls startVideo, which sets the player up
        // again.
        GSYVideoManager.releaseAllVideos();
    }
}
