/*
 * Starts WXEntryActivity for result with request code 1 and, from the code it returns, requests
 * the user from the server. The user's fields go into preferences that other screens read, then
 * LOGIN is posted on the bus and the screen closes. A loading dialog covers the request and is
 * dismissed in onFinish.
 */
package com.fenbenix.com.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenbenix.com.R;
import com.fenbenix.com.baseac.YSBaseActivity;
import com.fenbenix.com.databinding.YsActivityLoginBinding;
import com.fenbenix.com.model.YSUser;
import com.fenbenix.com.net.livedata.YSApiResponse;
import com.fenbenix.com.net.livedata.YSBaseObserver;
import com.fenbenix.com.net.livedata.YSBaseObserverCallBack;
import com.fenbenix.com.tools.YSLiveDataBus;
import com.selletra.app.wxapi.WXEntryActivity;

import java.util.HashMap;

import api.ApiHolder;
import utils.PreferenceUtils;

/**
 * WeChat login: the app's WXEntryActivity asks WeChat for an auth code, capi/wxRegisterLogin turns
 * the code into this app's user, whose fields are cached in prefs before LOGIN is posted.
 */
public class YSLoginActivity extends YSBaseActivity {

    private YsActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YsActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Closes the screen without logging in.
        findViewById(R.id.ys_id_2131362886).setOnClickListener(v -> finish());
        findViewById(R.id.ys_id_2131362966).setOnClickListener(v ->
                startActivityForResult(new Intent(this, WXEntryActivity.class), 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request is handled, and a result without data carries neither code nor
        // error, so it is ignored.
        if (requestCode != 1 || data == null)
            return;
        // An OK result with a code logs in; otherwise an error extra, if any, is shown, and a
        // result with neither does nothing.
        if (resultCode == RESULT_OK && data.getStringExtra("code") != null)
            login(data.getStringExtra("code"));
        else if (data.getStringExtra("error") != null)
            showToast(data.getStringExtra("error"));
    }

    private void login(String code) {
        showLoadingDialog(getString(R.string.tips_loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        ApiHolder.getLoginApi().wxRegisterLogin(params).observe(this, new YSBaseObserver<>(new YSBaseObserverCallBack<YSApiResponse<YSUser>>() {
            @Override
            public void onSuccess(YSApiResponse<YSUser> response) {
                YSUser user = response.getData();
                // These keys are read elsewhere, for example isLogin by YSVipActivity and soleMark
                // by the point, order and face merge requests.
                PreferenceUtils.putPreferences("isLogin", true);
                PreferenceUtils.putPreferences("soleMark", user.getSoleMark());
                PreferenceUtils.putPreferences("NICKNAME", user.getNickname());
                PreferenceUtils.putPreferences("headimgurl", user.getPortrait());
                PreferenceUtils.putPreferences("status", user.getStatus());
                PreferenceUtils.putPreferences("memberStatus", user.getMemberStatus());
                PreferenceUtils.putPreferences("expireTime", user.getExpireTime());
                PreferenceUtils.putPreferences("PNAME", user.getPname());
                // LOGIN is not in the bus's one-shot set, so it keeps true for screens that
                // subscribe after this screen has closed.
                YSLiveDataBus.get().with("LOGIN", Boolean.class).postValue(true);
                finish();
            }

            @Override
            public void onFail(String errmsg) {
                super.onFail(errmsg);
                showToast(errmsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialog();
            }
        }));
    }
}
