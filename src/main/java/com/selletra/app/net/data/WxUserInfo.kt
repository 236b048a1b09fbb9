package com.selletra.app.net.data

/** WeChat's sns/userinfo reply; errcode is non-zero when the request failed. */
data class WxUserInfo(
    val openid: String?,
    val nickname: String?,
    val headimgurl: String?,
    val sex: Int?,
    val errcode: Int = 0,
    val errmsg: String? = null
)
