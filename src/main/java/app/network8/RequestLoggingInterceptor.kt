/*
 * When the followRoomStatus config flag is on, logs one line of text per request through
 * ServiceLocator.service.i, made of the host, the body text and the full URL. Paths that
 * isGameRankTop contains are left out of the log. Whether or not it logs, it stamps the response
 * with two size headers: the query length for a GET, the JSON length of the fields for a POST
 * form, or zero for an empty form. Other methods get no headers.
 */
package app.network8

import app.analytics6.DeviceInfo
import app.prefs2.JsonUtil
import app.service.ServiceLocator
import app.util3.AppUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

class RequestLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val followRoomStatus = DeviceInfo.config.followRoomStatus
        if (followRoomStatus) {
            val gameRankTop = DeviceInfo.config.isGameRankTop
            // A null or empty isGameRankTop logs every path.
            if (gameRankTop == null || gameRankTop.isEmpty() || !gameRankTop.contains(request.url.encodedPath)) {
                val sb = StringBuilder()
                sb.append(AppUtils.unscramble("c-or'uH :tl sH") + request.url.host + "'")
                sb.append(AppUtils.unscramble(" t-' -aad"))
                val body = request.body
                if (body != null) {
                    val os = Buffer()
                    // The body is copied into a buffer so its text can be read without building a
                    // new request.
                    body.writeTo(os)
                    var charset: Charset = Charsets.UTF_8
                    val contentType = body.contentType()
                    if (contentType != null) {
                        charset = try {
                            // Falls back to UTF-8 when the content type names no charset or an
                            // unsupported one.
                            contentType.charset(charset) ?: charset
                        } catch (e: UnsupportedCharsetException) {
                            e.printStackTrace()
                            charset
                        }
                    }
                    sb.append(os.readString(charset))
                }
                sb.append(AppUtils.unscramble("'os'me-sc erd-p ") + request.url + "'")
                ServiceLocator.service.i(AppUtils.unscramble("LtpgcoenroIrte"), sb.toString())
            }
        }
        val newBuilder = chain.proceed(request).newBuilder()
        val params: Int
        if (request.method == "GET") {
            // For a query a=1&b=2 the encoded query has length 7, so both headers read 7; a GET
            // with no query records 0.
            params = request.url.encodedQuery?.length ?: 0
            newBuilder.header(AppUtils.unscramble("rszfqseueeieb_t_reo"), params.toString())
            // Both headers get the same value, since nothing is encrypted on this path.
            newBuilder.header(AppUtils.unscramble("rsztuietaefsqe__re"), params.toString())
        } else if (request.method == "POST" && request.body is FormBody) {
            val body = request.body as FormBody?
            val size: Int
            if (body != null) {
                size = body.size
            } else {
                size = 0
            }
            if (size > 0) {
                val paramMap = HashMap<String, String>()
                if (body != null) {
                    for (i in 0..<body.size) {
                        paramMap.put(body.name(i), body.value(i))
                    }
                }
                // The length is that of the fields' JSON, matching how FormSignInterceptor
                // measures the unencrypted size.
                val paramsJson = JsonUtil.toJson(paramMap as Map<String?, String?>)
                val length = paramsJson.length
                newBuilder.header(AppUtils.unscramble("rszfqseueeieb_t_reo"), length.toString())
                newBuilder.header(AppUtils.unscramble("rsztuietaefsqe__re"), length.toString())
            } else {
                newBuilder.header(AppUtils.unscramble("rszfqseueeieb_t_reo"), AppUtils.unscramble("0"))
                newBuilder.header(AppUtils.unscramble("rsztuietaefsqe__re"), AppUtils.unscramble("0"))
            }
        }
        return newBuilder.build()
    }
}
