/*
 * Wraps a reply's code, message and success flag around a trade that may be absent.
 */
package app.model

data class TradeResponse(val code: String,
                         val message: String,
                         val data: Trade?,
                         val success: Boolean) {

    /**
     * Null data prints as data=null.
     */
    override fun toString(): String {
        return "TradeResp(code='$code', message='$message', data=$data, success=$success)"
    }
}
