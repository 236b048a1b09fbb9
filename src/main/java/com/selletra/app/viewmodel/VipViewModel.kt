package com.selletra.app.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiCallback
import api.ApiClient
import app.model.Product
import app.model.ProductListResp
import app.model.Trade
import app.model.TradeResponse
import app.model.UserInfo
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.selletra.app.wxapi.WXPayEntryActivity
import retrofit2.Call
import retrofit2.Response
import kotlin.concurrent.thread

/** The VIP plans, and an order for one of them paid with WeChat (payType 2) or Alipay (1). */
class VipViewModel : ViewModel() {
    val productList = MutableLiveData<List<Product>>()
    val trade = MutableLiveData<Trade>()

    fun getProductList(app: Application) {
        ApiClient.getProductList(app, object : ApiCallback<ProductListResp>() {
            override fun onResponse(call: Call<ProductListResp>, response: Response<ProductListResp>) {
                super.onResponse(call, response)
                // A response without a body sets the list to null.
                productList.value = response.body()?.data
            }
        })
    }

    /** Orders the plan for the signed-in user; the order arrives as trade. */
    fun upgradeNow(app: Application, product: Product, payType: Int) {
        // The screen observes trade anew on each tap: the last order must not be paid again.
        trade.value = null
        // The user is the JSON under "UserInfo" in the "app" preferences. Without it Gson yields
        // null, so no order is placed and trade stays null.
        val json = app.getSharedPreferences("app", Context.MODE_PRIVATE).getString("UserInfo", null)
        val user = Gson().fromJson(json, UserInfo::class.java) ?: return
        ApiClient.placeOrder(app, user.soleMark, product.id, payType, object : ApiCallback<TradeResponse>() {
            override fun onResponse(call: Call<TradeResponse>, response: Response<TradeResponse>) {
                super.onResponse(call, response)
                // A body-less response leaves trade null, so nothing is paid.
                trade.value = response.body()?.data
            }
        })
    }

    /** WeChat answers the payment to WXPayEntryActivity, which hands it to act (request code 1). */
    fun payWX(act: Activity, trade: Trade) {
        // The trade travels as JSON and is read back in WXPayEntryActivity.request.
        act.startActivityForResult(Intent(act, WXPayEntryActivity::class.java).putExtra("trade", Gson().toJson(trade)), 1)
    }

    /** Pays the last order with Alipay (its order string is the trade's package). */
    fun payAlipay(act: Activity) {
        // Pays only the latest order; with no order yet, nothing happens.
        val order = trade.value ?: return
        // payV2 blocks until Alipay is done, so it runs on its own thread and the answer returns
        // to the UI thread.
        thread {
            val result = PayTask(act).payV2(order.packageStr, true)
            act.runOnUiThread {
                // Only status "9000" closes with RESULT_OK; any other status shows Alipay's memo
                // and keeps the screen open.
                if (result["resultStatus"] == "9000") {
                    act.setResult(Activity.RESULT_OK)
                    act.finish()
                } else {
                    Toast.makeText(act, result["memo"], Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
