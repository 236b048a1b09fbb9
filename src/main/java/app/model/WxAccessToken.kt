package app.model

/**
 * 微信授权获取到的accesstoken对象
 */
data class WxAccessToken(
        val access_token:String?,
        val expires_in:Long?,
        val refresh_token:String?,
        val openid:String?,
        val scope:String?,
        val unionid:String?,
        val errcode:Int=0,
        val errmsg:String?
)
