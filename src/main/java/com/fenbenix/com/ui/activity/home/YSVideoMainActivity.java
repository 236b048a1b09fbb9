/*
 * Builds the app's main screen: a three-page pager (home, face, me) driven by a bottom tab bar,
 * plus a task icon that needs a login. onCreate creates the pages, picks the home tab, applies the
 * stored channel switches and then starts several server requests. Each request's result is
 * written to PreferenceUtils; some results also change the screen (the update popup, the face tab
 * and task icon) or the launcher shortcut. A full-screen video ad is requested only when the app's
 * VIP and ad checks allow it.
 */
package com.fenbenix.com.ui.activity.home;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityMainBinding;
import com.fenbenix.com.model.YSChannelSwitchInfo;
import com.fenbenix.com.model.YSDetection;
import com.fenbenix.com.model.YSProduct;
import com.fenbenix.com.model.YSSettingInfo;
import com.fenbenix.com.model.YSUser;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.ui.activity.me.YSLoginActivity;
import com.fenbenix.com.ui.activity.me.YSVipActivity;
import com.fenbenix.com.ui.fragment.home.YSVideoFragment;
import com.fenbenix.com.ui.fragment.me.YSMeFragment;
import com.fenbenix.com.widget.YSUpdatePop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.ApiHolder;

import utils.AppUtils;
import utils.IntentUtils;
import utils.PreferenceUtils;

import device.DeviceUtils;

import ads.AdManagerHolder;

public class YSVideoMainActivity extends YSBaseActivity {

    /**
     * Created in onCreate before anything else reads it; every tab, icon and pager call goes
     * through this binding.
     */
    public YsActivityMainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The stored login flag decides whether the user record is refreshed; when it is false the
        // stored user values are left as they are.
        if (PreferenceUtils.getPreferences("isLogin", false)){
            getUserInfo();
        }
        YSMeFragment meFragment = new YSMeFragment();
        YSVideoFragment faceFragment = new YSVideoFragment();
        YSHomeFragment homeFragment = new YSHomeFragment();

        // Page order is fixed: 0 home, 1 face, 2 me. selectHome, selectFace and the me tab use
        // these indices, and getChannelSwitch casts index 0 to YSHomeFragment, so reordering this
        // list breaks both.
        tabFragments = new ArrayList<>();
        tabFragments.add(homeFragment);
        tabFragments.add(faceFragment);
        tabFragments.add(meFragment);

        // The adapter creates no pages itself; getItem hands back the instances already in
        // tabFragments, and getCount follows that list's size (3).
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            @NonNull
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }
        });
        binding.viewPager.setNoScroll(true);
        // With three pages a limit of 3 covers both neighbours of any page, so once created all
        // three fragments stay alive while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);

        // Sets the starting page and tab highlight before the listeners are attached, so the
        // screen never opens with no tab selected.
        selectHome();

        binding.tabBar.faceTab.setOnClickListener(v -> selectFace());
        binding.tabBar.homeTab.setOnClickListener(v -> selectHome());
        // Same pattern as selectHome and selectFace: move the pager, clear every highlight, then
        // mark this tab, so exactly one tab ends up selected.
        binding.tabBar.meTab.setOnClickListener(v -> {
            binding.viewPager.setCurrentItem(2);
            reset();
            binding.tabBar.meTab.setSelected(true);
        });
        // The login flag is read at click time, so a login made after onCreate is seen; without it
        // the user goes to the login screen and the task screen is not opened.
        binding.tabIcon.setOnClickListener(v -> {
            if (!PreferenceUtils.getPreferences("isLogin", false)) {
                IntentUtils.intentActivity(this, YSLoginActivity.class);
                return;
            }
            startActivity(new Intent(YSVideoMainActivity.this, YSTaskActivity.class));
        });
        // Uses the switch values saved on an earlier run; getChannelSwitch below fetches fresh
        // ones and calls this again when they arrive.
        applySwitches();

        // Each request observes its LiveData with this activity as lifecycle owner; their
        // callbacks come back in whatever order the responses arrive.
        checkVersion();
        getProduct();
        reportData();
        loadAdView();
        getSetting();
        getChannelSwitch();
    }

    /** Shows the face tab and the task icon as the channel switches (torSwitch, checkSwitch) say. */
    private void applySwitches() {
        if (PreferenceUtils.getPreferences("torSwitch",false)){
            binding.tabBar.faceTab.setVisibility(View.VISIBLE);
        }else {
            binding.tabBar.faceTab.setVisibility(View.GONE);
        }
        if (!PreferenceUtils.getPreferences("checkSwitch", false)) {
            binding.tabIcon.setVisibility(View.GONE);
        } else {
            binding.tabIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads an ad only when VIP is open, the ad view is open and no VIP is currently available;
     * any failed check returns without a request.
     */
    public void loadAdView() {
        if (!AppUtils.isOpenVip()) {
            return;
        }
        if (!AppUtils.isOpenAdView()) {
            return;
        }
        if (AppUtils.isVipAvailable()) {
            return;
        }
        String codeId = "YOUR_FULL_SCREEN_AD_CODE_ID";

        loadInteractionAd(codeId);
    }

    public ArrayList<Fragment> tabFragments;

    /**
     * Moves to page 0 and highlights only the home tab.
     */
    public void selectHome() {
        binding.viewPager.setCurrentItem(0);
        reset();
        binding.tabBar.homeTab.setSelected(true);
    }

    /**
     * Moves to page 1 and highlights only the face tab, even when applySwitches has hidden it.
     */
    public void selectFace() {
        binding.viewPager.setCurrentItem(1);
        reset();
        binding.tabBar.faceTab.setSelected(true);
    }

    /**
     * Clears all three highlights; every caller sets one tab afterwards, which keeps the selection
     * to a single tab.
     */
    private void reset() {
        binding.tabBar.faceTab.setSelected(false);
        binding.tabBar.homeTab.setSelected(false);
        binding.tabBar.meTab.setSelected(false);
    }

    /**
     * Asks the server for version data; the two fixed flags are sent with every call.
     */
    private void checkVersion() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("getPic", "1");
        hashMap.put("capiSignParam", "1");
        ApiHolder.getLoginApi().getVersionInfo(hashMap).observe(this,
                new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSDetection>>() {
                    @Override
                    public void onSuccess(YSApiResponse<YSDetection> response) {

                        if (response != null) {
                            YSDetection detection = response.getData();
                            if (detection != null) {
                                YSDetection.VersionInfo info = detection.versionInfo;
                                if (info != null) {

                                    // Stored before the version comparison, so these two values
                                    // are saved even when parsing the version fails.
                                    PreferenceUtils.putPreferences("QQS", info.qqs);
                                    PreferenceUtils.putPreferences("WXS", info.wxs);
                                    try {
                                        String localVersion = "3.6.1";
                                        // The versions compare segment by segment, a missing
                                        // segment counting as 0: "3.7.0", "3.10.0" and "4.0" are
                                        // all newer than "3.6.1".
                                        String[] local = localVersion.split("\\.");
                                        String[] server = info.vcode.split("\\.");
                                        // Trace with server "3.6": segments 3/3 and 6/6 match,
                                        // then 1 against a missing 0 ends the loop with localPart
                                        // 1 > serverPart 0, so no popup. Equal versions leave both
                                        // parts equal, also with no popup.
                                        int localPart = 0;
                                        int serverPart = 0;
                                        // The loop stops at the first segment that differs; only
                                        // that pair is compared below.
                                        for (int i = 0; i < Math.max(local.length, server.length) && localPart == serverPart; i++) {
                                            localPart = i < local.length ? Integer.parseInt(local[i]) : 0;
                                            serverPart = i < server.length ? Integer.parseInt(server[i]) : 0;
                                        }

                                        // The popup shows only when cif is 1 and the server
                                        // version is strictly greater than the local one.
                                        if (info.cif == 1 && localPart < serverPart) {
                                            new YSUpdatePop(YSVideoMainActivity.this, info).initData().showPopupWindow();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                }));
    }

    /**
     * 查询会员信息
     */
    private void getProduct() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Sent with no parameters.
        ApiHolder.getLoginApi().getProductList(hashMap).observe(this,
                new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<List<YSProduct>>>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(YSApiResponse<List<YSProduct>> response) {
                        if (response.getData() != null) {
                            // Needs at least four products; the price of the fourth one (index 3)
                            // is the figure shown on the launcher shortcut.
                            if (response.getData().size() > 0 && response.getData().size() >= 4) {

                                // First run (nothing stored): save the price and create the
                                // shortcut. Later runs: touch the shortcut only when the price
                                // changed, e.g. stored "30" and server "25" stores "25" and
                                // updates the label; the same price does nothing.
                                if (TextUtils.isEmpty(PreferenceUtils.getPreferences("MONEY", ""))) {
                                    PreferenceUtils.putPreferences("MONEY", response.getData().get(3).getPprice());
                                    // ShortcutManager exists only from API 25 (N_MR1), so older
                                    // devices store the price but get no shortcut.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                        setupShortcuts();
                                    }

                                } else {

                                    if (!PreferenceUtils.getPreferences("MONEY", "").equals(response.getData().get(3).getPprice())) {
                                        PreferenceUtils.putPreferences("MONEY", response.getData().get(3).getPprice());
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                            updateShortcuts();
                                        }
                                    }
                                }
                            }
                        }
                    }

                }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Repeats loadAdView's checks so a direct call also respects them.
     */
    private void loadInteractionAd(String codeId) {
        if (!AppUtils.isOpenVip()) {
            return;
        }
        if (!AppUtils.isOpenAdView()) {
            return;
        }
        if (AppUtils.isVipAvailable()) {
            return;
        }

        // One ad, with the template view sized 300 by 300 dp.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(codeId)
                .setAdCount(1)
                //个性化模板广告期望的大小,单位dp
                .setExpressViewAcceptedSize(300, 300)
                .build();
        TTAdManager adManager = AdManagerHolder.get();

        // When the ad manager or the native loader is missing the method returns quietly and no ad
        // is shown.
        if (adManager == null) {
            return;
        }
        TTAdNative adNative = adManager.createAdNative(getApplicationContext());
        if (adNative == null) {
            return;
        }

        //请求广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                Log.e("YSVideoMainActivity", "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e("YSVideoMainActivity", "Callback --> onFullScreenVideoAdLoad");
                ad.showFullScreenVideoAd(YSVideoMainActivity.this);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.e("YSVideoMainActivity", "Callback --> onFullScreenVideoCached");
            }

        });

    }

    /**
     * 上报数据
     */
    private void reportData() {
        // Operation 1 is sent with device identifiers and the WebView user agent; the response is
        // ignored.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("operation", "1");
        String oaid = AppUtils.getDeviceOAID();
        String androidId = DeviceUtils.getAndroidID(this);
        String imei = DeviceUtils.getIMEI(this);
        String ua = AppUtils.getWebViewUA();

        // The OAID is always added, even when empty; IMEI, Android ID and user agent are added
        // only when non-empty.
        hashMap.put("oaid", oaid);

        if (!TextUtils.isEmpty(imei)) {
            hashMap.put("imei", imei);
        }

        if (!TextUtils.isEmpty(androidId)) {
            hashMap.put("androidId", androidId);
        }

        if (!TextUtils.isEmpty(ua)) {
            hashMap.put("ua", ua);
        }

        ApiHolder.getLoginApi().dataReport(hashMap).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<Integer>>() {

            @Override
            public void onSuccess(YSApiResponse<Integer> response) {

            }

        }));
    }

    /**
     * setDynamicShortcuts replaces all of the app's dynamic shortcuts with this one, whose label
     * carries the stored MONEY price and which opens YSVipActivity with extra type 1.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void setupShortcuts() {
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcuts = new ArrayList<>();

        Intent vipIntent = new Intent(YSVideoMainActivity.this, YSVipActivity.class);
        vipIntent.setAction(Intent.ACTION_VIEW);
        vipIntent.putExtra("type", 1);

        shortcuts.add(new ShortcutInfo.Builder(this, "id")
                .setShortLabel("会员特惠" + PreferenceUtils.getPreferences("MONEY", "") + "元")
                .setLongLabel("会员特惠" + PreferenceUtils.getPreferences("MONEY", "") + "元")
                .setIcon(Icon.createWithResource(this, R.drawable.ys_icon))
                .setIntent(vipIntent)
                .build());

        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    /**
     * Builds the same shortcut under the same id "id"; updateShortcuts changes a published
     * shortcut with that id to the new price label.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void updateShortcuts() {
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        List<ShortcutInfo> shortcuts = new ArrayList<>();

        Intent vipIntent = new Intent(YSVideoMainActivity.this, YSVipActivity.class);
        vipIntent.setAction(Intent.ACTION_VIEW);
        vipIntent.putExtra("type", 1);

        shortcuts.add(new ShortcutInfo.Builder(this, "id")
                .setShortLabel("会员特惠" + PreferenceUtils.getPreferences("MONEY", "") + "元")
                .setLongLabel("会员特惠" + PreferenceUtils.getPreferences("MONEY", "") + "元")
                .setIcon(Icon.createWithResource(this, R.drawable.ys_icon))
                .setIntent(vipIntent)
                .build());

        shortcutManager.updateShortcuts(shortcuts);
    }
    /**
     * Sends the stored soleMark and, when data comes back, overwrites the stored soleMark, status,
     * member status, expiry time and PNAME; when data is null nothing is stored.
     */
    private void getUserInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("soleMark", PreferenceUtils.getPreferences("soleMark", ""));
        ApiHolder.getLoginApi().getUserInfo(hashMap).observe(this,
                new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSUser>>() {

                    @Override
                    public void onSuccess(YSApiResponse<YSUser> response) {
                        if (response.getData() != null) {
                            PreferenceUtils.putPreferences("soleMark", response.getData().getSoleMark());
                            PreferenceUtils.putPreferences("status", response.getData().getStatus());
                            PreferenceUtils.putPreferences("memberStatus", response.getData().getMemberStatus());
                            PreferenceUtils.putPreferences("expireTime", response.getData().getExpireTime());
                            PreferenceUtils.putPreferences("PNAME", response.getData().getPname());

                        }
                    }

                }));

    }

    /**
     * Sends the app name string as openId with apsType 6.
     */
    private void getSetting() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("openId", getString(R.string.app_name));
        hashMap.put("apsType", "6");

        ApiHolder.getLoginApi().getSetting(hashMap).observe(YSVideoMainActivity.this,
                new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSSettingInfo>>() {
                    @Override
                    public void onSuccess(YSApiResponse<YSSettingInfo> response) {

                        if (response != null) {
                            YSSettingInfo settings = response.getData();
                            if (settings != null) {

                                // The appId, appKey and appSecret fields are saved under
                                // DELAY_FIRST_TIME, DELAY_COUNT and DELAY_TIME respectively.
                                PreferenceUtils.putPreferences("DELAY_FIRST_TIME", settings.getAppId());
                                PreferenceUtils.putPreferences("DELAY_COUNT", settings.getAppKey());
                                PreferenceUtils.putPreferences("DELAY_TIME", settings.getAppSecret());

                            }
                        }
                    }
                }));

    }

    /**
     * Stores the channel switches (face tab and home banner: torSwitch; task icon: checkSwitch)
     * and applies them to the screen.
     */
    private void getChannelSwitch() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The channel is identified by the app name string.
        hashMap.put("cname", getString(R.string.app_name));
        ApiHolder.getLoginApi().queryChannelSwitch(hashMap).observe(this,
                new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSChannelSwitchInfo>>() {
                    @Override
                    public void onSuccess(YSApiResponse<YSChannelSwitchInfo> response) {
                        YSChannelSwitchInfo info = response.getData();
                        if (info == null) {
                            return;
                        }
                        // Each switch is stored as true only when its field equals 1; null or any
                        // other value stores false.
                        PreferenceUtils.putPreferences("torSwitch", Integer.valueOf(1).equals(info.getTorSwitch()));
                        PreferenceUtils.putPreferences("checkSwitch", Integer.valueOf(1).equals(info.getCheckSwitch()));
                        // Applies the new values at once, first to the face tab and task icon
                        // here, then to the home page, which must be the YSHomeFragment at index
                        // 0.
                        applySwitches();
                        ((YSHomeFragment) tabFragments.get(0)).applySwitch();
                    }
                }));
    }

}
