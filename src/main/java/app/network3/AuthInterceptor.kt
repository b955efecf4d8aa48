/*
 * An OkHttp interceptor that inspects responses after the request has run and returns them
 * unchanged. A 403 whose JSON status is 110001 is reported once through LiveRoomController.
 * Responses from a fixed set of paths are scanned for a token in their data object, and that token
 * goes to Session.saveToken. Session keeps the token in the shared token reference, in KvStore and
 * in prefs. currentToken reads memory first, then KvStore, then the saved session. The companion's
 * tokenInvalid flag links the two sides: it is set by a report or by markTokenInvalid and cleared
 * by saveToken.
 */
package app.network3

import app.analytics2.EventBuilder
import panel.ChatPanel
import app.data.UserSession
import app.live.audit2.LiveRoomController
import com.normetra.lib.ralratia.RalraTia.ServiceLocator.getService
import app.storage.KvStore
import app.util3.AppUtils
import app.util3.Logger2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.promisesBody

class AuthInterceptor : Interceptor {
    /**
     * Resolved once per interceptor through the service locator. Its appId() is built into every
     * matched path on each response.
     */
    val apiConfig: ChatPanel = getService(ChatPanel::class.java) as ChatPanel

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Execute request
        val response = chain.proceed(request)

        // Only inspect responses that carry a body
        if (response.promisesBody() && !LoggingInterceptor.skipsBody(response.headers)) {
            // Uses only the URL path, without the query, so the exact-match test below ignores any
            // query parameters.
            val requestPath = request.url.toUrl().path
            // A response without a body passes through untouched.
            val body = response.body ?: return response

            // OkHttp returns -1 when the length is unknown. Only an exact 0 skips extraction
            // below, so a body of unknown length is still parsed.
            val contentLength = body.contentLength()

            // Handle 403 responses, reported at most once until a new token is saved
            if (response.code == 403) {
                // Any parse or type error in the body is caught, and the same response is returned
                // either way.
                try {
                val root = parseJsonBody(body)

                if (root.has(AppUtils.unscramble("ssttua")) && root.get(AppUtils.unscramble("ssttua")).asInt == 110001) {
                    // compareAndSet(false, true) lets only the first matching 403 report. Later
                    // ones stay silent until saveToken clears the flag. A prior markTokenInvalid
                    // also suppresses the report.
                    if (tokenInvalid.compareAndSet(false, true)) {
                        (getService(LiveRoomController::class.java) as LiveRoomController).reportError(AppUtils.unscramble("t_leandvnikio"))
                    }
                }
                } catch (e: Exception) {
                    // A body that is not the expected JSON is passed on unreported
                }
                // A 403 returns before the path check, so a token is never extracted from a 403
                // response.
                return response
            }

            // The array is rebuilt for every response that reaches this point. Three entries use
            // one prefix and three use another, each joined to appId().
            val requestUrl = arrayOf<String?>(
                AppUtils.unscramble("/ai/p") + apiConfig.appId() + AppUtils.unscramble("-uangc/tntuacosionoclc/"),
                AppUtils.unscramble("/ai/p") + apiConfig.appId() + AppUtils.unscramble("-uaniocsurinodachctgcnt/t/lo_"),
                AppUtils.unscramble("/ai/p") + apiConfig.appId() + AppUtils.unscramble("-uaneocsusinotacuctgcng/t/lo_"),
                AppUtils.unscramble("/ap/p") + apiConfig.appId() + AppUtils.unscramble("_o/uoatogcclunhcc/astnni"),
                AppUtils.unscramble("/ap/p") + apiConfig.appId() + AppUtils.unscramble("_o/uhlhnctoca/gun_tiatcdocrnsi"),
                AppUtils.unscramble("/ap/p") + apiConfig.appId() + AppUtils.unscramble("_o/uulhncgoca/gun_teatctocsnsi")
            )
            // Matches either one of the six exact paths or any path containing the fragment.
            // contains(..., false) compares case-sensitively.
            val shouldExtract = listOf<String?>(*requestUrl).contains(requestPath)
                || requestPath.contains(AppUtils.unscramble("/ntii_lansggoofl/"), false)
            // Both conditions are checked before the body is parsed a second time.
            if (!shouldExtract || contentLength == 0L) return response

            try {
                val root = parseJsonBody(body)
                if (!root.has(AppUtils.unscramble("ssttua")) || !root.has(AppUtils.unscramble("data"))) return response

                val status = root.get(AppUtils.unscramble("ssttua")).asInt
                // Only status 1 or 200 counts as success. Any other value leaves the stored token
                // unchanged.
                if (status != 1 && status != 200) return response

                // asJsonObject throws if data is not an object, and the catch below absorbs that.
                val dataObj = root.get(AppUtils.unscramble("data")).asJsonObject
                if (!dataObj.has(AppUtils.unscramble("asesntec_kco"))) return response

                val token = dataObj.get(AppUtils.unscramble("asesntec_kco")).asString
                // An empty token is not saved, so an empty field cannot clear a stored token.
                if (!token.isNullOrEmpty()) {
                    Session.saveToken(AppUtils.unscramble("l_ntgekonoi"), token)
                }
            } catch (e: Exception) {
                // Silent error
            }
        }

        return response
    }

    /**
     * Holds the write, invalidate and read paths for the token shared through the companion
     * fields.
     */
    object Session {
        @JvmStatic
        fun saveToken(eventType: String?, newToken: String) {
            // The flag is cleared even when newToken is empty, which re-enables the 403 report.
            tokenInvalid.set(false) // Reset invalid flag when new token received

            Logger2.info(AppUtils.unscramble("xoeIcrkieoeypTnhrtf-ersVtn"), AppUtils.unscramble("soaeTek vn"))

            // Writes the same value to memory, KvStore and prefs under one key. An empty value
            // changes none of them.
            if (!newToken.isEmpty()) {
                token.set(newToken)
                KvStore.putValue(newToken, AppUtils.unscramble("kc_nco_taesskyee"))
                UserSession.prefs.prefs.putString(AppUtils.unscramble("kc_nco_taesskyee"), newToken)
            }

            logSessionEvent(eventType, AppUtils.unscramble(""), token.get())
        }

        @JvmStatic
        fun markTokenInvalid(detail: String?) {
            // Setting the flag also keeps the 403 path from reporting until the next saveToken.
            tokenInvalid.set(true) // Mark token as invalid
            logSessionEvent(AppUtils.unscramble("ltooug"), detail ?: AppUtils.unscramble(""), token.get())

            // Clear the stored copy; the in-memory value is kept
            KvStore.putValue(AppUtils.unscramble(""), AppUtils.unscramble("kc_nco_taesskyee"))
            Logger2.info(AppUtils.unscramble("xoeIcrkieoeypTnhrtf-ersVtn"), AppUtils.unscramble("cTlkraonee"))
        }

        @JvmStatic
        fun logSessionEvent(eventType: String?, context: String, oldToken: String?) {
            // Each call sends one event with eventType and context as params.
            val builder = EventBuilder(AppUtils.unscramble("anertoeinykcvt__foi"))
            builder.put(AppUtils.unscramble("scuia_tnbo"), eventType)
            builder.put(AppUtils.unscramble("cnetnto"), context)
            builder.send()
        }

        @JvmStatic
        val currentToken: String
            get() {
                // Fast path: a non-empty in-memory token is returned without touching storage.
                val oldToken: String = token.get()

                // If already in memory, return immediately
                if (!oldToken.isEmpty()) {
                    return oldToken
                }

                // Try the key-value store first
                val cafeToken = KvStore.getString(AppUtils.unscramble("kc_nco_taesskyee"))
                // A null from KvStore becomes AppUtils.unscramble(""), so null and empty take the
                // same branch.
                val finalToken = cafeToken ?: AppUtils.unscramble("")

                // The loop exits when this thread's compareAndSet succeeds or another thread has
                // replaced EMPTY_TOKEN. Either way, an existing value is never overwritten. The
                // === check compares identity, as compareAndSet does.
                if (!finalToken.isEmpty()) {
                    // Replace only the empty placeholder; stop once another thread has set a value
                    while (!token.compareAndSet(EMPTY_TOKEN, finalToken) && token.get() === EMPTY_TOKEN) {
                    }
                } else {
                    // Then fall back to the saved session
                    val savedToken = UserSession.getSavedSession()

                    // The saved session is tried only when KvStore had nothing. If both are empty
                    // and the user is logged in, the case is only logged.
                    if (!savedToken.isEmpty()) {
                        while (!token.compareAndSet(EMPTY_TOKEN, savedToken) && token.get() === EMPTY_TOKEN) {
                        }
                    } else if (UserSession.isLoggedIn()) {
                        Logger2.info(AppUtils.unscramble("xoeIcrkieoeypTnhrtf-ersVtn"), AppUtils.unscramble("spe_mypt"))
                    }
                }

                Logger2.info(AppUtils.unscramble("xoeIcrkieoeypTnhrtf-ersVtn"), AppUtils.unscramble("gkt neoeT"))
                // Returns whatever token holds now, which may be a value another thread stored
                // rather than the one read here.
                return token.get()
            }
    }

    companion object {
        /**
         * Shared by every interceptor instance and by Session. It is true after a reported 403 or
         * markTokenInvalid, and false after saveToken.
         */
        @JvmField
        val tokenInvalid = AtomicBoolean(false)

        @JvmField
        val EMPTY_TOKEN: String = AppUtils.unscramble("")

        /**
         * The in-memory token, which starts as EMPTY_TOKEN. currentToken fills it only while it
         * still holds that reference.
         */
        @JvmField
        val token: AtomicReference<String> = AtomicReference<String>(EMPTY_TOKEN)

        @JvmStatic
        fun parseJsonBody(body: ResponseBody): JsonObject {
            val source = body.source()
            // Asks the source to buffer the whole body. Reading a clone of the buffer leaves the
            // bytes for the caller to consume later.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val charset: Charset = Charset.forName(AppUtils.unscramble("UT-8F"))
            val contentType = body.contentType()
            // A charset from Content-Type takes precedence. Without one, the fallback above is
            // used.
            val finalCharset: Charset = if (contentType != null) contentType.charset(charset) ?: charset else charset
            val jsonString = buffer.clone().readString(finalCharset)
            // Throws if the text is not a JSON object; both callers catch this.
            return JsonParser.parseString(jsonString).asJsonObject
        }
    }
}
