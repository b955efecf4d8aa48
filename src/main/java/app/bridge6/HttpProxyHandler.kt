/*
 * Proxies a bridge request and suspends until a result map is ready. handle picks a path from a
 * URL string and a delay weight. A non-zero weight sends the nested params through a Retrofit
 * ApiService built for the URL's origin. A zero weight checks routing fields and sends a Base64
 * body through a Gateway taken from the RalraTia registry. Both paths resume one continuation with
 * a map of code, message, timestamp and, on success, data. Input that fits neither path is
 * answered at once with code 20001.
 */
package app.bridge6

import android.util.Base64
import app.game.loader.LogFacade
import app.gateway.Gateway
import app.http.ApiService
import app.http.ApiServiceProvider
import app.imageload.GlideOptionsFactory
import app.model5.Address
import app.model5.PayloadType
import app.model5.RpcResponse
import retrofit2.Call as Call2
import retrofit2.Callback as Callback2
import retrofit2.Response as Response2
import app.offline.support.OfflineResourceUtils
import app.strings.StringCodec
import app.support.CommonHelpers
import app.util3.getStringValueMap
import com.normetra.lib.ralratia.RalraTia
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.sydalor.ApiResponse

/**
 * 通过 HTTP 或底层 Gateway 通道发起异步请求，并以 Map 形式返回结果。
 */
@DispatchOn(DispatchMode.MAIN)
class HttpProxyHandler : BridgeCommand {
    private val logTag = HttpProxyHandler::class.java.simpleName
    override fun name(): String = StringCodec.decode("nruteeqotswRek")

    /**
     * Accepts the weight as a Long, an Int or a numeric String. A missing key, another type or an
     * unparsable string such as "abc" falls back to 1, so only an explicit zero selects the
     * Gateway path.
     */
    private fun delayWeightOf(params: Map<*, *>?): Long = when (val t = params?.get(StringCodec.decode("isldO"))) {
        is Long -> t
        is Int -> t.toLong()
        is String -> t.toLongOrNull() ?: 1L
        else -> 1L
    }

    override suspend fun handle(params: Map<*, *>?): Map<*, *>? {
        LogFacade.d(logTag, GlideOptionsFactory.concatMap("bf987", params))
        // A missing or non-string URL falls back to the decoded default, so l is never null below.
        val l = (params?.get(StringCodec.decode("ulr")) as String?) ?: StringCodec.decode("")
        // Work starts only when the URL is non-blank or the weight is zero. For example, a blank
        // URL with weight 1 goes straight to the else branch and never suspends.
        return if (l.isNotBlank() || delayWeightOf(params) == 0L) {
            // 挂起直到回调返回结果
            suspendCancellableCoroutine<Map<*, *>> { continuation ->
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // Repeats delayWeightOf with the same fallbacks, so the branch chosen here
                        // matches the outer check.
                        val delayWeight = when (val t = params?.get(StringCodec.decode("isldO"))) {
                            is Long -> t
                            is Int -> t.toLong()
                            is String -> t.toLongOrNull() ?: 1L
                            else -> 1L
                        }

                        // A blank URL cannot reach this branch, because with a non-zero weight the
                        // outer check already required a non-blank URL.
                        if (delayWeight != 0L) {
                            // =========================================================================
                            // 【传统 HTTP 分支】: isldO 不为 0
                            // =========================================================================
                            val req = params?.get(StringCodec.decode("paamr"))

                            // 解析并严格拆分传入的 URL，分离“基础域名”与“相对路径”
                            val uri = URL(l)
                            val baseUrl =
                                "${uri.protocol}${StringCodec.decode("://")}${uri.host}${if (uri.port > 0) ":${uri.port}" else StringCodec.decode("")}"
                            // The query is appended only when it is present and non-empty, so a
                            // bare trailing ? is never produced.
                            val reqPath =
                                uri.path + (if (uri.query != null && uri.query.isNotEmpty()) "?${uri.query}" else StringCodec.decode(""))

                            // A service is built for this request's own base URL, so reqPath can
                            // be passed as a relative path.
                            val api: ApiService = ApiServiceProvider.createService(baseUrl) as ApiService

                            // 调用底层接口 (Path 传递纯路径)
                            val call = api.request(reqPath, req.getStringValueMap())
                            // enqueue returns at once and the launched coroutine reaches
                            // return@launch, so the result arrives later from one of Retrofit's
                            // callbacks.
                            call.enqueue(object : Callback2<ApiResponse<Map<String, Any>>> {
                                override fun onResponse(
                                    call: Call2<ApiResponse<Map<String, Any>>>,
                                    response: Response2<ApiResponse<Map<String, Any>>>
                                ) {
                                    // Retrofit gives a null body for unsuccessful responses, and
                                    // that case still resumes normally with code, message and data
                                    // all null.
                                    val body = response.body()

                                    val result = mapOf<String, Any?>(
                                        StringCodec.decode("code") to body?.getStatus(),
                                        StringCodec.decode("mgs") to body?.getMsg(),
                                        StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                                        StringCodec.decode("data") to body?.getData()
                                    )
                                    continuation.resume(result)

                                    LogFacade.d(logTag, "c8204cddf22" + result)
                                }

                                // Network or conversion failures resume with code 20001 and the
                                // throwable's message rather than throwing into the caller.
                                override fun onFailure(call: Call2<ApiResponse<Map<String, Any>>>, throwable: Throwable) {
                                    val result = mapOf<String, Any?>(
                                        StringCodec.decode("code") to 20001,
                                        StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                                        StringCodec.decode("mgs") to throwable.message
                                    )
                                    continuation.resume(result)

                                    LogFacade.w(logTag, "43c473" + result)
                                }
                            })

                        } else {
                            // =========================================================================
                            // 【Gateway 通道】: isldO 为 0
                            // =========================================================================

                            // 1. 解析参数字段
                            val reqBody = params?.get(StringCodec.decode("paamr")) as? String ?: StringCodec.decode("")
                            val reqApi = params?.get(StringCodec.decode("scierve")) as? String ?: StringCodec.decode("")
                            val reqType = params?.get(StringCodec.decode("mdehot")) as? String ?: StringCodec.decode("")
                            // Missing or non-numeric values default to 1, and a fractional number
                            // such as 2.7 is cut to 2 by toInt.
                            val reqTimeout = (params?.get(StringCodec.decode("rnesoa")) as? Number)?.toInt() ?: 1
                            // An absent policy defaults to 0.
                            val reqRoutingPolicy = (params?.get(StringCodec.decode("rpyecTp")) as? Number)?.toInt() ?: 0
                            val reqLink = params?.get(StringCodec.decode("psUstilnerrte")) as? String ?: StringCodec.decode("")

                            // The policy must be 0 to 3. Policies 0, 2 and 3 need the URL, and 1,
                            // 2 and 3 need the link, so 0 needs only the URL, 1 only the link, and
                            // 2 or 3 both. Each rejection resumes and then returns from the
                            // launch, so no later step resumes again.
                            if (reqRoutingPolicy !in 0..3) {
                                continuation.resume(
                                    mapOf(
                                        StringCodec.decode("code") to 20001,
                                        StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                                        StringCodec.decode("mgs") to OfflineResourceUtils.formatMessage(StringCodec.decode("rpyecTp"))
                                    )
                                )
                                return@launch
                            }

                            // 2. 业务参数校验防御：如果必须使用链接的模式，但链接为空，错误拦截
                            if (l.isEmpty() && (reqRoutingPolicy == 0 || reqRoutingPolicy == 2 || reqRoutingPolicy == 3)) {
                                continuation.resume(
                                    mapOf(
                                        StringCodec.decode("code") to 20001,
                                        StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                                        StringCodec.decode("mgs") to OfflineResourceUtils.formatMessage(StringCodec.decode("ulr"))
                                    )
                                )
                                return@launch
                            }

                            // 如果需要路由标识的模式，但路由标识为空，错误拦截
                            if (reqLink.isEmpty() && (reqRoutingPolicy == 1 || reqRoutingPolicy == 2 || reqRoutingPolicy == 3)) {
                                continuation.resume(
                                    mapOf(
                                        StringCodec.decode("code") to 20001,
                                        StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                                        StringCodec.decode("mgs") to OfflineResourceUtils.formatMessage(StringCodec.decode("psUstilnerrte"))
                                    )
                                )
                                return@launch
                            }

                            // Service path and method are required for every policy and are
                            // checked after the policy-specific fields. Their messages come from
                            // formatFailMessage instead of formatMessage.
                            if (reqApi.isEmpty()) {
                                continuation.resume(
                                    mapOf(
                                        StringCodec.decode("code") to 20001,
                                        StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                                        StringCodec.decode("mgs") to OfflineResourceUtils.formatFailMessage(StringCodec.decode("scierve"))
                                    )
                                )
                                return@launch
                            }

                            if (reqType.isEmpty()) {
                                continuation.resume(
                                    mapOf(
                                        StringCodec.decode("code") to 20001,
                                        StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                                        StringCodec.decode("mgs") to OfflineResourceUtils.formatFailMessage(StringCodec.decode("mdehot"))
                                    )
                                )
                                return@launch
                            }

                            // 3. 获取核心底层发包器 Gateway，如果底层没配置会拦截抛出异常
                            var gateway: Gateway? = null

                            // Errors while looking up or creating the Gateway are printed and
                            // swallowed, which leaves gateway null for the check below.
                            try {
                                // 1. 获取 RalraTia 单例
                                val jointInstance = RalraTia.getInstance()

                                // 2. 服务名
                                val namespace = StringCodec.decode("__taaifp_tn_eojdlpu")

                                // 3. 优先从实例缓存中取
                                gateway = jointInstance.getSoftRouterInstanceMap()?.get(
                                    Gateway::class.java,
                                    namespace
                                ) as? Gateway

                                // 4. 如果缓存中没有，去注册表去“通过反射动态造个新的”并存入缓存
                                if (gateway == null) {
                                    // On a cache miss, the class registered for Gateway under the
                                    // same namespace is created with its no-argument constructor.
                                    // A missing class leaves newInstance null.
                                    val clazz = jointInstance.getRoutersMap().get(
                                        Gateway::class.java,
                                        namespace
                                    ) as Class<*>?
                                    val newInstance = clazz?.newInstance() as? Gateway

                                    // Storing the new instance lets later requests take the cached
                                    // Gateway first.
                                    if (newInstance != null) {
                                        // 存入缓存，下次直接取
                                        jointInstance.getSoftRouterInstanceMap()?.put(
                                            Gateway::class.java,
                                            namespace,
                                            newInstance
                                        )
                                        gateway = newInstance
                                    }
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                            // 5. 都没取到则抛出异常
                            if (gateway == null) {
                                // This exception is caught by the outer catch, which resumes with
                                // code 20002 and this message.
                                throw IllegalStateException(StringCodec.decode("Niep dm el") + Gateway::class.java.simpleName + StringCodec.decode(" riaetfenc"))
                            }

                            // 4. 将数字参数映射为枚举
                            val routingPolicy = when (reqRoutingPolicy) {
                                // Only 3 reaches the else branch, because values outside 0..3 were
                                // rejected earlier. In the call that follows, an empty URL or link
                                // is passed as null, and the body is decoded from Base64 with
                                // NO_WRAP. An invalid Base64 string makes decode throw, which ends
                                // in the 20002 result.
                                0 -> Address.INCONSTANT
                                1 -> Address.PERSISTENT
                                2 -> Address.PERSISTENT_PRECEDE
                                else -> Address.INCONSTANT_PRECEDE
                            }

                            // 5. 发起请求，结果通过回调返回
                            gateway.createRecord(
                                url = l.ifEmpty { null },
                                uid = reqLink.ifEmpty { null },
                                route = routingPolicy,
                                path = reqApi,
                                method = reqType,
                                reason = reqTimeout,
                                body = Base64.decode(reqBody, Base64.NO_WRAP),
                                payloadType = PayloadType.PROTOBUF,
                                callback = { rpc: RpcResponse ->
                                    val result = mapOf(
                                        StringCodec.decode("ndoetCe") to rpc.contentLength,
                                        StringCodec.decode("nseaeMsetg") to rpc.contentType,
                                        StringCodec.decode("code") to rpc.statusCode,
                                        StringCodec.decode("mgaesse") to rpc.statusMessage,
                                        StringCodec.decode("tosta") to rpc.headers,
                                        StringCodec.decode("body") to CommonHelpers.encodeBase64(rpc.body),
                                        StringCodec.decode("sreievTerm") to rpc.sentAt
                                    )

                                    val m = mapOf<String, Any?>(
                                        StringCodec.decode("code") to rpc.statusCode,
                                        StringCodec.decode("mgs") to rpc.statusMessage,
                                        StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                                        StringCodec.decode("data") to result
                                    )
                                    continuation.resume(m)
                                }
                            )
                        }
                        // This point is reached once a request has been started, and the result is
                        // resumed later from that request's callback rather than here.
                        return@launch
                    } catch (t: Throwable) {
                        // 此处拦截所有抛出的异常，通过 resume 返回错误结果
                        val result = mapOf<String, Any?>(
                            StringCodec.decode("code") to 20002,
                            StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                            StringCodec.decode("mgs") to t.message
                        )
                        // Any throwable from URL parsing, service creation, the Gateway lookup or
                        // request setup ends here as code 20002 with its message.
                        continuation.resume(result)

                        LogFacade.w(logTag, "43c473" + result)

                    }
                }
            }
        } else {
            // A blank URL with a non-zero weight returns code 20001 directly, without suspending
            // or starting any request.
            mapOf<String, Any?>(
                StringCodec.decode("code") to 20001,
                StringCodec.decode("ttmpmisae") to System.currentTimeMillis(),
                StringCodec.decode("mgs") to StringCodec.decode("")
            ).also {
                LogFacade.w(logTag, "43c473" + it)
            }
        }
    }
}
