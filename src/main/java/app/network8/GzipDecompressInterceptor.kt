/*
 * Asks the server for compressed responses by setting a request header. For a successful response
 * whose encoding header matches, it turns the body bytes into text with ByteDecoder and drops that
 * header. Failed responses and other encodings are returned as they are.
 */
package app.network8

import app.util3.AppUtils
import app.compress.ByteDecoder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class GzipDecompressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(
            request.newBuilder()
                .header(AppUtils.unscramble("AtocEn-gcpenicd"), AppUtils.unscramble("gzip"))
                .build()
        )

        if (!response.isSuccessful) {
            return response
        }

        // Only responses whose header equals "gzip", case ignored, are decoded.
        if (!AppUtils.unscramble("gzip").equals(
                response.header(AppUtils.unscramble("CncgtdtoennEin-o")),
                true
            )
        ) {
            return response
        }

        val body = response.body
        // bytes() reads the whole body once, so every path below must build a new body from these
        // bytes instead of reusing the old one.
        val bytes = body?.bytes()
        val decodedContent = ByteDecoder.decode(AppUtils.unscramble("UT-8F"), bytes)

        // When decoding gives null, or the result is blank, the original body bytes are kept.
        if (decodedContent == null || decodedContent.isBlank()) {
            return if (bytes == null) response else response.newBuilder()
                .body(bytes.toResponseBody(body?.contentType()))
                .build()
        }

        // The header is removed because the body is now plain text and no longer matches it.
        val newBody = decodedContent.toResponseBody(response.body?.contentType())
        return response.newBuilder()
            .body(newBody)
            .removeHeader(AppUtils.unscramble("CncgtdtoennEin-o"))
            .build()
    }
}
