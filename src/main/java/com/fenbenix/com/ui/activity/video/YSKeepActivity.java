/*
 * Shows a saved photo or video after it has been produced and offers ways to share it or leave the
 * screen. onCreate reads the type, path and videoUrl extras into fields that every click handler
 * reads later. Type "img" loads the path into an image view with Glide, and any other non-empty
 * type plays the path in a looping ExoPlayer. The lifecycle methods stop the player on pause,
 * prepare it again on resume and release it on destroy. Sharing goes through a system chooser with
 * a file or content URI, or through YSWXApi with scene 0 or 1, and the ad methods fill
 * frameContainer with one express ad from either of two ad SDKs.
 */
package com.fenbenix.com.ui.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.fenbenix.com.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivitySaveSuccBinding;
import com.fenbenix.com.third.wx.YSWXApi;
import com.fenbenix.com.tools.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import utils.ScreenUtils;
import utils.AppUtils;

public class YSKeepActivity extends YSBaseActivity {
    /**
     * Null until a video path is shown, and set back to null by playStop; every lifecycle method
     * checks it first, so image screens never touch a player.
     */
    public SimpleExoPlayer player;
    public YsActivitySaveSuccBinding binding;
    /**
     * Compared with "img" to choose image handling; any other non-empty value is treated as video,
     * and null or empty disables both the display and every share button.
     */
    public String mediaType;
    /**
     * Local path of the result; for videos it is also parsed into the playback URI on each
     * prepare.
     */
    public String filePath;
    /**
     * Names snapshot files to the second, so two image shares within the same second write the
     * same file name and the later one replaces the earlier.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * Only the YSWXApi video shares use this; the system chooser shares the file at filePath
     * instead.
     */
    public String videoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivitySaveSuccBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaType = getIntent().getStringExtra("type");
        filePath = getIntent().getStringExtra("path");
        videoUrl = getIntent().getStringExtra("videoUrl");
        if (!TextUtils.isEmpty(mediaType)) {
            if (mediaType.equals("img")) {
                if (!TextUtils.isEmpty(filePath)) {
                    // The decode size is screen width by the "height" extra; with no extra the
                    // height falls back to 800, so a 1080-wide screen requests 1080x800.
                    Glide.with(this).load(filePath).override(ScreenUtils.getScreenWidth(this), getIntent().getIntExtra("height", 800)).into(binding.secondImage);
                }
            } else {
                if (!TextUtils.isEmpty(filePath)) {
                    binding.secondImage.setVisibility(View.GONE);
                    binding.videoPlayer.setVisibility(View.VISIBLE);
                    // The player exists only on this branch; an empty path leaves it null and the
                    // image view visible but empty.
                    player = new SimpleExoPlayer.Builder(this).build();
                    binding.videoPlayer.setPlayer(player);
                    // Repeat-all restarts the single item at its end, so the clip loops until the
                    // screen pauses.
                    player.setRepeatMode(Player.REPEAT_MODE_ALL);
                    Uri uri = Uri.parse(filePath);
                    // DefaultDataSourceFactory picks a file, content or network reader from the
                    // URI scheme, so the same code serves local paths and URLs.
                    DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ai-camera"));
                    ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                    player.prepare(videoSource);
                    player.setPlayWhenReady(true);
                }
            }
        }
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mediaType)) {
                    if (mediaType.equals("img")) {
                        // Shares a fresh snapshot of headerLayout rather than the file at
                        // filePath.
                        shareImg();
                    } else {
                        shareVideo();
                    }
                }
            }
        });

        // WeChat session (scene 0)
        binding.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty type makes this a no-op, as in the other share handlers.
                if (TextUtils.isEmpty(mediaType)) return;
                if (mediaType.equals("img")) {
                    YSWXApi.shareImg(YSKeepActivity.this, 0, filePath, null);
                } else {
                    // Videos are shared by videoUrl, with the app name as title and the app name
                    // plus a fixed suffix as description.
                    YSWXApi.shareVideo(YSKeepActivity.this, 0, videoUrl, getString(R.string.app_name), getString(R.string.app_name) + "APP 的视频分享", null);
                }
            }
        });

        // WeChat timeline (scene 1)
        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mediaType)) {
                    if (mediaType.equals("img")) {
                        // Same arguments as the session share, differing only in scene 1.
                        YSWXApi.shareImg(YSKeepActivity.this, 1, filePath, null);
                    } else {
                        YSWXApi.shareVideo(YSKeepActivity.this, 1, videoUrl, getString(R.string.app_name), getString(R.string.app_name) + "APP 的视频分享", null);
                    }
                }
            }
        });

        // Both the text and the image close the screen directly; onPause and onDestroy then stop
        // and release the player.
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases after the superclass call; playStop nulls the field, so any later check in
        // onPause or onResume skips the player.
        playStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // stop() returns the player to idle and drops the prepared media, which is why
            // onResume prepares the source again.
            player.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, where the player was already prepared, so the source is
        // set a second time before first playback.
        if (player != null) {
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // filePath is non-empty whenever player is non-null, since the player is only built
            // for a non-empty path.
            Uri uri = Uri.parse(filePath);
            DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ai-camera"));
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            player.prepare(videoSource);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * release frees decoders and the surface, after which the player cannot be reused, so the
     * field is cleared to stop later calls reaching it.
     */
    private void playStop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    // Saves a snapshot of the header layout as JPEG and shares it
    private void shareImg() {
        // Enabling and building the cache renders the layout's current pixels into a bitmap;
        // getDrawingCache returns null when the view has no size, and then nothing happens and no
        // toast is shown.
        binding.headerLayout.setDrawingCacheEnabled(true);
        binding.headerLayout.buildDrawingCache();
        Bitmap image = binding.headerLayout.getDrawingCache();
        if (image != null) {
            try {
                // If FileUtils.outputDir is missing or unwritable the stream constructor throws
                // and the catch shows the failure toast.
                String savePath = FileUtils.outputDir + "/IMG-" + dateFormat.format(System.currentTimeMillis()) + ".jpg";
                File imageFile = new File(savePath);
                FileOutputStream outputStream = new FileOutputStream(imageFile);
                // Quality 100 keeps the most detail at the largest file size; the stream is
                // flushed and closed before the existence check so the receiver reads complete
                // data.
                image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                if (imageFile.exists()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // From API 24 a file URI in an intent throws FileUriExposedException, so a
                    // content URI from the FileProvider with this authority is used; older
                    // versions pass the plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.fenbenix.com.fileprovider", imageFile));
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                    }
                    shareIntent.setType("image/*");
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // addFlags after setFlags keeps NEW_TASK and adds read permission, letting the
                    // chosen app open the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The chooser title comes from a string resource given by its numeric id.
                    startActivity(Intent.createChooser(shareIntent, getString(2131820864)));
                }
            } catch (Exception exception) {
                showToast("分享失败");
            }
        }
    }

    private void shareVideo() {
        // No try block here: a null filePath fails in the File constructor, and a file outside the
        // provider's configured paths makes getUriForFile throw IllegalArgumentException.
        File videoFile = new File(filePath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.fenbenix.com.fileprovider", videoFile));
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
        }
        // Same URI selection and flags as shareImg, but with a video MIME type so the chooser
        // lists video receivers.
        shareIntent.setType("video/*");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, getString(2131820864)));
    }

    /**
     * Holds the first ad of the latest non-empty loadTTExpressAd result.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Three gates run in order and any one ends the call: isOpenVip must be true, isOpenAdView
     * must be true and isVipAvailable must be false; only then does loadGTDExpressAd run.
     */
    private void loadExpressAd() {
        if (!AppUtils.isOpenVip()) {
            return;
        }
        if (!AppUtils.isOpenAdView()) {
            return;
        }
        if (AppUtils.isVipAvailable()) {
            return;
        }
        loadGTDExpressAd();
    }

    private void loadTTExpressAd() {
        // Requests one ad for this slot id with an accepted express size of 300 by 300 and deep
        // links allowed.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("947277194").setAdCount(1).setExpressViewAcceptedSize(300f, 300f).setSupportDeepLink(true).build();
        TTAdManager ttAdManager = ads.AdManagerHolder.get();
        // A missing manager or native loader ends the request silently, leaving the container as
        // it was.
        if (ttAdManager == null) {
            return;
        }
        TTAdNative ttAdNative = ttAdManager.createAdNative(this);
        if (ttAdNative == null) {
            return;
        }
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("YHKeepActivity", message);
                // On a load error the container is emptied so no earlier ad stays visible.
                binding.frameContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result is ignored and the container is left unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                expressAd = ads.get(0);
                // Listeners are bound before render() so the render result reaches
                // onRenderSuccess, the only place this ad's view enters the container.
                bindAdListener(expressAd);
                expressAd.render();
            }
        });
    }

    private void loadGTDExpressAd() {
        // Width is the screen width in pixels and height is left to the SDK; the id string selects
        // the ad placement.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(this, new ADSize(ScreenUtils.getScreenWidth(this), ADSize.AUTO_HEIGHT), "5013498442328480", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e("YHKeepActivity", "adError: code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first view is used; the list size is not checked, so an empty list
                // would throw here.
                NativeExpressADView nativeExpressADView = list.get(0);
                nativeExpressADView.render();
                // Clearing before adding keeps at most one ad view; the view is added right after
                // render() is requested, without waiting for onRenderSuccess.
                binding.frameContainer.removeAllViews();
                binding.frameContainer.addView(nativeExpressADView);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.e("YHKeepActivity", "onRenderSuccess");
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // A failed render asks for another render, so each failure triggers one more
                // attempt.
                nativeExpressADView.render();
                Log.e("YHKeepActivity", "onRenderFail");
            }

            // This and the remaining callbacks only log.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e("YHKeepActivity", "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e("YHKeepActivity", "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e("YHKeepActivity", "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.e("YHKeepActivity", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.e("YHKeepActivity", "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.e("YHKeepActivity", "onADCloseOverlay");
            }
        });
        // Set before loadAD(1), which requests a single ad.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        nativeExpressAD.loadAD(1);
    }

    /**
     * Only render success changes the screen; clicks, shows and render failures just log.
     */
    private void bindAdListener(TTNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("YHKeepActivity", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("YHKeepActivity", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("YHKeepActivity", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("YHKeepActivity", "渲染成功");
                // Swapping the container content keeps exactly one ad view on screen.
                binding.frameContainer.removeAllViews();
                binding.frameContainer.addView(view);
            }
        });
        // The dislike callback is attached to the same ad after the interaction listener.
        bindDislike(ttNativeExpressAd);
    }

    private void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing any dislike reason removes the ad at once; cancelling or showing the
                // dialog changes nothing.
                binding.frameContainer.removeAllViews();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }
}
