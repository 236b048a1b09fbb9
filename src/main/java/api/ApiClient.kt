/*
 * Each function sends one backend call: it fetches the service from the application, builds the
 * call from its arguments and enqueues it, so it returns at once and the answer or failure arrives
 * later in cb.
 */
package api

import android.app.Application
import app.model.FeedbackResp
import app.model.ProductListResp
import app.model.TradeResponse
import com.selletra.app.MyApplication
import model.LoginResp
import model.UserInfoResponse

/**
 * The one service over AppService that the document app calls (network.UserService, in the
 * settings, is this object under another name).
 */
object ApiClient {
    /**
     * The Application passed in must be MyApplication, or this cast throws ClassCastException; the
     * service is read from it on each call, not kept here.
     */
    private fun service(app: Application) = (app as MyApplication).appService

    fun getUserInfo(app: Application, soleMark: String, cb: ApiCallback<UserInfoResponse>) =
        service(app).getUserInfo(soleMark).enqueue(cb)

    /**
     * The answer body is typed Any, so its shape is left entirely to the converter.
     */
    fun delAccount(app: Application, soleMark: String, cb: ApiCallback<Any>) =
        service(app).delAccount(soleMark).enqueue(cb)

    fun loginWx(app: Application, wxId: String, nickname: String, headImg: String, sex: Int, cb: ApiCallback<LoginResp>) =
        service(app).loginWx(wxId, nickname, headImg, sex).enqueue(cb)

    fun loginOther(app: Application, uid: String, sessionId: String, nickname: String, headImg: String, cb: ApiCallback<LoginResp>) =
        service(app).loginOther(uid, sessionId, nickname, headImg).enqueue(cb)

    fun feedback(app: Application, soleMark: String, qq: String, wechat: String, msg: String, cb: ApiCallback<FeedbackResp>) =
        service(app).feedback(soleMark, qq, wechat, msg).enqueue(cb)

    fun getProductList(app: Application, cb: ApiCallback<ProductListResp>) =
        service(app).getProductList().enqueue(cb)

    fun placeOrder(app: Application, soleMark: String, productId: String, payType: Int, cb: ApiCallback<TradeResponse>) =
        service(app).placeOrder(soleMark, productId, payType).enqueue(cb)
}
