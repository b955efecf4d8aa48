/*
 * Takes the Retrofit result of a call typed to the server envelope ApiResponse and passes it to a
 * callback that expects ApiResult. Every outcome, including HTTP errors and transport failures, is
 * delivered through the wrapped callback's onResponse as Response.success. A failure therefore
 * arrives as ApiResult.Failure, and onFailure is never called on the wrapped callback.
 */
package app.network3

import net.sydalor.ApiResponse
import app.util3.AppUtils
import com.normetra.lib.frame.network.model.NetException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiCallback(
    private val call: Call<ApiResult<*>>,
    private val callback: Callback<ApiResult<*>>,
    private val responseType: Class<*>
) : Callback<ApiResponse<*>> {
    override fun onResponse(call: Call<ApiResponse<*>>, response: Response<ApiResponse<*>>) {
        val raw = response.raw()
        // An unsuccessful HTTP status such as 500 becomes a Failure whose NetException carries the
        // code "500" and the HTTP message, without reading the body.
        val result: ApiResult<Any?> = if (!raw.isSuccessful) {
            ApiResult.Failure(NetException(raw.code.toString(), raw.message))
        } else {
            val body = response.body()
            // Success needs isSuccess and non-null data. Without data, the call succeeds only when
            // responseType is Any or Unit.
            if (body?.isSuccess == true && body.data != null) {
                ApiResult.Success(body.data)
            } else if (body?.isSuccess == true && responseType == Any::class.java) {
                // Special case for Any type (empty responses)
                ApiResult.Success(Any())
            } else if (body?.isSuccess == true && responseType == Unit::class.java) {
                // Special case for Unit type (empty responses)
                ApiResult.Success(Unit)
            } else {
                // A missing body or a false isSuccess yields a NetException from the body's status
                // and msg. When the body is null, the code falls back to AppUtils.unscramble("0").
                ApiResult.Failure(
                    NetException(
                        body?.status?.toString() ?: AppUtils.unscramble("0"),
                        body?.msg
                    )
                )
            }
        }

        // Reports against the call given at construction, not the envelope call Retrofit passes
        // in.
        this.callback.onResponse(this.call, Response.success(result))
    }

    override fun onFailure(call: Call<ApiResponse<*>>, e: Throwable) {
        // Transport errors are wrapped directly, so the wrapped callback still receives them
        // through onResponse.
        this.callback.onResponse(this.call, Response.success(ApiResult.Failure(e)))
    }
}
