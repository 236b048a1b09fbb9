/*
 * Holds one product-list response: status code, message, success flag and a product list that may
 * be null.
 */
package app.model

/**
 * 产品列表的响应对象
 */
data class ProductListResp(
        val code: String,
        val message: String,
        val data: List<Product>?,
        val success: Boolean
) {
    /**
     * Wraps code and message in single quotes; a null data list prints as "null".
     */
    override fun toString(): String {
        return "ProductListResp(code='$code', message='$message', data=$data, success=$success)"
    }
}
