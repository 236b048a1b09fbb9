package com.selletra.app.wxapi

import app.model.Trade
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelpay.PayReq

/** WeChat Pay: asks WeChat to pay the order in extra "trade" (JSON); WeChat's reply comes back here. */
class WXPayEntryActivity : WXEntryActivity() {
    override fun request(): BaseReq {
        // Runs only on a fresh launch, because a reply intent is handled before request. The
        // "trade" extra must be present, or trade is null here.
        val trade = Gson().fromJson(intent.getStringExtra("trade"), Trade::class.java)
        return PayReq().apply {
            appId = trade.appId
            partnerId = trade.partnerId
            prepayId = trade.prepayId
            packageValue = trade.packageStr
            nonceStr = trade.nonceStr
            timeStamp = trade.timeStamp
            sign = trade.sign
        }
    }
}
