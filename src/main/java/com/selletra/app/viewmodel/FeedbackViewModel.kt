/*
 * Checks feedback text and two contact IDs locally, then sends them with the stored user's
 * soleMark through ApiClient.feedback. Every failure, whether local, login, network or
 * server-side, becomes text in validate, and submitResult is only ever set to true, on a success
 * reply.
 */
package com.selletra.app.viewmodel

import api.ApiCallback
import api.ApiClient
import app.model.FeedbackResp
import app.model.UserInfo
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.selletra.app.MyApplication
import retrofit2.Call
import retrofit2.Response

class FeedbackViewModel : ViewModel() {

    /**
     * Receives the message from every failure path of submit; it can be null when a Throwable
     * carries no message.
     */
    val validate = MutableLiveData<String>()
    val submitResult = MutableLiveData<Boolean>()

    /**
     * Returns the first failing rule's message in this order: presence, message length, QQ length,
     * WeChat length; null means all pass.
     */
    private fun validate(msg: String, qq: String, wechat: String): String? {
        if (msg.isEmpty() || qq.isEmpty() || wechat.isEmpty()) {
            return "输入内容不能为空"
        }
        // Counted in UTF-8 bytes, so seven Chinese characters give 21 bytes and pass, while six
        // give 18 and fail.
        val msgLen = msg.toByteArray(Charsets.UTF_8).size
        if (msgLen < 20 || msgLen > 500) {
            return "反馈内容不符合输入要求"
        }
        // QQ and WeChat IDs are measured in characters, not bytes.
        if (qq.length < 5 || qq.length > 20) {
            return "输入的QQ号不符合输入要求"
        }
        if (wechat.length < 5 || wechat.length > 20) {
            return "输入的微信号不符合输入要求"
        }
        return null
    }

    fun submit(application: MyApplication, msg: String, qq: String, wechat: String) {
        val validateMsg = validate(msg, qq, wechat)
        if (validateMsg != null) {
            validate.value = validateMsg
            return
        }
        val userInfoJson = application.getSharedPreferences("app", Context.MODE_PRIVATE)
            .getString("UserInfo", null)
        // After a logout the stored user is the JSON "null".
        val userInfo: UserInfo? = Gson().fromJson(userInfoJson, UserInfo::class.java)
        if(userInfo == null) {
            validate.value = "请先登录"
            return
        }
        ApiClient.feedback(
            application,
            userInfo.soleMark,
            qq,
            wechat,
            msg,
            object : ApiCallback<FeedbackResp>() {
                override fun onFailure(call: Call<FeedbackResp>, t: Throwable) {
                    super.onFailure(call, t)
                    validate.value = t.message
                }

                override fun onResponse(
                    call: Call<FeedbackResp>,
                    response: Response<FeedbackResp>
                ) {
                    super.onResponse(call, response)
                    // A null body, as for a non-2xx status, changes neither field.
                    response.body()?.let {
                        if (it.success) {
                            submitResult.value = true
                        } else {
                            validate.value = it.message
                        }
                    }
                }

            })
    }
}
