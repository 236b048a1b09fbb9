/*
 * Declares WeChat's OAuth calls as GETs with every argument in the query string: getAccessToken
 * trades an authorization code for a token, and getUserInfo then needs that token and the openid.
 */
package api

import com.selletra.app.net.data.WxUserInfo
import model.AccessTokenResp
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** WeChat's OAuth API (base URL R.string.wx_base_url). */
interface WxService {
    @GET("sns/oauth2/access_token")
    fun getAccessToken(
        @Query("appid") appid: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): Call<AccessTokenResp>

    @GET("sns/userinfo")
    fun getUserInfo(@Query("access_token") token: String, @Query("openid") openid: String): Call<WxUserInfo>
}
