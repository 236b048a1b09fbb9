/*
 * Tracks the signed-in user for the settings screen in one LiveData, set by the three login calls
 * and initUserInfo and cleared by logout. getWxUserInfo chains two WeChat requests: it trades an
 * authorization code for an access token and openid, then fetches the profile. It hands that
 * profile to the first loginWx, which registers it with the app server through ApiClient. Errors
 * along the WeChat chain go to the caller's onError callback, whereas server login replies only
 * update userInfo.
 */
package com.selletra.app.viewmodel

import api.ApiCallback
import api.ApiClient
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.AccessTokenResp
import model.LoginResp
import app.model.UserInfo
import com.selletra.app.MyApplication
import com.selletra.app.R
import com.selletra.app.net.data.WxUserInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingViewModel : ViewModel() {

    /**
     * Null means no user is signed in; any login reply without a body or data also sets it to
     * null.
     */
    val userInfo = MutableLiveData<UserInfo>()

    /**
     * Requires openid, nickname, headimgurl and sex on the profile to be non-null, since each is
     * force-unwrapped before the request is made.
     */
    fun loginWx(application: MyApplication, wxUserInfo: WxUserInfo) {
        ApiClient.loginWx(application, wxUserInfo.openid!!,
            wxUserInfo.nickname!!, wxUserInfo.headimgurl!!, wxUserInfo.sex!!,
            object : ApiCallback<LoginResp>() {
                override fun onResponse(
                    call: Call<LoginResp>,
                    response: Response<LoginResp>
                ) {
                    super.onResponse(call, response)
                    userInfo.value = response.body()?.data
                }
            })
    }

    /**
     * Same server login as the profile overload, taking the values directly.
     */
    fun loginWx(
        application: MyApplication,
        wxId: String,
        nickname: String,
        headImg: String,
        sex: Int
    ) {
        ApiClient.loginWx(application, wxId,
            nickname, headImg, sex, object : ApiCallback<LoginResp>() {
                override fun onResponse(
                    call: Call<LoginResp>,
                    response: Response<LoginResp>
                ) {
                    super.onResponse(call, response)
                    userInfo.value = response.body()?.data
                }
            })
    }

    /**
     * Sends uid and sessionId to ApiClient.loginOther and publishes the reply's user the same way
     * as loginWx.
     */
    fun loginOther(
        application: MyApplication,
        uid: String,
        sessionId: String,
        nickname: String,
        headImg: String
    ) {
        ApiClient.loginOther(application, uid, sessionId, nickname, headImg,
            object : ApiCallback<LoginResp>() {
                override fun onResponse(
                    call: Call<LoginResp>,
                    response: Response<LoginResp>
                ) {
                    super.onResponse(call, response)
                    userInfo.value = response.body()?.data
                }
            })
    }
    fun initUserInfo(user:UserInfo?) {
        userInfo.value = user
    }

    fun logout() {
        userInfo.value = null
    }

    /**
     * Callers pass the authorization code; success ends in loginWx and so in userInfo, while each
     * failure before that calls onError once.
     */
    fun getWxUserInfo(application: MyApplication, code: String, onError: (String?) -> Unit) {
        application.wxService.getAccessToken(
            application.getString(R.string.wx_app_id),
            application.getString(R.string.wx_app_secret),
            code,
            application.getString(R.string.wx_grant_type),
        ).enqueue(object : Callback<AccessTokenResp> {
            override fun onFailure(call: Call<AccessTokenResp>, t: Throwable) {
                Log.e(TAG, "onFailure: ${t.message}")
                onError(t.message)
            }

            override fun onResponse(
                call: Call<AccessTokenResp>,
                response: Response<AccessTokenResp>
            ) {
                response.body()?.let { token ->
                    Log.d(TAG, "onResponse: $token")
                    // A token is usable only when errcode is 0 and both access_token and openid
                    // are present; the return leaves onResponse, so no profile request is made.
                    if (token.errcode != 0 || token.access_token ==
                        null || token.openid == null
                    ) {
                        Log.e(TAG, "onResponse: " + token.errmsg)
                        onError(token.errmsg)
                        return
                    }

                    application.wxService.getUserInfo(
                        token.access_token,
                        token.openid
                    ).enqueue(object : Callback<WxUserInfo> {
                        override fun onFailure(call: Call<WxUserInfo>, t: Throwable) {
                            Log.e(TAG, "onFailure: ${t.message}")
                            onError(t.message)
                        }

                        override fun onResponse(
                            call: Call<WxUserInfo>,
                            response: Response<WxUserInfo>
                        ) {
                            Log.d(TAG, "onResponse: " + response.message())
                            // A missing body reports the HTTP status message instead.
                            response.body()?.let { wxUserInfo ->
                                Log.d(TAG, "onResponse: $wxUserInfo")
                                // The outcome of this server login is not passed to onError; it
                                // shows only as a change to userInfo.
                                if (wxUserInfo.errcode == 0) {
                                    //start to login
                                    loginWx(application, wxUserInfo)
                                } else {
                                    onError(wxUserInfo.errmsg)
                                }
                            } ?: onError(response.message())
                        }
                    })
                } ?: onError(response.message())
            }
        })
    }

    companion object {
        private const val TAG = "SettingViewModel"
    }
}
