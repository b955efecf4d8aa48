package com.normetra.app.live.lib_commons.web

import app.json.GsonHelper.fromJsonType
import app.json.toJson
import app.util3.Logger2
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import service.WebMessage

class JsBridgeNativeCallImpl {
    /**
     * 挂起调用 Web 端，并将其响应转换为 [T] 类型。
     *
     * Web 端回调返回的 Map 会先转换为 JSON，再解析为 [T] 类型。
     * 当 [T] 为 `Any` 时不等待 Web 端响应，直接返回 null。
     *
     * @param bridge 调用所用的 WebView 与处理器名称
     * @param params 传递给 Web 端的参数
     * @return 解析后的响应数据；[T] 为 `Any`、响应为空或解析失败时返回 null
     */
    suspend inline fun <reified T : Any> makeBridgeCall(
        bridge: WebMessage<Unit, T>,
        params: Map<String, Any>?,
    ): T? {
        // WebView handler calls must run on the main thread, so the whole call is moved there.
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { cont ->
                val typeToken =
                    object : TypeToken<T>() {}

                // T 为 Any 时不等待 Web 端响应
                val isAny = Any::class.java == typeToken.rawType

                // With no web view nothing is sent and the answer is null, as WebMessage.send does.
                val webView = bridge.webView ?: return@suspendCancellableCoroutine cont.resume(null)
                // The callback resumes only while the continuation is still active, so a late
                // reply after cancellation is dropped. For `Any` it never resumes, because it was
                // already resumed below.
                webView.callHandler(bridge.handlerName, params.orEmpty()) { rawMap ->
                    if (cont.isActive && !isAny) {
                        try {
                            val resp: T? =
                                if (rawMap != null) {
                                    val json = rawMap.toJson()
                                    fromJsonType(json, typeToken)
                                } else null

                            // The reified `T` lets `TypeToken` keep generic arguments, so a
                            // `List<...>` response parses with its element type.
                            cont.resume(resp)
                        } catch (e: Exception) {
                            Logger2.instance
                                .e(
                                    app.util3.AppUtils.unscramble("JdtaralgeiCNBsevli"),
                                    app.util3.AppUtils.unscramble("P ofdspa e anes:ereslri") + e.message,
                                )
                            // A parse failure is logged and returned as null, so the caller never
                            // sees the exception.
                            cont.resume(null)
                        }
                    }
                }

                // For `Any`, resume right after sending the call. This resumes the continuation
                // exactly once without waiting for Web.
                if (isAny) {
                    cont.resume(null)
                }
            }
        }
    }
}
