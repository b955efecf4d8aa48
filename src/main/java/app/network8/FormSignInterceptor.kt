/*
 * Replaces the fields of a non-empty POST form with one encrypted field holding the JSON of all
 * fields, and keeps the unscrambled key in clear when it is present. It then marks the response
 * with headers carrying the JSON length before and after encryption, which
 * ResponseStatsInterceptor reads and strips. Other requests, and an empty form, go out untouched.
 */
package app.network8

import app.prefs2.JsonUtil
import app.util3.AppUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class FormSignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request : Request = chain.request()

        if (request.method != "POST" || request.body !is FormBody) {
            return chain.proceed(request)
        }

        val paramMap = HashMap<String, String>()
        val body: FormBody = (request.body as FormBody?) ?: return chain.proceed(request)

        if (body.size == 0) {
            return chain.proceed(request)
        }

        for (i in 0..<body.size) {
            // Duplicate field names keep only their last value, since the map holds one entry per
            // name.
            paramMap.put(body.name(i), body.value(i))
        }

        var proceeded = false
        try {
            // The non-null assertions throw inside this try, so a body with no content type or
            // charset falls back to sending the original request.
            val formBuilder: FormBody.Builder = FormBody.Builder(request.body!!.contentType()!!.charset())

            val originalJson: String = JsonUtil.toJson(paramMap as Map<String?, String?>)
            var unencryptedLength: Int = originalJson.length
            val encryptedString: String? = AppUtils.encrypt(originalJson)
            // Starts equal to the plain length and becomes the cipher text length only when
            // encryption succeeds, so both headers match when it fails.
            var encryptedLength: Int = originalJson.length

            // When encryption returns null the encrypted field is left out, and the request goes
            // with its own form body.
            if (encryptedString != null) {
                encryptedLength = encryptedString.length
                // Only the encrypted field and the optional clear key are sent; the original
                // fields are not copied into the new form.
                formBuilder.add(AppUtils.unscramble("rstea_uqtaed"), encryptedString)
            }

            val amnValue: String? = paramMap.get(AppUtils.unscramble("amn"))
            if (amnValue != null) {
                formBuilder.add(AppUtils.unscramble("amn"), amnValue)
            }

            val encryptedRequest : Request = request.newBuilder().method(request.method, if (encryptedString != null) formBuilder.build() else body).build()
            proceeded = true
            val response : Response = chain.proceed(encryptedRequest)
            val responseBuilder : Response.Builder = response.newBuilder()

            if (unencryptedLength > 0 || encryptedLength > 0) {
                responseBuilder.header(AppUtils.unscramble("rsacotlpeeentbuyrqe__"), AppUtils.unscramble("1"))
                responseBuilder.header(AppUtils.unscramble("rszfqseueeieb_t_reo"), unencryptedLength.toString())

                // A value the response already carries is kept; the computed length is written
                // only when this read gives null or an empty string.
                val existingUnencryptedHeader: String? = response.header(AppUtils.unscramble("rsztuietaefsqe__re"), AppUtils.unscramble(""))
                if (existingUnencryptedHeader == null || existingUnencryptedHeader.length == 0) {
                    responseBuilder.header(AppUtils.unscramble("rsztuietaefsqe__re"), encryptedLength.toString())
                }
            }

            return responseBuilder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            // Once the rewritten request has gone out, its failure goes to the caller, so the
            // request is never sent a second time.
            if (proceeded) throw e
            return chain.proceed(request)
        }
    }
}
