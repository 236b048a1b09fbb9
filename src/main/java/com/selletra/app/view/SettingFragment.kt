/*
 * Runs a settings screen that shows the logged-in user's profile and sends each settings item to
 * its action: login, VIP, account removal, cache clearing, policy pages, feedback and support.
 * User data lives as JSON under the "UserInfo" key in the "app" preferences. The view model's
 * userInfo LiveData, the server refresh on every resume and the VIP return path all rewrite that
 * entry and redraw the profile through updateUserInfoView. Login results come back through
 * onActivityResult, which hands the auth code to the view model. The companion's static handlers
 * take the fragment explicitly, so a click or dialog listener that holds only a fragment reference
 * can call them.
 */
package com.selletra.app.view

import app.listener.SettingClickListener
import app.listener.SettingDialogClickListener
import network.ApiCallback
import network.UserService
import util.ChannelHelper
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.selletra.app.R
import com.selletra.app.databinding.FragmentSettingBinding
import app.model.UserInfo
import model.UserInfoResponse
import com.selletra.app.viewmodel.SettingViewModel
import com.selletra.app.wxapi.WXEntryActivity
import retrofit2.Call
import retrofit2.Response

class SettingFragment : BaseFragment() {

    /**
     * One intent is shared by both policy pages, and each click sets its data before starting it.
     */
    private val mHtmlIntent: Intent by lazy { Intent(Intent.ACTION_VIEW) }
    private val mPrivacyPolicyUri: Uri by lazy { Uri.parse(activity.getString(R.string.privacy_policy_html)) }
    private val mUserAgreementUri: Uri by lazy { Uri.parse(activity.getString(R.string.user_agreement_html)) }
    private var _binding: FragmentSettingBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView; the user info callback skips the view
     * update once the view is gone.
     */
    private val binding: FragmentSettingBinding get() = _binding!!
    /**
     * ProgressDialog.show creates and displays the dialog on first read, so the first access to
     * this property already shows it; later reads reuse that same instance.
     */
    private val loading: ProgressDialog by lazy { ProgressDialog.show(requireContext(), "提示", "获取用户信息中") }
    private val mSharedPreferences: SharedPreferences by lazy {
        activity.getSharedPreferences("app", Context.MODE_PRIVATE)
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the user info fetch and its
     * LiveData outlive a configuration change of the fragment.
     */
    private val mSettingViewModel: SettingViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.sysApplication))
            .get(SettingViewModel::class.java)
    }
    /**
     * Holds only the most recently shown alert, since each dialog helper overwrites it; onPause
     * dismisses that one.
     */
    var dialog: AlertDialog? = null

    override fun initView() {
        super.initView()
        binding.clearCache.setOnClickListener(SettingClickListener(this, SettingClickListener.CLEAR_CACHE))
        binding.userAgreement.setOnClickListener(SettingClickListener(this, SettingClickListener.USER_AGREEMENT))
        binding.privacyPolicy.setOnClickListener(SettingClickListener(this, 9))
        binding.loginButton.setOnClickListener(SettingClickListener(this, SettingClickListener.LOGIN))
        binding.aboutUs.setOnClickListener(SettingClickListener(this, SettingClickListener.ABOUT_US))
        binding.login.setOnClickListener(SettingClickListener(this, SettingClickListener.LOGIN))
        binding.feedback.setOnClickListener(SettingClickListener(this, SettingClickListener.FEEDBACK))
        // Every emission dismisses the loading dialog, stores the user as JSON and redraws the
        // profile area.
        mSettingViewModel.userInfo.observe(this) { onUserInfoChanged(this, it) }
        binding.deleteAccountButton.setOnClickListener(SettingClickListener(this, SettingClickListener.LOGOUT))
        binding.cancelAccount.setOnClickListener(SettingClickListener(this, SettingClickListener.DELETE_ACCOUNT))
        binding.vip.setOnClickListener(SettingClickListener(this, SettingClickListener.VIP_CARD))
        binding.callCenter.setOnClickListener(SettingClickListener(this, SettingClickListener.CALL_CENTER))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1: returned from login with an auth code, 2: returned from the VIP page
        if (requestCode == 1) {
            // A cancelled result or a missing intent does nothing, so the loading dialog is never
            // shown in that case.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only the "code" extra drives the fetch; an "error" is shown with a retry.
                val code: String? = data.getStringExtra("code")
                // If the intent carries both extras, the error dialog appears and the fetch below
                // still starts.
                data.getStringExtra("error")?.let { showLoginErrorMsg(it) }
                if (code != null) {
                    loading.show()
                    // The result arrives through the userInfo LiveData observed in initView, which
                    // dismisses the loading dialog; a failed WeChat step dismisses it here.
                    mSettingViewModel.getWxUserInfo(application, code) {
                        loading.dismiss()
                        showGetUserInfoErrorMsg(it)
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // A stored JSON text of null parses back to null, so the view switches to its
                // logged-out state.
                val userInfo: String? = mSharedPreferences.getString("UserInfo", null)
                if(userInfo != null) {
                    updateUserInfoView(Gson().fromJson(userInfo, UserInfo::class.java))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on options menu callbacks for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        // Dismissing here stops the alert from outliving the paused screen.
        dialog?.dismiss()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after onActivityResult, so profile data is
        // refreshed from the server each time.
        getUserInfo()
    }

    /**
     * Does nothing without a stored user, and it also stops when the stored JSON is the text null,
     * because Gson parses it to null. Otherwise it asks the server for fresh data using the stored
     * soleMark.
     */
    private fun getUserInfo() {
        val userInfoStr: String? = mSharedPreferences.getString("UserInfo", null)
        if (userInfoStr == null) {
            return
        }
        val userInfo: UserInfo? = Gson().fromJson(userInfoStr, UserInfo::class.java)
        if (userInfo != null) {
            UserService.getUserInfo(
                application, userInfo.soleMark, object : ApiCallback<UserInfoResponse>() {
                    override fun onResponse(
                        call: Call<UserInfoResponse>,
                        response: Response<UserInfoResponse>
                    ) {
                        super.onResponse(call, response)
                        response.body()?.apply {
                            // Only a successful reply replaces the stored copy, so a failed call
                            // leaves the earlier data and view in place.
                            if (success) {
                                mSharedPreferences.edit()
                                    .putString("UserInfo", Gson().toJson(data)).apply()
                                if (_binding != null) updateUserInfoView(data)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Removes the account on the server using the stored soleMark, then clears the local login
     * through the view model. Any non-null response body triggers the logout, and no success flag
     * is checked here.
     */
    private fun delAccount() {
        val userInfoStr: String? = mSharedPreferences.getString("UserInfo", null)
        if (userInfoStr == null) {
            return
        }
        val userInfo: UserInfo? = Gson().fromJson(userInfoStr, UserInfo::class.java)
        if (userInfo != null) {
            UserService.delAccount(
                application, userInfo.soleMark, object : ApiCallback<Any>() {
                    override fun onResponse(
                        call: Call<Any>,
                        response: Response<Any>
                    ) {
                        super.onResponse(call, response)
                        response.body()?.apply {
                            mSettingViewModel.logout()
                        }
                    }
                })
        }
    }

    /**
     * The activity check keeps an alert from being built for an activity that is already being
     * torn down. The positive button leads to a retry of the login.
     */
    private fun showGetUserInfoErrorMsg(message: String?) {
        if (!activity.isDestroyed) {
            dialog =
                AlertDialog.Builder(activity).setTitle("提示")
                    .setMessage(getString(R.string.wx_get_user_info_error_message, message))
                    .setPositiveButton(R.string.alert_agree, SettingDialogClickListener(this, SettingDialogClickListener.USER_INFO_ERROR))
                    .setNegativeButton(R.string.alert_cancel, null).show()
        }
    }

    /**
     * Works like showGetUserInfoErrorMsg, with the login error text and its own retry type.
     */
    private fun showLoginErrorMsg(message: String?) {
        if (!activity.isDestroyed) {
            dialog =
                AlertDialog.Builder(activity).setTitle("提示")
                    .setMessage(getString(R.string.wx_login_error_message, message))
                    .setPositiveButton(R.string.alert_agree, SettingDialogClickListener(this, SettingDialogClickListener.LOGIN_ERROR))
                    .setNegativeButton(R.string.alert_cancel, null).show()
        }
    }

    /**
     * A null user gives the logged-out layout: login prompt visible, login button enabled, default
     * avatar, and no nickname, VIP or expiry rows. A non-null user gives the opposite and loads
     * the avatar from portrait.
     */
    private fun updateUserInfoView(userInfo: UserInfo?) {
        if (userInfo == null) {
            binding.expireTime.visibility = View.GONE
            binding.nickname.visibility = View.GONE
            binding.deleteAccountButton.visibility = View.GONE
            binding.vip.visibility = View.GONE
            binding.loginText.visibility = View.VISIBLE
            binding.loginButton.isEnabled = true
            binding.avatar.setImageResource(R.mipmap.avatar)
        } else {
            binding.nickname.text = userInfo.nickname
            binding.nickname.visibility = View.VISIBLE
            Glide.with(activity).load(userInfo.portrait)
                .into(binding.avatar)
            binding.deleteAccountButton.visibility = View.VISIBLE
            binding.vip.visibility = View.VISIBLE
            binding.loginButton.isEnabled = false
            binding.loginText.visibility = View.GONE
            // Null or "" hides the expiry row. Any other value, for example "X", is shown as
            // "到期时间：X".
            if (userInfo.expireTime.isNullOrEmpty()) {
                binding.expireTime.text = ""
                binding.expireTime.visibility = View.GONE
            } else {
                binding.expireTime.text = "到期时间：${userInfo.expireTime}"
                binding.expireTime.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        @JvmStatic
        fun onClearCacheClick(fragment: SettingFragment, view: View) = with(fragment) {
            dialog =
                AlertDialog.Builder(view.context).setTitle(R.string.clear_cache)
                    .setMessage(R.string.clear_cache_content)
                    .setPositiveButton(R.string.alert_agree, SettingDialogClickListener(view))
                    .setNegativeButton(R.string.alert_cancel, null).show()
        }

        @JvmStatic
        fun onClearCacheConfirm(
            view: View,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            // Deletes the cache through ChannelHelper using the clicked view's context. The dialog
            // and button arguments are not used.
            ChannelHelper.deleteCache(view.context)
        }

        @JvmStatic
        fun onLogoutClick(fragment: SettingFragment, view: View) = with(fragment) {
            // Logs out through the view model. If that posts a null user, onUserInfoChanged stores
            // it and redraws the view as logged out.
            mSettingViewModel.logout()
        }

        @JvmStatic
        fun onDeleteAccountClick(fragment: SettingFragment, view: View) = with(fragment) {
            delAccount()
        }

        @JvmStatic
        fun onVipClick(fragment: SettingFragment, view: View) = with(fragment) {
            // Request code 2 routes the result to the branch of onActivityResult that reloads the
            // stored user.
            startActivityForResult(Intent(view.context, VipActivity::class.java), 2)
        }

        @JvmStatic
        fun onCallCenterClick(fragment: SettingFragment, view: View) = with(fragment) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.call_center))))
        }

        @JvmStatic
        fun onUserAgreementClick(fragment: SettingFragment, view: View) = with(fragment) {
            // The shared intent must get its data before it starts, or it would open whichever
            // page was set last.
            mHtmlIntent.data = mUserAgreementUri
            startActivity(mHtmlIntent)
        }

        /** The one setting item the listener has no own type for: the privacy policy. */
        @JvmStatic
        fun onPrivacyPolicyClick(fragment: SettingFragment, view: View) = with(fragment) {
            mHtmlIntent.data = mPrivacyPolicyUri
            startActivity(mHtmlIntent)
        }

        @JvmStatic
        fun onLoginClick(fragment: SettingFragment, view: View) = with(fragment) {
            // The "xiaomi" and "redmi" channels open LoginActivity, and every other channel opens
            // WXEntryActivity. Both use request code 1, so each returns through the auth code
            // branch of onActivityResult.
            val channel = ChannelHelper.channel()
            if (channel == "xiaomi" || channel == "redmi") {
                startActivityForResult(Intent(view.context, LoginActivity::class.java), 1)
            } else {
                startActivityForResult(Intent(view.context, WXEntryActivity::class.java), 1)
            }
        }

        @JvmStatic
        fun onAboutUsClick(fragment: SettingFragment, view: View) = with(fragment) {
            startActivity(Intent(view.context, AboutUsActivity::class.java))
        }

        @JvmStatic
        fun onFeedbackClick(fragment: SettingFragment, view: View) = with(fragment) {
            startActivity(Intent(view.context, FeedbackActivity::class.java))
        }

        @JvmStatic
        fun onUserInfoChanged(fragment: SettingFragment, userInfo: UserInfo?) = with(fragment) {
            // Dismissing here ends the loading dialog that was shown when the login code arrived.
            loading.dismiss()
            // A null user is written as the JSON text null, which later reads treat as logged out.
            mSharedPreferences.edit().putString("UserInfo", Gson().toJson(userInfo)).apply()
            updateUserInfoView(userInfo)
        }

        @JvmStatic
        fun onUserInfoErrorRetry(fragment: SettingFragment, dialogInterface: DialogInterface, which: Int) = with(fragment) {
            // Retrying runs the login button's own click listener again, so it follows the same
            // channel choice as a normal login.
            binding.loginButton.callOnClick()
        }

        @JvmStatic
        fun onLoginErrorRetry(fragment: SettingFragment, dialogInterface: DialogInterface, which: Int) = with(fragment) {
            // Follows the same retry path as onUserInfoErrorRetry.
            binding.loginButton.callOnClick()
        }
    }
}
