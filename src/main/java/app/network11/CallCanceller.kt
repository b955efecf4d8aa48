/*
 * Cancels the wrapped OkHttp call on each invoke, ignoring the cause.
 */
package app.network11

import okhttp3.Call

class CallCanceller(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
