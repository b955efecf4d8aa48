/*
 * Adds the parameters from DeviceInfo's buildParamsWithConfig to outgoing requests. A POST with a
 * form body is rebuilt from that map with the request's own fields written over it. A GET only
 * gets the single unscrambled key appended, and every other request passes unchanged.
 */
package app.network8

import app.analytics6.DeviceInfo
import app.util3.AppUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FormBodyEncodingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (request.method != "POST" || request.body !is FormBody) {
            if (request.method == "GET") {
                val newBuilder = request.url.newBuilder()
                val encodedQuery = request.url.encodedQuery
                // A GET gets the "amn" parameter only when it has a query and the contains check
                // fails.
                if (encodedQuery != null && !encodedQuery.contains(AppUtils.unscramble("amn"), false)) {
                    val params = DeviceInfo.instance.buildParamsWithConfig()
                    val s = params.get(AppUtils.unscramble("amn"))
                    newBuilder.addEncodedQueryParameter(AppUtils.unscramble("amn"), s)
                }
                // The URL is rebuilt even when nothing was added, which leaves it the same.
                request = request.newBuilder().url(newBuilder.build()).build()
            }
            return chain.proceed(request)
        }
        val params = DeviceInfo.instance.buildParamsWithConfig()
        val body: FormBody = request.body as FormBody
        // The new form keeps the charset of the original body's content type.
        val formBuilder = FormBody.Builder(body.contentType().charset())
        for (i in 0..<body.size) {
            // Request fields are put after the config values, so on a duplicate name the request's
            // value wins; the map's iteration order sets the new field order.
            params.put(body.name(i), body.value(i))
        }
        for ((key, value) in params) {
            // Entries with a null value, or a key that is blank, are dropped.
            if (!key.isBlank() && value != null) {
                formBuilder.add(key, value)
            }
        }
        val encodedRequest = request.newBuilder().method(request.method, formBuilder.build()).build()
        return chain.proceed(encodedRequest)
    }
}
