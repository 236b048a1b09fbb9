/*
 * Builds the login buttons. Close and WeChat go through LoginClickListener with indexes 0 and 1,
 * while the Xiaomi button calls XiaomiAccount.login directly. A returned account's uid, session,
 * nickname and avatar go to loginOther. When userInfo turns non-null, it is saved as JSON under
 * "UserInfo" in the "app" preferences and the screen closes with RESULT_OK.
 */
package com.selletra.app.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.listener.LoginClickListener
import com.google.gson.Gson
import com.selletra.app.R
import com.selletra.app.viewmodel.SettingViewModel
import com.selletra.app.wxapi.WXEntryActivity
import com.xiaomi.account.XiaomiAccount

/**
 * Login on Xiaomi phones: the Xiaomi account signs in to the backend (loginOther) and the user is
 * stored; "other login" is WeChat, whose result is handed back as it is.
 */
class LoginActivity : BaseActivity() {
    private val settingViewModel by lazy { ViewModelProvider(this).get(SettingViewModel::class.java) }

    override fun initView() {
        super.initView()
        setContentView(R.layout.activity_login)
        findViewById<View>(R.id.close).setOnClickListener(LoginClickListener(this, 0))
        findViewById<View>(R.id.login_wx).setOnClickListener(LoginClickListener(this, 1))
        findViewById<View>(R.id.login_xm).setOnClickListener {
            XiaomiAccount.login(this) { account ->
                if (account == null) {
                    // A null account shows a toast and leaves the screen open for another try.
                    Toast.makeText(this, "小米账号未登录", Toast.LENGTH_SHORT).show()
                } else {
                    settingViewModel.loginOther(sysApplication, account.uid, account.session, account.nickname, account.avatar)
                }
            }
        }
        settingViewModel.userInfo.observe(this) {
            if (it != null) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("UserInfo", Gson().toJson(it)).apply()
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes resultCode and data on unchanged as this screen's own result, for any request
        // code, and closes.
        setResult(resultCode, data)
        finish()
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: LoginActivity, view: View) = activity.finish()

        @JvmStatic
        fun onOtherLoginClick(activity: LoginActivity, view: View) =
            activity.startActivityForResult(Intent(activity, WXEntryActivity::class.java), 1)
    }
}
