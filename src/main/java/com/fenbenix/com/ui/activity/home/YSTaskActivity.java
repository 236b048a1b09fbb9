/*
 * Runs a screen where the user earns points by watching rewarded video ads and by a daily
 * check-in, and can fetch an invite link for sharing a demo video. On creation it wires click
 * listeners, may load a banner ad into frameLayout, sets which entry views are visible, and
 * fetches the point records that drive the check-in progress row. Both reward buttons go through
 * loadRewardVideoAd, which alternates between two ad SDK paths. Each path's close callback reads
 * the shared fields rewarded and isSignMode to choose which stype updateIntegral posts. A
 * successful updateIntegral refreshes the records.
 */
package com.fenbenix.com.ui.activity.home;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityTaskBinding;
import com.fenbenix.com.model.YSIntegralBean;
import com.fenbenix.com.model.YSInviteUrlBean;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.third.wx.YSWXApi;
import com.fenbenix.com.tools.FileUtils;
import com.fenbenix.com.widget.dialog.YHInviteViewPop;
import com.fenbenix.com.widget.dialog.YHShareViewPop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.ApiHolder;
import utils.AppUtils;
import utils.DownloadCallbacks.FileCallback;
import utils.DownloadUtils;
import utils.PreferenceUtils;
import utils.ScreenUtils;
import ads.AdManagerHolder;

import okhttp3.Call;

/**
 * Activity state is shared between click handlers and asynchronous ad and network callbacks, so
 * fields set by a click are read later when an ad closes.
 */
public class YSTaskActivity extends YSBaseActivity {
    private static final String TAG = "YSTaskActivity";
    /**
     * Kept in a field so the onADLoad callback can call showAD on the same instance that
     * loadGTDRewardVideoAd built and started loading.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * signClick sets this to false and shareClick sets it to true. On a rewarded close, true posts
     * stype "0" through loadingSign, and false posts "2" and saves rewardTimes.
     */
    private boolean isSignMode = false;
    /**
     * Reset to false before every reward ad load. The RewardVideoAD path sets it in onReward, and
     * the TTAdNative path copies rewardVerify into it. A close callback credits points only when
     * it is true.
     */
    private boolean rewarded = false;
    /**
     * Comma-separated millisecond timestamps of today's reward clicks, including the one in
     * progress. signClick builds it in memory, and it is written to preferences under dateKey only
     * after a rewarded close.
     */
    private String rewardTimes;
    /**
     * Today's date formatted with dateFormat and used as the preference key, so the click list
     * starts empty on each new calendar day.
     */
    private String dateKey;
    /**
     * The same yyyy-MM-dd pattern is rebuilt in getIntegralRecords to match the prefix of a
     * record's ctime.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm-ss", Locale.CHINA);
    private YsActivityTaskBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and the loaders run, because every one of them
        // reaches views through it.
        binding = YsActivityTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Listeners and visibility are set first. The banner load and the records request then run
        // concurrently, and their results arrive later through callbacks.
        init();
        loadExpressAd();
        initRewardVideoAd();
        getIntegralRecords();
    }

    private void init() {
        binding.imageView.setOnClickListener(this::backClick);
        binding.textView1.setOnClickListener(this::changeMemberClick);
        // relativeLayout2 is the rate-limited entry: a per-day count limit and a five-minute
        // interval are checked before an ad loads.
        binding.relativeLayout2.setOnClickListener(this::signClick);
        // textView3 loads a reward ad with no limit check. getIntegralRecords disables it once
        // today's record exists.
        binding.textView3.setOnClickListener(this::shareClick);

        // Each tap requests the invite data again; nothing from a previous response is reused.
        binding.inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPromoteUrl();
            }
        });
    }

    private TTNativeExpressAd expressAd = null;

    //模板广告（原生）
    private void loadTTExpressAd() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId("TT_EXPRESS_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(300f, 300f)
                .setSupportDeepLink(true).build();


        TTAdManager adManager = AdManagerHolder.get();
        if (adManager == null) return;
        TTAdNative adNative = adManager.createAdNative(this);
        if (adNative == null) return;

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, message);
                binding.frameLayout.removeAllViews();
            }


            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    return;
                }

                expressAd = list.get(0);

                bindAdListener(expressAd);
                expressAd.render();

            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                Log.i("YSTaskActivity", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("YSTaskActivity", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("YSTaskActivity", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.i("YSTaskActivity", "渲染成功");
                binding.frameLayout.removeAllViews();
                binding.frameLayout.addView(view);
            }
        });

        //dislike设置
        bindDislike(ad);
    }

    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                binding.frameLayout.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }

    private void initRewardVideoAd() {
        // Only toggles visibility: relativeLayout2 shows when isOpenAdView is true, and inviteView
        // is hidden unless isOpenInvite is true. No ad is prepared here; loading happens per click
        // in loadRewardVideoAd.
        binding.relativeLayout2.setVisibility(AppUtils.isOpenAdView() ? View.VISIBLE : View.GONE);
        binding.inviteView.setVisibility(!AppUtils.isOpenInvite() ? View.GONE : View.VISIBLE);
    }

    private void backClick(View view) {
        finish();
    }

    private void changeMemberClick(View view) {
        startActivity(new Intent(this, YSChangeMemberActivity.class));
    }

    private void signClick(View view) {
        // False routes a rewarded close to updateIntegral("2") and saves rewardTimes under
        // dateKey.
        isSignMode = false;
        dateKey = dateFormat.format(System.currentTimeMillis());
        // An empty string, the default, means no rewarded click has been saved today.
        rewardTimes = PreferenceUtils.getPreferences(dateKey, "");
        if (!TextUtils.isEmpty(rewardTimes)) {
            String[] times = rewardTimes.split(",");
            // With four stored stamps a fifth click still passes and is appended. Once five are
            // stored, every further click that day stops here.
            if (times.length > 4) {
                showToast("今天已经达到4次上限了");
                return;
            } else {
                // The newest stamp is last because new ones are always appended at the end. An
                // entry that is not a number makes Long.parseLong throw NumberFormatException.
                long time = Long.parseLong(times[times.length - 1]);
                // 300000 ms is five minutes. If the last stamp is t, a click at t+200000 is
                // refused and a click at t+300001 goes on.
                if (System.currentTimeMillis() - time <= 300000) {
                    showToast("休息一下，间隔时长5分钟后再试");
                    return;
                } else {
                    // Only the in-memory string grows here. An ad that fails or gives no reward
                    // therefore adds nothing to the saved limit or interval.
                    rewardTimes = rewardTimes + "," + System.currentTimeMillis();
                }
            }
        } else {
            // First click of the day: the list starts with this single stamp.
            rewardTimes = System.currentTimeMillis() + "";
        }
        loadRewardVideoAd();
    }

    private void shareClick(View view) {
        // dateKey and rewardTimes are left as they are, and the close callback in this mode never
        // reads them.
        isSignMode = true;
        loadRewardVideoAd();
    }

    private void loadExpressAd() {
        // A banner loads only when isOpenVip and isOpenAdView are both true and isVipAvailable is
        // false.
        if (!AppUtils.isOpenVip()) {
            return;
        }
        if (!AppUtils.isOpenAdView()) {
            return;
        }

        if (AppUtils.isVipAvailable()) return;

        loadGTDExpressAd();
    }

    private void loadGTDExpressAd() {
        // The ad is requested at the full screen width with its height left to wrap its content.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, new ADSize(ScreenUtils.getScreenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT), "GDT_EXPRESS_AD_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e(TAG, "adError: code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The first loaded view replaces whatever frameLayout currently holds.
                NativeExpressADView adView = list.get(0);
                adView.render();
                binding.frameLayout.removeAllViews();
                binding.frameLayout.addView(adView);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                nativeExpressADView.render();
                Log.e(TAG, "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.e(TAG, "onADCloseOverlay");
            }
        });
        // Video creatives start on their own only on Wi-Fi, and they start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build());
        // Requests a single ad; onADLoaded reads only the first entry.
        nativeExpressAD.loadAD(1);
    }

    private void loadRewardVideoAd() {
        // With ads switched off, nothing loads and no reward can be credited.
        if (!AppUtils.isOpenAdView()) {
            return;
        }
        // Cleared so that a reward from an earlier ad cannot credit this one.
        rewarded = false;
        // A persisted counter picks the SDK and is bumped before the load, whether or not it
        // succeeds. Count 0 uses the TTAdNative path and stores 1; the next click reads 1, uses
        // RewardVideoAD and stores 2.
        long count = PreferenceUtils.getPreferences("COUNT", 0L);
        PreferenceUtils.putPreferences("COUNT", count + 1);
        // alternate between the two ad networks
        if (count % 2 == 0) {
            loadTTRewardVideoAd();
        } else {
            loadGTDRewardVideoAd();
        }
    }

    private void loadGTDRewardVideoAd() {
        // Several callbacks below dismiss this dialog, so it closes on whichever of load, cache,
        // show, click or error comes first.
        showLoadingDialog(getString(R.string.tips_loading));
        rewardVideoAd = new RewardVideoAD(this, "GDT_REWARD_VIDEO_AD_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                dismissDialog();
                Log.i(TAG, "load ad success ! ");
                // The ad is shown as soon as it loads, through the field set when the listener was
                // created.
                rewardVideoAd.showAD();
            }

            @Override
            public void onVideoCached() {
                dismissDialog();
                Log.i(TAG, "onVideoCached");
            }

            @Override
            public void onADShow() {
                dismissDialog();
                Log.i(TAG, "onADShow");
            }

            @Override
            public void onADExpose() {
                dismissDialog();
                Log.i(TAG, "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Log.i(TAG, "onReward " + map.get("transId"));
                showToast("奖励验证有效");
                // This only marks the reward; points are posted in onADClose, after the user has
                // dismissed the ad.
                rewarded = true;
            }

            @Override
            public void onADClick() {
                dismissDialog();
                Log.i(TAG, "onADClick");
            }

            @Override
            public void onVideoComplete() {
                Log.i(TAG, "onVideoComplete");
            }

            @Override
            public void onADClose() {
                Log.i(TAG, "onADClose");
                // A close without onReward credits nothing. dateKey and rewardTimes are the values
                // left by the latest signClick.
                if (rewarded) {
                    if (isSignMode) {
                        loadingSign();
                    } else {
                        updateIntegral("2");
                        PreferenceUtils.putPreferences(dateKey, rewardTimes);
                    }
                }
            }

            @Override
            public void onError(AdError adError) {
                dismissDialog();
                Log.i(TAG, String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
            }

        });
        rewardVideoAd.loadAD();
    }

    private void loadTTRewardVideoAd() {
        // A vertical video is requested, and the user id and media extra are fixed strings.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("TT_REWARD_VIDEO_CODE_ID")
                .setUserID("tag123")//用户id
                .setMediaExtra("media_extra")//附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();
        TTAdManager adManager = AdManagerHolder.get();
        // A missing manager or native loader returns silently; the loading dialog has not been
        // shown yet at this point.
        if (adManager == null) return;
        TTAdNative adNative = adManager.createAdNative(this);
        if (adNative == null) return;

        showLoadingDialog(getString(R.string.tips_loading));
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                Log.e(TAG, "Callback --> " + "onError: " + code + ", " + message);
            }

            // Only the dialog is dismissed here; showing waits for the cached callback, which
            // carries the ad object.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                dismissDialog();
            }

            @Override
            public void onRewardVideoCached() {
                dismissDialog();
                Log.e(TAG, "Callback --> " + "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                dismissDialog();
                Log.e(TAG, "Callback --> " + "onRewardVideoCached");

                // The ad is shown first, and its interaction listener is attached right after on
                // the same object.
                ttRewardVideoAd.showRewardVideoAd(YSTaskActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // This path saves rewardTimes before posting, while the other path posts
                        // first. Both steps run in the same callback either way.
                        if (rewarded) {
                            if (isSignMode) {
                                loadingSign();
                            } else {
                                PreferenceUtils.putPreferences(dateKey, rewardTimes);
                                updateIntegral("2");
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        showToast("操作失败，请重试");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String message) {
                        // rewarded takes the verification result as given, so a failed
                        // verification leaves the close with nothing to credit.
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }


                    @Override
                    public void onSkippedVideo() {
                        showToast("奖励验证无效，请重试");
                    }
                });
            }
        });
    }


    private void loadingSign() {
        // Posts stype "0" for the mode where isSignMode is true.
        updateIntegral("0");//完成一次签到
    }

    /**
     * Shares a local video file through the system chooser.
     */
    private void shareVideo(File file) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on, a content URI from FileProvider is used. The authority is the
            // package name plus ".fileprovider", and getUriForFile throws IllegalArgumentException
            // if no provider matches it.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(YSTaskActivity.this, this.getPackageName() + ".fileprovider", file));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        shareIntent.setType("video/*");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the chosen app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.tips_select)));
    }

    private void getPromoteUrl() {
        showLoadingDialog(getString(R.string.tips_loading));
        HashMap<String, String> params = new HashMap<>();
        // soleMark from preferences is sent as openId, or an empty string if it was never stored.
        params.put("openId", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().getPromoteUrl(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSInviteUrlBean>>() {
            @Override
            public void onFail(String errmsg) {
                super.onFail(errmsg);
                showToast(errmsg);
                dismissDialog();
            }

            @Override
            public void onSuccess(YSApiResponse<YSInviteUrlBean> response) {
                dismissDialog();
                YSInviteUrlBean data = response.getData();
                // With null data the dialog is already dismissed and no popup appears.
                if (data != null) {
                    // The first popup action downloads and shares the demo video; the second opens
                    // a share popup.
                    new YHInviteViewPop(YSTaskActivity.this, () -> {
                        downLoadFile(data.getVideoUrl(), data.getInviteUrl());
                        return null;
                    }, () -> {
                        // The two share options call shareWeb with 0 and with 1; the second also
                        // copies the promo text to the clipboard first.
                        new YHShareViewPop(YSTaskActivity.this, () -> {
                            YSWXApi.shareWeb(YSTaskActivity.this, 0, data.getInviteUrl(), "这款AI换脸真的太神奇啦！", "宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ ", null);
                            return null;
                        }, () -> {
                            copyToClipboard("宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ ");
                            YSWXApi.shareWeb(YSTaskActivity.this, 1, data.getInviteUrl(), "这款AI换脸真的太神奇啦！", "宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ ", null);
                            return null;
                        }).showPopupWindow();
                        return null;
                    }).showPopupWindow();
                }
            }
        }));
    }

    private void copyToClipboard(String shareContent) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard contents with the given text.
        clipboard.setText(shareContent);
        showToast("文案已复制到剪切板，快去朋友圈发布吧");
    }

    private void downLoadFile(String url, String inviteUrl) {
        // Uses one fixed file name in the cache directory, so every invite shares the same local
        // file.
        String destFileDir = FileUtils.cacheDir;
        String destFileName = "face_demo_experience.mp4";
        File tempFile = new File(destFileDir, destFileName);
        // An existing file is reused and url is not fetched again. The copied text here has
        // inviteUrl appended.
        if (tempFile.exists()) {
            copyToClipboard("宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ " + inviteUrl);
            shareVideo(tempFile);
        } else {
            // The loading dialog appears only when a download is actually needed.
            showLoadingDialog(getString(R.string.tips_loading));
            DownloadUtils.okHttpDownloadFile(url, new FileCallback(destFileDir, destFileName) {
                @Override
                public void onFailure(Call call, Exception e) {
                    showToast("加载失败，请稍后重试");
                    dismissDialog();
                }

                @Override
                public void onResponse(File response) {
                    dismissDialog();
                    // A null response closes the dialog without any toast or share.
                    if (null != response) {
                        if (response.exists()) {
                            copyToClipboard("宝友们动动大拇指点点链接助力我免费\n领会员吧！汉服！旗袍！上千个模板简直\n美翻了！ " + inviteUrl);
                            shareVideo(response);
                        } else {
                            showToast("加载失败，请稍后重试");
                        }
                    }
                }


                @Override
                public void onProgress(float progress, long total) {
                }
            });

        }

    }

    /**
     * Posts one points event of the given stype and then reloads the records.
     */
    private void updateIntegral(String stype) {
        showLoadingDialog(getString(R.string.tips_loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        params.put("stype", stype);//0：签到；2：看广告
        // capiSignParam is sent with the same soleMark value as the soleMark entry.
        params.put("capiSignParam", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().integral(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<String>>() {
            @Override
            public void onFail(String errmsg) {
                super.onFail(errmsg);
                showToast(errmsg);
                dismissDialog();
            }

            @Override
            public void onSuccess(YSApiResponse<String> response) {
                dismissDialog();
                showToast("操作成功");
                // Only success refreshes the check-in row; a failure leaves the current display as
                // it is.
                getIntegralRecords();
            }
        }));
    }

    private void getIntegralRecords() {
        showLoadingDialog(getString(R.string.tips_loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("openId", PreferenceUtils.getPreferences("soleMark", ""));
        // noType is always "2" for this request.
        params.put("noType", "2");
        ApiHolder.getLoginApi().getIntegralRecords(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<List<YSIntegralBean>>>() {
            @Override
            public void onFail(String errmsg) {
                super.onFail(errmsg);
                showToast(errmsg);
                dismissDialog();
                // Any failure closes the screen. That covers both the first load from onCreate and
                // the refresh after updateIntegral.
                finish();
            }

            @Override
            public void onSuccess(YSApiResponse<List<YSIntegralBean>> response) {
                dismissDialog();
                if (response != null && response.isSuccess()) {
                    // The number of returned records is shown as the number of check-in days.
                    binding.textView2.setText("已坚持签到" + response.getData().size() + "天");
                    if (response.getData().size() > 0) {
                        YSIntegralBean integralBean = response.getData().get(0);
                        // Today is formatted with the same pattern as dateKey, and the first
                        // record's ctime is checked for that prefix.
                        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis());
                        // If the first record's ctime starts with today's date, textView3 is
                        // disabled and restyled so it cannot be used again today.
                        if (integralBean.getCtime().startsWith(today)) {
                            binding.textView3.setEnabled(false);
                            binding.textView3.setBackground(ContextCompat.getDrawable(YSTaskActivity.this, R.drawable.ys_register_check_bg));
                            binding.textView3.setTextColor(ContextCompat.getColor(YSTaskActivity.this, R.color.color_999999));
                            binding.textView3.setText("今天已经签到啦，明天再来");
                        } else {
                            binding.textView3.setEnabled(true);
                        }
                    }
                    // A size n from 1 to 7 selects linearLayout1 through linearLayoutn. Sizes 0 or
                    // above 7 select none, and this code only ever sets selected to true.
                    switch (response.getData().size()) {
                        case 1:
                            binding.linearLayout1.setSelected(true);
                            break;
                        case 2:
                            binding.linearLayout1.setSelected(true);
                            binding.linearLayout2.setSelected(true);
                            break;
                        case 3:
                            binding.linearLayout1.setSelected(true);
                            binding.linearLayout2.setSelected(true);
                            binding.linearLayout3.setSelected(true);
                            break;
                        case 4:
                            binding.linearLayout1.setSelected(true);
                            binding.linearLayout2.setSelected(true);
                            binding.linearLayout3.setSelected(true);
                            binding.linearLayout4.setSelected(true);
                            break;
                        case 5:
                            binding.linearLayout1.setSelected(true);
                            binding.linearLayout2.setSelected(true);
                            binding.linearLayout3.setSelected(true);
                            binding.linearLayout4.setSelected(true);
                            binding.linearLayout5.setSelected(true);
                            break;
                        case 6:
                            binding.linearLayout1.setSelected(true);
                            binding.linearLayout2.setSelected(true);
                            binding.linearLayout3.setSelected(true);
                            binding.linearLayout4.setSelected(true);
                            binding.linearLayout5.setSelected(true);
                            binding.linearLayout6.setSelected(true);
                            break;
                        case 7:
                            binding.linearLayout1.setSelected(true);
                            binding.linearLayout2.setSelected(true);
                            binding.linearLayout3.setSelected(true);
                            binding.linearLayout4.setSelected(true);
                            binding.linearLayout5.setSelected(true);
                            binding.linearLayout6.setSelected(true);
                            binding.linearLayout7.setSelected(true);
                            break;
                    }
                }
            }
        }));
    }
}
