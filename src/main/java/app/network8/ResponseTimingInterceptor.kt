/*
 * Measures how long each request takes through the rest of the chain and reports it to
 * StatsReporter under the URL's encoded path. A successful response is read as JSON and counts as
 * success when one field, read with a fallback, equals "1". Bodies that cannot be parsed are
 * recorded as failures, and unsuccessful responses as timeouts.
 */
package app.network8

import app.config14.StatsReporter
import app.util3.AppUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class ResponseTimingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()

        var request: Request = chain.request()
        var response: Response = chain.proceed(request)

        // The duration is taken before this interceptor reads the body, so its own parsing time is
        // not included.
        val duration = System.currentTimeMillis() - startTime

        if (response.isSuccessful) {
            try {
                val responseBody: ResponseBody? = response.body
                // string() consumes the body, so it is rebuilt at once from the same text.
                val bodyString: String? = responseBody?.string()
                response = response.newBuilder()
                    .body(bodyString?.toResponseBody(responseBody?.contentType()))
                    .build()
                // A body that is not a JSON object makes JSONObject throw, which sends control to
                // the catch below.
                val isSuccess =
                    JSONObject(bodyString ?: AppUtils.unscramble("")).optString(AppUtils.unscramble("ssttua"), AppUtils.unscramble("0")) == "1"
                // The third argument is always the negation of isSuccess, so any status other than
                // "1" sets it.
                StatsReporter.recordStat(
                    request.url.encodedPath, // path
                    isSuccess, // isSuccess
                    !isSuccess, // livetest
                    responseTime = duration
                )
            } catch (ignored: Exception) {
                // The response was already rebuilt before parsing failed, so the caller still gets
                // a readable body.
                StatsReporter.recordStat(
                    request.url.encodedPath, // path
                    recordFailure = true,
                    responseTime = duration
                )
            }
        } else {
            // Unsuccessful responses are recorded with recordTimeout set.
            StatsReporter.recordStat(
                request.url.encodedPath, // path
                recordTimeout = true,
                responseTime = duration
            )
        }

        return response
    }
}
