package service

import com.google.gson.Gson
import com.normetra.lib.js_bridge.web.BridgeWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * A [Channel] to the page in [webView]: each message goes, wrapped in a [WebEvent] named after
 * [type], to the page's handler [handlerName]; send resumes with the page's answer. With no web
 * view nothing is sent and the answer is null.
 */
class WebMessage<T, R>(
    private val type: WebMessageType,
    val webView: BridgeWebView?,
    val handlerName: String,
) : Channel<T, R> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun send(message: T): R? {
        val view = webView ?: return null
        val gson = Gson()
        val params = gson.fromJson(gson.toJson(WebEvent(type.name, message)), Map::class.java) as Map<String, Any>
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                view.callHandler(handlerName, params) { answer ->
                    if (continuation.isActive) continuation.resume(answer as R?)
                }
            }
        }
    }
}
