/*
 * Serves as the WeChat SDK entry point for both sending a request and receiving its answer.
 * onCreate first lets the SDK treat the launching intent as a reply, and it sends request() only
 * when it is not one. The reply reaches onResp either in a fresh instance or through onNewIntent.
 * Every reply ends in finishWith, always with RESULT_OK, so callers must check for a "code" or
 * "error" extra. Subclasses replace only request().
 */
package com.selletra.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selletra.app.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat login: started by the app, it asks WeChat for an authorization; WeChat's reply comes back to
 * it, and it finishes with RESULT_OK and "code" (the authorization code) or "error".
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false)
        api.registerApp(getString(R.string.wx_app_id))
        // The && short-circuits, so a launch that carries a reply never sends a new request. A
        // failed send ends the screen at once with an error.
        if (!api.handleIntent(intent, this) && !api.sendReq(request())) {
            finishWith("error", "微信未安装")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent see this reply.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /** What is asked of WeChat. */
    open fun request(): BaseReq = SendAuth.Req().apply {
        scope = "snsapi_userinfo"
        state = packageName
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // For a payment reply, the prepayId is returned under the same "code" key.
        val code = when (resp) {
            is SendAuth.Resp -> resp.code
            is PayResp -> resp.prepayId
            else -> null
        }
        // Success needs both ERR_OK and a non-null value. An OK reply of any other type is
        // therefore reported as an error.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && code != null) {
            finishWith("code", code)
        } else {
            // When errStr is null, the numeric errCode is sent instead.
            finishWith("error", resp.errStr ?: resp.errCode.toString())
        }
    }

    private fun finishWith(key: String, value: String) {
        setResult(RESULT_OK, Intent().putExtra(key, value))
        finish()
    }
}
