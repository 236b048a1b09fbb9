/*
 * Immutable reply holding a code, message, data text and success flag.
 */
package app.model

data class FeedbackResp(
    val code: String,
    val message: String,
    val data: String,
    val success: Boolean
) {
    override fun toString(): String {
        // Only code and message get single quotes.
        return "FeedbackResp(code='$code', message='$message', data=$data, success=$success)"
    }
}
