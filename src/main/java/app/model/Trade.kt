/*
 * Holds one trade's payment fields as strings, read from JSON by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key package fills packageStr, since package is a Kotlin keyword.
 */
data class Trade(val timeStamp: String,
                 @SerializedName("package")
                 val packageStr: String,
                 val outTradeNo: String,
                 val sign: String,
                 val appId: String,
                 val partnerId: String,
                 val prepayId: String,
                 val nonceStr: String)
