/*
 * Closes a Retrofit response's body when invoked, whatever the throwable, including null.
 */
package app.download2

import okhttp3.ResponseBody
import retrofit2.Response as Response2

class ResponseCloser(
    val response: Response2<ResponseBody>
): (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        response.body()?.close()
    }
}
