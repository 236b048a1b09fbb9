/*
 * Renders the user's profile screen from stored preferences and routes each row tap to login, the
 * agreement and policy pages, VIP purchase, sharing, upload, logout or account deletion. initData
 * is the single render step: it reads login state, membership expiry, avatar URL and nickname from
 * PreferenceUtils. It re-runs after a login bus event, after getUserInfo stores fresh server data,
 * and after logout or account deletion wipe the preferences. Returning from the VIP screen with
 * request code 1 triggers getUserInfo, so the membership display refreshes. Two ad paths place an
 * express ad into frameLayout: loadExpressAd gates the GDT path on app flags, and loadTTExpressAd
 * loads, binds and renders one ad.
 */
package com.fenbenix.com.ui.fragment.me;

import dialog.ConfirmDialog;
import dialog.NoticeDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenbenix.com.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.fenbenix.com.databinding.YsActivityUserBinding;
import com.fenbenix.com.model.YSUser;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.tools.YSLiveDataBus;
import com.fenbenix.com.ui.activity.me.YSAgreementActivity;
import com.fenbenix.com.ui.activity.me.YSLoginActivity;
import com.fenbenix.com.ui.activity.me.YSPolicyActivity;
import com.fenbenix.com.ui.activity.me.YSVipActivity;
import com.fenbenix.com.widget.YSUploadMaterialPopup;

import java.util.HashMap;
import java.util.List;

import ads.AdManagerHolder;

import api.ApiHolder;

import utils.AppUtils;
import utils.IntentUtils;
import utils.PreferenceUtils;
import utils.ScreenUtils;

public class YSMeFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; initData and every handler reach views
     * through it, so they rely on running between those two calls.
     */
    public YsActivityUserBinding binding;
    /**
     * Holds the first ad from the TT load; bindAdListener wires it before render so the rendered
     * view can be inserted.
     */
    public TTNativeExpressAd expressAd; //广告视图

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the one imageView2 uses to open YSVipActivity; result code and data
        // are not read, so user info is refetched whatever the VIP screen returned, and other
        // codes are ignored.
        switch (requestCode) {
            case 1:
                getUserInfo();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater and container are not used; the root is returned unattached for the
        // framework to place.
        binding = YsActivityUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the binding stays null until the next onCreateView.
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle, so the observer is dropped with the view and registered
        // again on each onViewCreated; every Boolean posted on "LOGIN" triggers a re-render
        // whatever its value.
        YSLiveDataBus.get().with("LOGIN", Boolean.class).observe(getViewLifecycleOwner(), this::onLoginEvent);

        binding.linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // linearLayout1 and linearLayout2 both create the same kind of NoticeDialog; the
                // instance is not kept.
                new NoticeDialog(getActivity());
            }
        });

        binding.linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoticeDialog(getActivity());
            }
        });

        // Upload needs login; see onUploadClick.
        binding.linearLayout3.setOnClickListener(this::onUploadClick);

        binding.linearLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.intentActivity(getActivity(), YSAgreementActivity.class);
            }
        });

        binding.linearLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.intentActivity(getActivity(), YSPolicyActivity.class);
            }
        });

        binding.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two ifs nest: the login screen opens only when IS_OPEN_VIP (default true) is
                // set and isLogin is false, so a logged-in avatar tap does nothing.
                if (PreferenceUtils.getPreferences("IS_OPEN_VIP", true))
                if (!PreferenceUtils.getPreferences("isLogin", false))
                    IntentUtils.intentActivity(getActivity(), YSLoginActivity.class);
            }
        });

        // Shows login when logged out, or a confirm dialog that calls delAccount through deleteAccount().
        binding.linearLayout7.setOnClickListener(this::onDeleteAccountClick);

        binding.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PreferenceUtils.getPreferences("isLogin", false))
                    IntentUtils.intentActivity(getActivity(), YSLoginActivity.class);
                else {
                    Intent vipIntent = new Intent(getActivity(), YSVipActivity.class);
                    // Request code 1 pairs with onActivityResult, which refetches membership data
                    // when the VIP screen returns.
                    startActivityForResult(vipIntent, 1);
                }
            }
        });

        binding.linearLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text share sheet; the app name serves as both the subject and the chooser
                // title.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://download.example/app");
                startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
            }
        });

        // IS_OPEN_VIP is read once here, defaulting to true when absent, so a later change shows
        // only after the view is recreated.
        if (PreferenceUtils.getPreferences("IS_OPEN_VIP", true))
            binding.imageView2.setVisibility(View.VISIBLE);
        else
            binding.imageView2.setVisibility(View.GONE);

        // Runs after all listeners are wired so the first render reflects stored state.
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {

        // Logged out, the logout row is GONE and takes no space while the delete row is INVISIBLE
        // and keeps its space; the logout listener is attached only on the logged-in path.
        if (PreferenceUtils.getPreferences("isLogin", false)) {
            binding.linearLayout8.setVisibility(View.VISIBLE);
            binding.linearLayout7.setVisibility(View.VISIBLE);
            binding.linearLayout8.setOnClickListener(this::onLogoutClick);
        } else {
            binding.linearLayout8.setVisibility(View.GONE);
            binding.linearLayout7.setVisibility(View.INVISIBLE);
        }

        if (PreferenceUtils.getPreferences("memberStatus", 0) == 1) {
            // Shows expiry only if the stored value is longer than 8 characters, dropping its last
            // 8 before appending "到期", e.g. a 19-character value keeps its first 11; with
            // memberStatus 1 and a shorter value the views keep their previous state.
            if (PreferenceUtils.getPreferences("expireTime", "").length() > 8) {
                binding.textView2.setVisibility(View.VISIBLE);
                binding.imageView3.setVisibility(View.VISIBLE);
                binding.textView2.setText(PreferenceUtils.getPreferences("expireTime", "").substring(0, PreferenceUtils.getPreferences("expireTime", "").length() - 8) + "到期");
            }
        } else {
            binding.textView2.setVisibility(View.GONE);
            binding.imageView3.setVisibility(View.GONE);
            binding.textView2.setText("");
        }

        // The avatar comes from the stored URL, circle-cropped; an empty or failing URL falls back
        // to the same resource used as the placeholder.
        Glide.with(this)
                .load(PreferenceUtils.getPreferences("headimgurl", ""))
                .skipMemoryCache(false)
                .transform(new CircleCrop())
                .placeholder(2131689594)
                .error(2131689594)
                .into(binding.imageView1);

        // The fallback nickname depends on IS_OPEN_VIP: a fixed resource string when on, the app
        // name when off.
        if (PreferenceUtils.getPreferences("IS_OPEN_VIP", true))
            binding.textView1.setText(PreferenceUtils.getPreferences("NICKNAME", getString(2131820624)));
        else
            binding.textView1.setText(PreferenceUtils.getPreferences("NICKNAME", getString(R.string.app_name)));

    }

    /**
     * Reached only from the confirm dialog in onDeleteAccountClick; the same stored soleMark is
     * sent under both keys, and local state resets only inside onSuccess.
     */
    private void deleteAccount() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        paramsMap.put("capiSignParam", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().delAccount(paramsMap).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse>() {
            @Override
            public void onSuccess(YSApiResponse response) {
                PreferenceUtils.clear();
                // isLogin is written back as false after the clear so initData takes its
                // logged-out branch; the two visibility lines after it repeat what that branch
                // sets.
                PreferenceUtils.putPreferences("isLogin", false);
                initData();
                binding.linearLayout8.setVisibility(View.GONE);
                binding.linearLayout7.setVisibility(View.INVISIBLE);
            }
        }));
    }

    /**
     * Handler for linearLayout7. It sends logged-out users to login and asks logged-in users to
     * confirm first; on confirmation it runs the server-side account deletion, and local state
     * clears only if that request succeeds.
     */
    private void onDeleteAccountClick(View view) {
        if (!PreferenceUtils.getPreferences("isLogin", false)) {
            IntentUtils.intentActivity(getActivity(), YSLoginActivity.class);
        } else {
            new ConfirmDialog(getActivity(), getString(2131821008))
                    .setListerner(this::deleteAccount);
        }
    }

    /**
     * Handler for linearLayout8, which is shown only while logged in. It only resets local state
     * and makes no server call, and only after the user confirms the dialog.
     */
    private void onLogoutClick(View view) {
        new ConfirmDialog(getActivity(), getString(2131821009))
                .setListerner(this::clearData);
    }

    /**
     * Logout path: the same local reset as a successful deletion, but with no server request.
     */
    private void clearData() {
        PreferenceUtils.clear();
        PreferenceUtils.putPreferences("isLogin", false);
        initData();
        binding.linearLayout8.setVisibility(View.GONE);
        binding.linearLayout7.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads only when the VIP feature is open, ad views are enabled and the user has no active
     * VIP; it drives the GDT path only.
     */
    private void loadExpressAd() {

        if (!AppUtils.isOpenVip())
            return;

        if (!AppUtils.isOpenAdView())
            return;

        if (AppUtils.isVipAvailable())
            return;

        loadGTDExpressAd();
    }

    private void loadGTDExpressAd() {
        // The ad width is the screen width with automatic height; loadAD(1) below requests a
        // single ad.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(requireActivity(), new ADSize(ScreenUtils.getScreenWidth(requireContext()), ADSize.AUTO_HEIGHT), "YOUR_GDT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // Takes the first ad, renders it and replaces whatever frameLayout held.
                NativeExpressADView adView = adList.get(0);
                adView.render();
                binding.frameLayout.removeAllViews();
                binding.frameLayout.addView(adView);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                // A failed render is retried once per failure callback.
                adView.render();
                Log.e("YHMeFragment", "onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.e("YHMeFragment", "onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.e("YHMeFragment", "onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.e("YHMeFragment", "onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.e("YHMeFragment", "onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.e("YHMeFragment", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                Log.e("YHMeFragment", "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                Log.e("YHMeFragment", "onADCloseOverlay");
            }

            @Override
            public void onNoAD(AdError error) {
                // With no ad, frameLayout is left as it was.
                Log.e("YHMeFragment", "adError: code=" + error.getErrorCode() + " msg=" + error.getErrorMsg());
            }
        });
        // Muted autoplay on Wi-Fi.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI).setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1);
    }

    private void loadTTExpressAd() {
        // TT slot: one ad with a 300 by 300 express size and deep links enabled.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CODE_ID")
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .setSupportDeepLink(true).build();

        TTAdManager adManager = AdManagerHolder.get();

        // If the manager or native loader is unavailable it returns quietly and frameLayout is
        // untouched.
        if (adManager == null)
            return;

        TTAdNative adNative = adManager.createAdNative(requireActivity());

        if (adNative == null)
            return;

        //请求广告数据
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("YHMeFragment", message);
                // A load error empties the container.
                binding.frameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is ignored and expressAd keeps its previous value.
                if (ads == null || ads.size() == 0)
                    return;

                expressAd = ads.get(0);

                // Listeners must be bound before render, since the view reaches the screen only
                // through onRenderSuccess.
                bindAdListener(expressAd);

                expressAd.render();

            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i("YHMeFragment", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i("YHMeFragment", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i("YHMeFragment", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.i("YHMeFragment", "渲染成功");
                // This is the only place the TT ad view enters the layout; it replaces the
                // previous contents.
                binding.frameLayout.removeAllViews();
                binding.frameLayout.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad);
    }

    private void bindDislike(TTNativeExpressAd ad) {

        // Choosing a dislike reason removes the ad; showing or cancelling the dislike dialog does
        // nothing.
        ad.setDislikeCallback(requireActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                binding.frameLayout.removeAllViews();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Fetches the user by stored soleMark, writes five fields, then re-renders; a null data
     * payload stores and refreshes nothing. isLogin, NICKNAME and headimgurl are not written here
     * and keep their stored values.
     */
    private void getUserInfo() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().getUserInfo(paramsMap).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSUser>>() {
            @Override
            public void onSuccess(YSApiResponse<YSUser> response) {
                if (response.getData() != null) {
                    PreferenceUtils.putPreferences("soleMark", response.getData().getSoleMark());
                    PreferenceUtils.putPreferences("status", response.getData().getStatus());
                    PreferenceUtils.putPreferences("memberStatus", response.getData().getMemberStatus());
                    PreferenceUtils.putPreferences("expireTime", response.getData().getExpireTime());
                    PreferenceUtils.putPreferences("PNAME", response.getData().getPname());
                    initData();
                }
            }
        }));
    }

    private void onLoginEvent(Boolean event) {
        // The Boolean is ignored; the event only triggers a re-read of preferences.
        initData();
    }

    /** The login bus's observer (app.listener.FragmentDataObserver) refreshes through this. */
    public static void onLoginEvent(YSMeFragment fragment, Boolean event) {
        fragment.onLoginEvent(event);
    }

    private void onUploadClick(View view) {
        // Logged-out users go to login; otherwise the upload popup is shown through the parent
        // fragment manager under its class-name tag.
        if (!PreferenceUtils.getPreferences("isLogin", false))
            IntentUtils.intentActivity(getActivity(), YSLoginActivity.class);
        else
            new YSUploadMaterialPopup().show(getParentFragmentManager(), "YSUploadMaterialPopup");
    }
}
