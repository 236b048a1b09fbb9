/*
 * Runs the home screen. It fills a banner carousel, first with one local item and then with the
 * list the server returns, and sets each menu tile to open a photo screen or to hand a
 * face-selection flow to the host activity. The torSwitch preference decides whether the banner
 * and some tiles are shown. Two express-ad loaders, one for each ad SDK, put a rendered ad view
 * into bannerContainer. The binding field is only valid between onCreateView and onDestroyView.
 */
package com.fenbenix.com.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenbenix.com.R;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.fenbenix.com.databinding.YsFragmentHomeBinding;
import com.fenbenix.com.model.YSBanner;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.tools.YSLiveDataBus;
import com.fenbenix.com.ui.video.YSToolsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.AdManagerHolder;

import api.ApiHolder;

import utils.PreferenceUtils;
import utils.ScreenUtils;
import utils.AppUtils;

/**
 * Must be hosted by YSVideoMainActivity, because the video-style menu handlers cast
 * requireActivity() to that class.
 */
public class YSHomeFragment extends Fragment {

    /**
     * Set in onCreateView and set to null in onDestroyView, so it is null whenever the fragment
     * has no view; applySwitch is public and checks for this.
     */
    public YsFragmentHomeBinding binding;

    /**
     * Holds the first ad delivered to loadTTExpressAd, so the ad object stays referenced while it
     * renders and is shown.
     */
    public TTNativeExpressAd expressAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent; the fragment manager attaches
        // the returned root view.
        binding = YsFragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view tree so the fragment does not keep it after the view is destroyed.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The local placeholder is bound first so the banner is never empty; getBanner later swaps
        // the adapter only if the server sends a non-empty list.
        initBanner();
        binding.menuLayout1.setOnClickListener(v -> openCartoon(v));

        binding.menuLayout4.setOnClickListener(v -> openQipaoVideoSwap(v));

        binding.menuLayout3.setOnClickListener(v -> openVideoSwap(v));

        binding.menuLayout5.setOnClickListener(v -> openRecommendation(v));

        binding.menuLayout6.setOnClickListener(v -> openDetailPhoto(v));

        binding.menuLayout7.setOnClickListener(v -> openOldPhotoRepair(v));

        binding.menuLayout8.setOnClickListener(v -> openStretchRepair(v));

        binding.menuLayout9.setOnClickListener(v -> openOriginalScene(v));

        binding.menuLayout10.setOnClickListener(v -> openPortraitPhoto(v));

        binding.menuLayout2.setOnClickListener(v -> openColorize(v));

        // Opens the tools screen directly, but applySwitch hides this tile unless torSwitch is on.
        binding.menuLayout11.setOnClickListener(v -> startActivity(new Intent(requireActivity(), YSToolsActivity.class)));

        // Runs on every view creation, so a recreated view matches the current preference value.
        applySwitch();

        getBanner();
    }

    /** Shows the banner and the switched tiles as the torSwitch setting says (again when it changes). */
    public void applySwitch() {
        if (binding == null) {
            return;
        }
        // 根据开关状态控制visibility
        boolean isTorOn = PreferenceUtils.getPreferences("torSwitch", false);
        // When the switch is off, the banner is made INVISIBLE and keeps its layout space, while
        // the two tiles are GONE and collapse.
        if (isTorOn) {
            binding.menuLayout11.setVisibility(View.VISIBLE);
            binding.banner.setVisibility(View.VISIBLE); // 显示Banner
            binding.menuLayout5.setVisibility(View.VISIBLE);
        } else {
            binding.banner.setVisibility(View.INVISIBLE);
            binding.menuLayout11.setVisibility(View.GONE);
            binding.menuLayout5.setVisibility(View.GONE);
        }
    }

    private void getBanner() {

        // Both request parameters are fixed at "0"; the server list comes back through the
        // observer below.
        HashMap<String, String> map = new HashMap<>();
        map.put("aLoca", "0");
        map.put("capiSignParam", "0");

        // getViewLifecycleOwner throws before the view exists, so this must run from onViewCreated
        // or later; binding to it stops delivery once the view is destroyed.
        ApiHolder.getLoginApi()
                .advertiseInfo(map)
                .observe(getViewLifecycleOwner(), new YSBaseObserver<YSApiResponse<List<YSBanner>>>(new YSBaseObserverCallBack<YSApiResponse<List<YSBanner>>>() {
                    @Override
                    public void onSuccess(YSApiResponse<List<YSBanner>> apiResponse) {
                        // getData may be null or empty; initBannerView ignores both, so the
                        // placeholder banner stays.
                        List<YSBanner> data = apiResponse.getData();
                        initBannerView(data);
                    }
                }));
    }

    /**
     * Builds a one-item list with a fixed image and the app name as title. No web URL is set here,
     * so tapping this item does nothing.
     */
    private void initBanner() {

        List<YSBanner> newList = new ArrayList<>();
        YSBanner bannerBean = new YSBanner();
        bannerBean.setApic("https://images.example/material/auto/all/5d137492c72ab%403x.png");
        bannerBean.setAtitle(getString(R.string.app_name));
        newList.add(bannerBean);

        initBannerView(newList);
    }

    /**
     * Each call replaces the whole adapter. For example, a server list of three items replaces the
     * single placeholder page with three pages. A null or empty list returns before touching the
     * banner.
     */
    private void initBannerView(List<YSBanner> data) {
        if (data == null) return;
        if (data.isEmpty()) return;
        // The chained calls run on every adapter swap, so the lifecycle observer is registered
        // again and a new CircleIndicator is set each time.
        binding.banner.setAdapter(new BannerImageAdapter<YSBanner>(data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, YSBanner data, int position, int size) {
                        // 设置ImageView的缩放类型为FIT_XY
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        // 使用Glide加载图片
                        Glide.with(holder.itemView)
                                .load(data.getApic())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30))) // 设置圆角
                                .into(holder.imageView);

                        // 设置点击事件
                        holder.itemView.setOnClickListener(v -> {
                            // TextUtils.isEmpty treats null and "" alike, so items without a URL
                            // stay on screen but open nothing.
                            String url = data.getAwebUrl();
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(requireActivity(), YSCommonWebActivity.class);
                                intent.putExtra("title", data.getAtitle());
                                intent.putExtra("url", data.getAwebUrl());
                                startActivity(intent);
                            }
                        });
                    }
                })
                .addBannerLifecycleObserver(getViewLifecycleOwner())
                .setIndicator(new CircleIndicator(getContext()));
    }


    /**
     * Each menu entry passes a type code to the same photo screen. The codes 6 through 1 are
     * spread across the handlers, and 5 is used by two entries (openStretchRepair and
     * openOriginalScene).
     */
    private void openCartoon(View view) {
        YSActivityPhotoFixed.Companion.start(requireActivity(), 6);
    }

    private void openStretchRepair(View view) {
        YSActivityPhotoFixed.Companion.start(requireActivity(), 5);
    }

    private void openPortraitPhoto(View view) {
        YSActivityPhotoFixed.Companion.start(requireActivity(), 4);
    }

    private void openDetailPhoto(View view) {
        YSActivityPhotoFixed.Companion.start(requireActivity(), 3);
    }

    private void openOldPhotoRepair(View view) {
        YSActivityPhotoFixed.Companion.start(requireActivity(), 2);
    }

    private void openVideoSwap(View view) {
        // The three video-style entries differ only in the JUMP_TYPE value posted: video,
        // video_qipaoshipin or recommendation. The host activity then starts face selection.
        YSLiveDataBus.get().with("JUMP_TYPE").postValue("video");
        ((YSVideoMainActivity) requireActivity()).selectFace();
    }

    private void openColorize(View view) {
        YSActivityPhotoFixed.Companion.start(requireActivity(), 1);
    }

    private void openOriginalScene(View view) {
        YSActivityPhotoFixed.Companion.start(requireActivity(), 5);
    }

    private void openQipaoVideoSwap(View view) {
        YSLiveDataBus.get().with("JUMP_TYPE").postValue("video_qipaoshipin");
        ((YSVideoMainActivity) requireActivity()).selectFace();
    }

    private void openRecommendation(View view) {
        YSLiveDataBus.get().with("JUMP_TYPE").postValue("recommendation");
        ((YSVideoMainActivity) requireActivity()).selectFace();
    }

    /**
     * Continues only when isOpenVip is true, isOpenAdView is true and isVipAvailable is false; any
     * other combination returns without loading an ad.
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

    private void loadGTDExpressAd() {
        // Width comes from ScreenUtils.getScreenWidth, and WRAP_CONTENT is passed as the height so
        // the ad view sizes its own height.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(requireActivity(),
                new com.qq.e.ads.nativ.ADSize(ScreenUtils.getScreenWidth(requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT),
                "GDT_POS_ID_PLACEHOLDER", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.e("YSHomeFragment", "adError: code=" + adError.getErrorCode() + " msg=" + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first view is used, which matches the count of one passed to loadAD.
                NativeExpressADView expressADView = list.get(0);
                expressADView.render();
                // Clears the container first so a new ad replaces any earlier view instead of
                // stacking below it.
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(expressADView);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // A failed render is simply rendered again; the view is already in the container
                // from onADLoaded.
                nativeExpressADView.render();
                Log.e("YSHomeFragment", "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.e("YSHomeFragment", "onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.e("YSHomeFragment", "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.e("YSHomeFragment", "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.e("YSHomeFragment", "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.e("YSHomeFragment", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.e("YSHomeFragment", "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.e("YSHomeFragment", "onADCloseOverlay");
            }
        });
        // Video ads autoplay muted, on Wi-Fi.
        nativeExpressAD.setVideoOption(new com.qq.e.ads.cfg.VideoOption.Builder()
                .setAutoPlayPolicy(com.qq.e.ads.cfg.VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true).build());
        // Starts the request for one ad; the result arrives through the listener above.
        nativeExpressAD.loadAD(1);


    }

    private void loadTTExpressAd() {
        // Asks for one ad with an accepted express size of 300 by 300 and deep-link support.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("TT_CODE_ID_PLACEHOLDER")
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .setSupportDeepLink(true)
                .build();
        TTAdManager ttAdManager = AdManagerHolder.get();
        // Returns with no ad and no log when the SDK manager or its native loader is not
        // available.
        if (ttAdManager == null) return;
        TTAdNative ttAdNative = ttAdManager.createAdNative(requireActivity());
        if (ttAdNative == null) {
            return;
        }
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 请求广告出错时回调
             */
            @Override
            public void onError(int code, String message) {
                Log.e("YSHomeFragment", message);
                // Clears the container on a request error so no earlier ad stays on screen.
                binding.bannerContainer.removeAllViews();
            }

            /**
             * 请求广告成功后的回调
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The interaction listener is bound before render() so the render callbacks that
                // place the view are not missed.
                expressAd = ads.get(0);
                bindAdListener(expressAd);
                expressAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("YSHomeFragment", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("YSHomeFragment", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("YSHomeFragment", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("YSHomeFragment", "渲染成功");
                // Unlike the other SDK path, the ad view is added to the container only after
                // rendering succeeds.
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad);
    }

    private void bindDislike(TTNativeExpressAd ad) {
        // Bound to the activity; choosing a dislike reason clears the container, and cancel or
        // show do nothing.
        ad.setDislikeCallback(requireActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                //用户选择不喜欢原因后，移除广告展示
                binding.bannerContainer.removeAllViews();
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
