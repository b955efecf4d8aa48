/*
 * Fetches one byte range with the shared OkHttp client in DownloadHttp. open() builds a GET with a
 * header derived from rangeStart and rangeEnd and an agent string, runs it synchronously, and
 * turns the response into a SourceInfo. It keeps the body stream for read(). readChunk caps reads
 * at totalLength, so a bounded range never reads past its end, and a stream that ends early raises
 * EOFException. close() releases the body only after a successful open; a failed open closes the
 * body itself.
 */
package app.download5

import app.live.dispatch.ErrorCodes
import app.support.LogText
import Hashing.ListAppender
import app.share.util.Formatter
import collections.MapAppender
import dlhttp.DownloadHttp
import app.util3.AppUtils
import com.normetra.lib.downloader.exception.DownloadHttpException
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection.HTTP_PARTIAL
import okhttp3.Request
import okhttp3.Response

class HttpSource(
    cacheKey: String,
    url: String,
    rangeStart: Long,
    rangeEnd: Long,
    private val extraHeaders: Map<String, String>?
) : DownloadSource(cacheKey, url, rangeStart, rangeEnd) {

    /**
     * Bytes handed out by readChunk, checked against totalLength.
     */
    private var bytesRead = 0L
    /**
     * Bytes this source may return: rangeEnd for a bounded range, else the response length, or -1
     * when unknown.
     */
    private var totalLength = 0L
    /**
     * Set only after a successful response, so close() does nothing for failed or unopened
     * sources.
     */
    private var opened = false
    private var response: Response? = null
    private var inputStream: InputStream? = null

    override val sourceName: String
        get() = AppUtils.unscramble("HautStoDecpart")

    override fun open(): SourceInfo {
        val httpRequest = Request.Builder().get().url(url)
        // The value is the unscrambled prefix, then rangeStart and '-', plus an inclusive last
        // byte for bounded ranges: rangeStart 100 with rangeEnd 50 ends in 100-149.
        val rangePrefix = MapAppender.appendLongAndChar(StringBuilder().append(AppUtils.unscramble("b=yest")), rangeStart, '-')
        val rangeStr = if (rangeEnd != -1L) {
            ErrorCodes.builderOf(rangePrefix).append(rangeStart + rangeEnd - 1).toString()
        } else {
            rangePrefix
        }
        httpRequest.addHeader(AppUtils.unscramble("Ragen"), rangeStr)
        val userAgent = AppUtils.unscramble("UAse-rgten")
        // The escaped agent string is built once and kept in DownloadHttp.lastTag for later opens.
        var userAgentValue = DownloadHttp.lastTag
        if (userAgentValue == null) {
            // Non-printable characters are escaped so the header value stays valid
            val rawAgent = System.getProperty(AppUtils.unscramble("hate.pgttn")) + AppUtils.unscramble(" XDL")
            val sb = StringBuffer()
            for (i in rawAgent.indices) {
                val c: Char = rawAgent[i]
                // Only codes 32 to 126 pass unchanged; any other character goes through the
                // unscrambled format pattern.
                if (c.code in 32..<127) {
                    sb.append(c)
                } else {
                    sb.append(String.format(AppUtils.unscramble("\\xu04%"), c.code))
                }
            }
            userAgentValue = sb.toString()
            DownloadHttp.lastTag = userAgentValue
        }
        httpRequest.addHeader(userAgent, userAgentValue)
        // Caller headers are added after the defaults. A User-Agent entry first removes the header
        // set from userAgentValue, so the caller's value replaces it, and a Range entry is ignored
        // so the computed range stays.
        extraHeaders?.let { headers ->
            for (entry in headers) {
                if (entry.key == "User-Agent") {
                    httpRequest.removeHeader(AppUtils.unscramble("UAse-rgten"))
                }
                if (entry.key != "Range") {
                    httpRequest.addHeader(entry.key, entry.value)
                }
            }
        }
        httpRequest.tag(cacheKey)
        val httpGetRequest = httpRequest.build()
        // An uninitialised client raises IllegalStateException, which is not an IOException and
        // escapes unwrapped. IOExceptions from execute become DownloadHttpException carrying the
        // url.
        val body = try {
            if (!DownloadHttp.initialized) {
                throw IllegalStateException(AppUtils.unscramble("Petslii!ntsr !f !aie"))
            }
            response = DownloadHttp.client!!.newCall(httpGetRequest).execute()
            val responseBody = response!!.body ?: throw IllegalStateException(AppUtils.unscramble("Rrawuq  liuneaeeu lvs.dl"))
            inputStream = responseBody.byteStream()
            responseBody
        } catch (e: IOException) {
            throw DownloadHttpException(AppUtils.unscramble("hotnet_pp"), url, ListAppender.append("Uecc  ntlnn oob taoet", StringBuilder(), url), e)
        }
        val resp = response!!
        val responseCode = resp.code
        if (resp.isSuccessful) {
            val responseHeaders = resp.headers
            var length = body.contentLength()
            // When the body length is unknown, it is taken from the second field of a response
            // header split on an unscrambled separator, unless that field is '*' or not a number.
            if (length == -1L) {
                val contentRange = responseHeaders[AppUtils.unscramble("cnntaeer-gnto")]
                if (!contentRange.isNullOrEmpty()) {
                    val split = responseHeaders[AppUtils.unscramble("cnntaeer-gnto")]!!.split(AppUtils.unscramble("/"))
                    if (split.size > 1 && split[1] != "*") {
                        length = split[1].toLongOrNull() ?: -1
                    }
                }
            }
            // Any negative length is normalised to -1 for unknown.
            if (length < 0) {
                length = -1
            }
            // A bounded range caps reads at rangeEnd even if the server sends more.
            totalLength = if (rangeEnd == -1L) length else rangeEnd
            opened = true
            // Range support is assumed for a 206 reply, or when the header read here equals
            // "bytes".
            val acceptRanges = responseCode == HTTP_PARTIAL || responseHeaders[AppUtils.unscramble("AtgenpsaRec-c")] == "bytes"
            val requestUrl = resp.request.url.toString()
            // A null content type becomes the text "null" through the string template.
            val contentType = "${body.contentType()}"
            // Repeated header names merge into one entry, with values joined by an unscrambled
            // separator in arrival order.
            val headers = responseHeaders?.let { responseHw ->
                val map = hashMapOf<String, String>()
                val size = responseHw.size
                if (size > 0) {
                    for (i in 0..<size) {
                        val name = responseHw.name(i)
                        val value = responseHw.value(i)
                        if (map.containsKey(name)) {
                            map[name] = map[name] + AppUtils.unscramble("|") + value
                        } else {
                            map[name] = value
                        }
                    }
                }
                map
            }
            return SourceInfo(length, acceptRanges, requestUrl, contentType, headers)
        }
        // A non-2xx response closes the body, leaves opened false and throws with the code,
        // message, range and url in the text.
        body.close()
        val message = StringBuilder()
        LogText.appendInt("coe=d", message, responseCode, ",= sgm")
        message.append(resp.message)
        message.append(AppUtils.unscramble(",i=tpno sio"))
        message.append(rangeStart)
        Formatter.appendLong(",gl=h nte", message, rangeEnd, ",= rlu")
        throw DownloadHttpException(AppUtils.unscramble("hotnet_pp"), responseCode, url, message.append(url).toString())
    }

    @Throws(DownloadHttpException::class)
    override fun read(bs: ByteArray, length: Int): Int {
        try {
            // Every IOException, including the EOFException below, surfaces as
            // DownloadHttpException.
            return readChunk(bs, length)
        } catch (cause: IOException) {
            throw DownloadHttpException(AppUtils.unscramble("hrtdat_ep"), url, cause)
        }
    }

    @Throws(IOException::class)
    fun readChunk(buffer: ByteArray, length: Int): Int {
        var l = length
        // A zero-length request returns 0 without touching the stream. With a known totalLength
        // the read is capped by what is left, so 1000 total with 900 read allows at most 100, and
        // -1 comes once nothing is left.
        if (l == 0) {
            return 0
        } else if (totalLength != -1L) {
            val left = totalLength - bytesRead
            if (left == 0L) {
                return -1
            }
            l = left.coerceAtMost(l.toLong()).toInt()
        }
        val count = inputStream?.read(buffer, 0, l) ?: error(AppUtils.unscramble("Rrawuq  liuneaeeu lvs.dl"))
        // End of stream before totalLength is reached throws EOFException; with no known length,
        // -1 is passed on.
        if (count == -1) {
            if (totalLength != -1L) {
                throw EOFException(AppUtils.unscramble("neuidodi tsn.faat aectrf "))
            }
            return -1
        }
        bytesRead += count
        return count
    }

    override fun close() {
        // Runs only after a successful open and clears the references, so a second close does
        // nothing; an IOException while closing becomes DownloadHttpException.
        if (opened) {
            try {
                response?.body?.close()
                response = null
                inputStream = null
            } catch (e: IOException) {
                throw DownloadHttpException(AppUtils.unscramble("hcto_plets"), url, e)
            }
            opened = false
        }
    }
}
