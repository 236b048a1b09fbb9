/*
 * Unless overridden, logs each Retrofit answer at debug level with its URL and HTTP code, and each
 * failure at error level with its URL and message; an override that skips super drops that line.
 */
package api

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A Retrofit callback that logs; callers override what they handle. */
open class ApiCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        Log.d(TAG, "${call.request().url()}: ${response.code()}")
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e(TAG, "${call.request().url()}: ${t.message}")
    }

    companion object {
        private const val TAG = "ApiCallback"
    }
}
