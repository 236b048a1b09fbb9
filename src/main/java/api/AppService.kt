/*
 * Declares the backend's endpoints as Retrofit calls: each is a POST under doc/, and all but
 * getProductList send their arguments as form fields named by @Field, not as a JSON body.
 */
package api

import app.model.FeedbackResp
import app.model.ProductListResp
import app.model.TradeResponse
import model.LoginResp
import model.UserInfoResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The document app's backend API (base URL R.string.app_base_url), created by MyApplication. */
interface AppService {
    /**
     * soleMark names the account; getUserInfo, delAccount, feedback and placeOrder all send it
     * under this same field name.
     */
    @FormUrlEncoded
    @POST("doc/getUserInfo")
    fun getUserInfo(@Field("soleMark") soleMark: String): Call<UserInfoResponse>

    @FormUrlEncoded
    @POST("doc/delAccount")
    fun delAccount(@Field("soleMark") soleMark: String): Call<Any>

    @FormUrlEncoded
    @POST("doc/wxLogin")
    fun loginWx(
        @Field("wxId") wxId: String, @Field("nickname") nickname: String,
        @Field("headImg") headImg: String, @Field("sex") sex: Int
    ): Call<LoginResp>

    @FormUrlEncoded
    @POST("doc/otherLogin")
    fun loginOther(
        @Field("uid") uid: String, @Field("sessionId") sessionId: String,
        @Field("nickname") nickname: String, @Field("headImg") headImg: String
    ): Call<LoginResp>

    @FormUrlEncoded
    @POST("doc/feedback")
    fun feedback(
        @Field("soleMark") soleMark: String, @Field("qq") qq: String,
        @Field("wechat") wechat: String, @Field("msg") msg: String
    ): Call<FeedbackResp>

    @POST("doc/getProductList")
    fun getProductList(): Call<ProductListResp>

    /**
     * Int fields go out as decimal text, so payType 2 is sent as payType=2.
     */
    @FormUrlEncoded
    @POST("doc/placeOrder")
    fun placeOrder(
        @Field("soleMark") soleMark: String, @Field("productId") productId: String,
        @Field("payType") payType: Int
    ): Call<TradeResponse>
}
