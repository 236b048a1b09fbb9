/*
 * Runs a membership purchase screen. It asks VipViewModel for plans and fills three plan cards
 * once exactly three products arrive. The user picks one plan and one of two payment methods, and
 * on upgrade the view model is asked for a trade, which is then paid through WeChat or Alipay; on
 * the xiaomi and redmi channels the upgrade does nothing. Selection state lives in the views
 * themselves: the visible vipNStatus marks the plan, and a wechatSelectStatus tag of 1 marks
 * WeChat, anything else Alipay. Clicks and LiveData changes arrive through VipClickListener and
 * VipChangeObserver, each built with this activity and an integer code; the handlers in the
 * companion object and VipTradeObserver take the activity as their first argument.
 */
package com.selletra.app.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import app.listener.VipChangeObserver
import app.listener.VipClickListener
import app.model.Trade
import app.model.Product
import app.model.UserInfo
import util.ChannelHelper
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.selletra.app.R
import com.selletra.app.databinding.ActivityVipBinding
import com.selletra.app.viewmodel.SettingViewModel
import com.selletra.app.viewmodel.VipViewModel

class VipActivity : BaseActivity() {
    /**
     * Internal rather than private because VipTradeObserver, outside the class, reads the payment
     * tag through it.
     */
    internal val binding by lazy { ActivityVipBinding.inflate(this.layoutInflater) }
    /**
     * Private "app" preferences file; onUserInfoChanged writes the serialized user here under the
     * key "UserInfo".
     */
    private val sharedPreferences by lazy { getSharedPreferences("app", Context.MODE_PRIVATE) }


    /**
     * Scoped to this activity and built with the factory of sysApplication, while vipViewModel
     * uses application.
     */
    private val settingViewModel by lazy {
        ViewModelProvider(this, AndroidViewModelFactory.getInstance(sysApplication)).get(
            SettingViewModel::class.java
        )
    }

    /**
     * Internal because VipTradeObserver calls the payment methods on it.
     */
    internal val vipViewModel by lazy {
        ViewModelProvider(this, AndroidViewModelFactory.getInstance(application)).get(
            VipViewModel::class.java
        )
    }

    /**
     * Moves the payment choice to the tapped view. The chosen indicator gets the selected image
     * and tag 1, and the other gets the unselected image and a null tag, so later tag == 1 checks
     * see WeChat only while it is chosen. Any other view changes nothing.
     */
    private fun clickPayMethod(view: View) {
        when (view) {
            binding.wechat -> {
                binding.wechatSelectStatus.setImageResource(R.mipmap.pay_method_selected)
                binding.alipaySelectStatus.setImageResource(R.mipmap.pay_method_selected_nor)
                binding.wechatSelectStatus.tag = 1
                binding.alipaySelectStatus.tag = null
            }
            binding.alipay -> {
                binding.wechatSelectStatus.setImageResource(R.mipmap.pay_method_selected_nor)
                binding.alipaySelectStatus.setImageResource(R.mipmap.pay_method_selected)
                binding.wechatSelectStatus.tag = null
                binding.alipaySelectStatus.tag = 1
            }
        }
    }

    /**
     * Shows the status and frame of the tapped plan and sets those of the other two to GONE, so
     * after any tap exactly one vipNStatus is visible; onUpgradeNowClick reads that visibility to
     * pick the product index.
     */
    private fun clickVip(view: View) {
        when (view) {
            binding.vip1 -> {
                binding.vip1Status.visibility = View.VISIBLE
                binding.vip1Rect.visibility = View.VISIBLE
                binding.vip2Status.visibility = View.GONE
                binding.vip2Rect.visibility = View.GONE
                binding.vip3Status.visibility = View.GONE
                binding.vip3Rect.visibility = View.GONE
            }
            binding.vip2 -> {
                binding.vip1Status.visibility = View.GONE
                binding.vip1Rect.visibility = View.GONE
                binding.vip2Status.visibility = View.VISIBLE
                binding.vip2Rect.visibility = View.VISIBLE
                binding.vip3Status.visibility = View.GONE
                binding.vip3Rect.visibility = View.GONE
            }
            binding.vip3 -> {
                binding.vip1Status.visibility = View.GONE
                binding.vip1Rect.visibility = View.GONE
                binding.vip2Status.visibility = View.GONE
                binding.vip2Rect.visibility = View.GONE
                binding.vip3Status.visibility = View.VISIBLE
                binding.vip3Rect.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows a short red snackbar with white text on snackbarView; while snackbarView is null
     * nothing is shown.
     */
    private fun showErrorMsg(error: String) {
        snackbarView?.apply {
            val snackBar = Snackbar.make(this, error, Snackbar.LENGTH_SHORT)
            snackBar.setBackgroundTint(Color.RED) // 设置自定义背景颜色
            snackBar.setTextColor(Color.WHITE)
            snackBar.show()
        }
    }

    /**
     * Maps a product's day count to its price unit text: 30 gives per month, 360 gives per year,
     * and any other value, such as 90 or 365, gives the permanent unit.
     */
    private fun getUnitByPDay(pDay: Int): String {
        return when (pDay) {
            30 -> "元/月"
            360 -> "元/年"
            else -> "元/永久"
        }
    }

    /**
     * Starts loading products into vipViewModel.productList and observes settingViewModel.userInfo
     * for the life of this activity.
     */
    override fun initData() {
        super.initData()
        vipViewModel.getProductList(this.application)
        settingViewModel.userInfo.observe(this, VipChangeObserver(this, 0))
    }

    override fun initView() {
        super.initView()
        this.setContentView(binding.root)
        // showErrorMsg can show nothing until this is set.
        snackbarView = binding.snackBarContainer.root
        // WeChat is the default payment method: its tag is 1 before any click, which matches the
        // tag checks in onUpgradeNowClick and VipTradeObserver.
        binding.wechatSelectStatus.tag = 1
        vipViewModel.productList.observe(this, VipChangeObserver(this, 1))

        binding.cancel.setOnClickListener(VipClickListener(this, 0))

        // Vertical gradient from the top of the title (y 0) down one text size, clamped past both
        // ends, so the two colours span a single line of text.
        binding.titleText.paint.shader = LinearGradient(
            0f, 0f, 0f, binding.titleText.textSize,
            intArrayOf(Color.parseColor("#FAEDE0"), Color.parseColor("#AE7D53")), // 颜色范围
            floatArrayOf(0f, 1f), // 渐变位置
            Shader.TileMode.CLAMP
        )
        // The OR keeps the flags already on the paint and only adds strike-through to the original
        // prices.
        binding.vip1OriginalPrice.paintFlags = binding.vip1OriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.vip2OriginalPrice.paintFlags = binding.vip2OriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.vip3OriginalPrice.paintFlags = binding.vip3OriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.vip1.setOnClickListener(VipClickListener(this, 1))

        binding.vip2.setOnClickListener(VipClickListener(this, 2))

        binding.vip3.setOnClickListener(VipClickListener(this, 3))

        binding.wechat.setOnClickListener(VipClickListener(this, 4))

        binding.alipay.setOnClickListener(VipClickListener(this, 5))
        binding.upgradeNow.setOnClickListener(VipClickListener(this, 6))

    }

    /**
     * One lazily built instance, so onUpgradeNowClick can remove exactly the observer it added
     * before.
     */
    private val mTradeObserver by lazy { VipChangeObserver(this, 2) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                // Only request code 1 with RESULT_OK and an Intent is handled. A non-null "code"
                // extra wins over "error" and closes the screen with RESULT_OK; with neither extra
                // nothing happens.
                if (resultCode == RESULT_OK && data != null) {
                    // This resultCode is the string extra and shadows the method parameter.
                    val resultCode = data.getStringExtra("code")
                    val resultError = data.getStringExtra("error")
                    when {
                        resultCode != null -> {
                            setResult(RESULT_OK)
                            finish()
                        }

                        resultError != null -> showErrorMsg(resultError)

                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onUserInfoChanged(activity: VipActivity, it: UserInfo?) = with(activity) {
            // Gson writes the user as JSON, and a null user becomes the text null; apply() saves
            // in the background while the screen closes.
            sharedPreferences.edit().putString("UserInfo", Gson().toJson(it)).apply()
            setResult(RESULT_OK)
            finish()
        }

        @JvmStatic
        fun onProductListChanged(activity: VipActivity, products: List<Product>?) = with(activity) {
            // A list of any size other than three leaves the cards, payment section and upgrade
            // button as they are. Example: pday 360 with lpPrice 199 gives "原价199元/年" as the
            // struck-through original price.
            if (products != null && products.size == 3) {
                val product1Unit = getUnitByPDay(products[0].pday)
                binding.vip1OriginalPrice.text = "原价${products[0].lpPrice}${product1Unit}"
                binding.vip1PriceUnit.text = product1Unit
                val product2Unit = getUnitByPDay(products[1].pday)
                binding.vip2OriginalPrice.text = "原价${products[1].lpPrice}${product2Unit}"
                binding.vip2PriceUnit.text = product2Unit
                val product3Unit = getUnitByPDay(products[2].pday)
                binding.vip3OriginalPrice.text = "原价${products[2].lpPrice}${product3Unit}"
                binding.vip3PriceUnit.text = product3Unit
                // The payment options and upgrade button are revealed only here, once all three
                // cards are filled.
                binding.payCategory.visibility=View.VISIBLE
                binding.upgradeNow.visibility = View.VISIBLE
                binding.vip1PresentPrice.text = products[0].pprice
                binding.vip2PresentPrice.text = products[1].pprice
                binding.vip3PresentPrice.text = products[2].pprice
            }
        }

        @JvmStatic
        fun onCancelClick(activity: VipActivity, view: View) = with(activity) {
            finish()
        }

        @JvmStatic
        fun onVip1Click(activity: VipActivity, view: View) = with(activity) {
            clickVip(view)
        }

        @JvmStatic
        fun onVip2Click(activity: VipActivity, view: View) = with(activity) {
            clickVip(view)
        }

        @JvmStatic
        fun onVip3Click(activity: VipActivity, view: View) = with(activity) {
            clickVip(view)
        }

        @JvmStatic
        fun onWechatClick(activity: VipActivity, view: View) = with(activity) {
            clickPayMethod(view)
        }

        @JvmStatic
        fun onAlipayClick(activity: VipActivity, view: View) = with(activity) {
            clickPayMethod(view)
        }

        @JvmStatic
        fun onUpgradeNowClick(activity: VipActivity, view: View) = with(activity) {
            val channel = ChannelHelper.channel()
            // On the xiaomi and redmi channels the click does nothing.
            if (channel != "xiaomi" && channel != "redmi") {
                // Takes the product at the index of the first visible plan indicator, checked in
                // the order 1, 2, 3; with none visible the product is null and nothing is
                // requested.
                val product = if (binding.vip1Status.visibility == View.VISIBLE) {
                    vipViewModel.productList.value!![0]
                } else if (binding.vip2Status.visibility == View.VISIBLE) {
                    vipViewModel.productList.value!![1]
                } else if (binding.vip3Status.visibility == View.VISIBLE) {
                    vipViewModel.productList.value!![2]
                } else {
                    null
                }
                if (product != null) {
                    // The last argument is 2 when WeChat's tag is 1, otherwise 1.
                    vipViewModel.upgradeNow(
                        this.application,
                        product,
                        if (binding.wechatSelectStatus.tag == 1) 2 else 1
                    )
                    // Removing before observing keeps a single registration across repeated taps.
                    // The fresh registration also receives any trade value already held once the
                    // activity is active.
                    vipViewModel.trade.removeObserver(mTradeObserver)
                    vipViewModel.trade.observe(
                        this,
                        mTradeObserver
                    )
                }
            }
        }
    }
}

/** The trade observer's body (mTradeObserver, through VipChangeObserver): pays an arrived order. */
object VipTradeObserver {
    /**
     * Pays a non-null trade with the method chosen at that moment: WeChat gets the activity and
     * the trade, Alipay only the activity. Null trades are ignored, and so is every trade on the
     * xiaomi and redmi channels.
     */
    @JvmStatic
    fun onTradeChanged(activity: VipActivity, it: Trade?) = with(activity) {
        if (it != null) {
            val channel = ChannelHelper.channel()
            if (channel != "xiaomi" && channel != "redmi") {
                if (binding.wechatSelectStatus.tag == 1) {
                    vipViewModel.payWX(this, it)
                }
                else
                {
                    vipViewModel.payAlipay(this)
                }
            }
        }
    }
}
