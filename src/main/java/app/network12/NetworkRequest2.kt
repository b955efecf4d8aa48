/*
 * Performs one HTTP exchange for a Uri and records each stage into a caller-supplied JSON object.
 * execute first waits briefly for connectivity. openConnection3 then configures an
 * HttpURLConnection whose method depends on whether there is a body, the body is written, and
 * readResponse turns the reply into a JSON object, a JSON array or plain text. The status code,
 * the lowercased response headers and the parsed body are stored into the request object and also
 * returned together in a TokenHolder.
 */
package app.network12

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import app.util3.AppUtils
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import json.JsonArrayWrapper
import json.JsonObjectWrapper
import json.JsonPrimitive2
import json.JsonValue
import prQ.ConnectivityUtils
import prQ.TokenHolder

abstract class NetworkRequest2(val context: Context, val uri: Uri, body: JsonPrimitive2?) {
    /**
     * Extra request headers. When non-null, they are set after the default header so they override
     * it, and each one is also logged into the request headers object.
     */
    var headers: HashMap<String, String>? = null
    @JvmField var offsets: LongArray? = null
    /**
     * When present, the body is logged into the request object and sent as the UTF-8 bytes of its
     * toString.
     */
    val body: JsonValue? = body

    /**
     * Mutates request as it goes: body and uri first, then method and request headers inside
     * openConnection3, then status, response headers and body. A failure partway through leaves a
     * partially filled object.
     */
    @Throws(IOException::class)
    fun execute(request: JsonObjectWrapper): TokenHolder {
        if (body != null) {
            request.putValue(AppUtils.unscramble("rsetque"), body)
        }
        request.putString(AppUtils.unscramble("ulr"), uri.toString())

        // Wait for an active network, giving up after a few attempts
        var retries = 0
        // Each pass counts one attempt, and the fifth failed check throws. At most four 300 ms
        // sleeps, about 1.2 seconds, are spent waiting.
        while (true) {
            var connected = true
            retries++

            val unscrambledPermission =
                AppUtils.unscramble("airiC_OTdpsCE_nenSKriERooTE.SmWsTNSA.Ad")
            val hasPermission = context.packageManager.checkPermission(
                unscrambledPermission,
                context.packageName
            ) == PackageManager.PERMISSION_GRANTED

            // Without the permission, or when the connectivity query throws, connected stays true
            // and the request goes ahead at once instead of waiting.
            if (hasPermission) {
                try {
                    val connectivityManager =
                        ConnectivityUtils.getConnectivityManager(context)
                    connected = connectivityManager.activeNetworkInfo?.isConnected == true
                } catch (t: Throwable) { }
            }

            if (!connected) {
                if (retries > 4) {
                    // This exception is thrown before the try below, so it reaches the caller
                    // unwrapped.
                    throw IOException(AppUtils.unscramble("Nt seaorsknec ocw"))
                }
                try {
                    Thread.sleep(300)
                } catch (t: InterruptedException) { }
            } else {
                break
            }
        }

        var connection: HttpURLConnection? = null
        try {
            // Null when there is no body. The -1 length then makes openConnection3 pick the
            // bodyless method and disable output.
            val bytes = body?.toString()?.toByteArray(kotlin.text.Charsets.UTF_8)

            connection = openConnection3(
                request,
                uri,
                headers,
                length = bytes?.size ?: -1
            )
            connection.connect()

            // Fixed-length streaming was set before connecting, so exactly bytes.size bytes are
            // expected on this stream.
            if (bytes != null) {
                val os = connection.outputStream
                val bufferedOs = BufferedOutputStream(os)
                try {
                    bufferedOs.write(bytes)
                } catch (e: IOException) {
                    throw IOException(AppUtils.unscramble("Fdw urioeta t arploeimt tutes"))
                } finally {
                    try {
                        bufferedOs.close()
                        os.close()
                    } catch (e: IOException) { }
                }
            }

            val responseCode = connection.responseCode
            request.putInt(responseCode, AppUtils.unscramble("rnopcoe_edsse"))

            // The status line appears under a null key in headerFields and is skipped. Names are
            // lowercased with Locale.US so they do not depend on server casing or the device
            // locale.
            val headerNames = connection.headerFields.keys

            // This local shadows the headers field. The field holds request headers, while this
            // object collects response headers.
            val headers = JsonObjectWrapper.empty()
            for (key in headerNames) {
                if (key != null) {
                    headers.putString(
                        key.lowercase(Locale.US),
                        connection.getHeaderField(key)
                    )
                }
            }

            request.putObject(headers, AppUtils.unscramble("rnessdpaorh_esee"))

            // HttpURLConnection's inputStream throws for error status codes, so such responses end
            // in the catch below instead of producing a TokenHolder.
            val inputStream = connection.inputStream
            val responseBody = readResponse(inputStream)
            request.putValue(AppUtils.unscramble("rnpsoees"), responseBody)
            return TokenHolder(responseBody, headers, responseCode)
        } catch (t: Throwable) {
            // Every failure in the try, including IOExceptions already raised above, is wrapped
            // once more in a new IOException whose cause is the original.
            throw IOException(t)
        } finally {
            // Runs on success and failure alike, after the response has been fully read.
            connection?.disconnect()
        }
    }

    companion object {
        /**
         * Configures the connection but does not connect it. length >= 0 selects fixed-length
         * streaming with a content type header and one method, and any other length selects the
         * other method. The chosen method is also logged into request.
         */
        fun openConnection3(request: JsonObjectWrapper, uri: Uri, headers: HashMap<String, String>?, length: Int): HttpURLConnection {
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection

            connection.instanceFollowRedirects = true
            // Both timeouts are in milliseconds, so connecting and reading may each wait up to 20
            // seconds.
            connection.connectTimeout = 20000
            connection.readTimeout = 20000

            connection.doInput = true
            // Output is enabled only when a body will be written. A zero length still counts as a
            // body.
            connection.doOutput = length >= 0

            if (length >= 0) {
                connection.setFixedLengthStreamingMode(length)
                connection.setRequestProperty(
                    AppUtils.unscramble("Cnpee-tntyoT"),
                    AppUtils.unscramble("acnnajl/iooisptp")
                )
                connection.requestMethod = AppUtils.unscramble("POST")
                request.putString(AppUtils.unscramble("mdehot"), AppUtils.unscramble("POST"))
            } else {
                connection.requestMethod = AppUtils.unscramble("GTE")
                request.putString(AppUtils.unscramble("mdehot"), AppUtils.unscramble("GTE"))
            }

            // Filled below with each header actually set on the connection, so the log matches
            // what is sent.
            val httpHeaders = JsonObjectWrapper.empty()
            request.putObject(
                httpHeaders,
                AppUtils.unscramble("rsae_rtseeuheqd")
            )

            // The default header value is taken from a system property. It is added only when the
            // caller's headers lack that key and the property is set.
            if (headers == null || !headers.containsKey(AppUtils.unscramble("UAse-rgten"))) {
                val property = System.getProperty(AppUtils.unscramble("hate.pgttn"))
                if (property != null) {
                    connection.setRequestProperty(
                        AppUtils.unscramble("UAse-rgten"),
                        property
                    )
                    httpHeaders.putString(
                        AppUtils.unscramble("UAse-rgten"),
                        property
                    )
                }
            }

            // Caller headers are applied last, so they replace any earlier value for the same key.
            if (headers != null) {
                for (entry in headers.entries) {
                    connection.setRequestProperty(entry.key, entry.value)
                    httpHeaders.putString(entry.key, entry.value)
                }
            }

            return connection
        }

        /**
         * Reads the whole stream as UTF-8 and closes the reader and stream on every path.
         */
        fun readResponse(stream: InputStream): JsonPrimitive2 {
            val text = StringBuilder()
            val inputStreamReader = InputStreamReader(stream, Charsets.UTF_8)
            var bufferedReader: BufferedReader? = null
            try {
                bufferedReader = BufferedReader(inputStreamReader)

                var line: String?
                while (true) {
                    line = bufferedReader.readLine()
                    if (line == null) {
                        break
                    } else {
                        // readLine strips line terminators and none are added back. For example,
                        // "a\nb" becomes "ab", which changes bodies that are kept as plain text.
                        text.append(line)
                    }
                }
            } catch (e: IOException) {
                // The read failure is replaced by a new IOException that does not keep the
                // original as its cause.
                throw IOException(AppUtils.unscramble("Fdrsgmurio  isa ro laftetnmitepda retn "))
            } finally {
                try {
                    bufferedReader?.close()
                    inputStreamReader.close()
                    stream.close()
                } catch (e: IOException) { }
            }

            val content = text.toString()

            val out = JsonPrimitive2.JSON_NULL
            // Tries a JSON object first, then an org.json array, and otherwise keeps the raw text.
            // For example, "[1,2]" becomes an array when the object parse yields null, and "ok"
            // stays a string.
            val json = JsonObjectWrapper.parse(content, false)
            if (json != null) {
                return JsonPrimitive2(json)
            } else {
                try {
                    val jsonArray = JsonArrayWrapper(org.json.JSONArray(content))

                    return JsonPrimitive2(jsonArray)
                } catch (e: Exception) { }
                return JsonPrimitive2(content)
            }
        }
    }
}
