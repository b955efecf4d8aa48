package app.chat4

import app.chat.protocol.Log2
import app.chat.protocol.formatUtils
import app.model5.Address
import app.model5.Dispatcher
import app.model5.PayloadType
import app.model5.RpcResponse
import app.model5.UserProfile
import app.request.InterceptorChain
import app.util3.AppUtils
import kotlin.jvm.internal.kg_2
import org.json.JSONObject

/**
 * Logs each request and its response.
 */
public class RequestLogger(val session: UserProfile?) : Dispatcher {

    val TAG = AppUtils.unscramble("LtpgcoenroIrte")

    override suspend fun dispatch(b: InterceptorChain): RpcResponse {
        val config = b.config

        // Request log
        var bodyEn = AppUtils.unscramble("")
        val requestBody = config.body
        if (requestBody != null) {
            bodyEn = kg_2.hW(requestBody)
        }
        val srvName = when (config.callType) {
            Address.PERSISTENT -> config.methodName
            else -> config.serviceName
        }

        val reqBuilder = StringBuilder()
        reqBuilder.append(AppUtils.unscramble("nrq\uff1akewuoterst e"))
        reqBuilder.append(formatUtils.now())
        reqBuilder.append(AppUtils.unscramble("\nul:r")); reqBuilder.append(srvName); reqBuilder.append(AppUtils.unscramble(" :\nidu"))
        reqBuilder.append(session?.getUid()); reqBuilder.append(AppUtils.unscramble(" eotk:\nn"))
        reqBuilder.append(session?.getToken()?.let { "******" }); reqBuilder.append(AppUtils.unscramble(" tyct\nTn:eonpe"))
        reqBuilder.append(config.error); reqBuilder.append(AppUtils.unscramble(" P\nrbua:pa"))
        val payload = config.options
        reqBuilder.append(String(payload.codec.invoke(payload, PayloadType.JSON))); reqBuilder.append(AppUtils.unscramble(" Mb:p\nzai"))
        reqBuilder.append(payload.phone); reqBuilder.append(AppUtils.unscramble(" Coerq:tnlro\n"))
        val request = config.request
        reqBuilder.append(String(request.callback.invoke(request, PayloadType.JSON))); reqBuilder.append(AppUtils.unscramble(" B\ndqeo:ry"))
        reqBuilder.append(bodyEn); reqBuilder.append(AppUtils.unscramble(" T\npcpy:re")); reqBuilder.append(config.callType)
        reqBuilder.append(AppUtils.unscramble(" Iesq:\nd"))
        reqBuilder.append(request.id); reqBuilder.append(AppUtils.unscramble(" V.s:\n1k8.dr5e"))

        val reqLog = reqBuilder.toString()
        Log2.info(TAG, reqLog)

        // Response log
        val response = (b as Dispatcher.DispatchTarget).invoke(config)

        var respBody = AppUtils.unscramble("")
        val responseBody = response.body
        if (responseBody != null) {
            respBody = kg_2.hW(responseBody)
        }
        val headersAll = JSONObject().apply {
            put(AppUtils.unscramble("ndoetCe"), response.statusCode.toString())
            put(AppUtils.unscramble("nseaeMsetg"), response.statusMessage.toString())
            put(AppUtils.unscramble("code"), response.contentLength.toString())
            put(AppUtils.unscramble("mgaesse"), response.contentType.toString())
            put(AppUtils.unscramble("epytcrn"), response.etag.toString())
            put(AppUtils.unscramble("ceprespmsyoT"), response.compressType.toString())
            put(AppUtils.unscramble("sreievTerm"), response.receivedAt.toString())
            put(AppUtils.unscramble("mdehot"), config.request.path)
            put(AppUtils.unscramble("seIdq"), config.request.id)
            val headers = response.headers
            if (headers != null && headers.isNotEmpty()) {
                val sb = StringBuilder()
                for ((key, value) in headers) {
                    sb.append(key)
                    sb.append(AppUtils.unscramble(":"))
                    sb.append(value)
                    sb.append(AppUtils.unscramble(",\n"))
                }
                put(AppUtils.unscramble("tosta"), sb.toString())
            }
        }

        val respBuilder = StringBuilder()
        respBuilder.append(AppUtils.unscramble("nrseoper\uff1aewsnt ok"))
            .append(AppUtils.unscramble(if (response.isSuccess()) "\u2705" else "\u274c")).append(' ')
        respBuilder.append(formatUtils.now())
        respBuilder.append(AppUtils.unscramble("\nul:r")); respBuilder.append(srvName); respBuilder.append(AppUtils.unscramble(" :\nidu"))
        respBuilder.append(session?.getUid()); respBuilder.append(AppUtils.unscramble(" eotk:\nn"))
        respBuilder.append(session?.getToken()?.let { "******" }); respBuilder.append(AppUtils.unscramble(" tyct\nTn:eonpe"))
        respBuilder.append(config.error); respBuilder.append(AppUtils.unscramble(" Cosrp:tnlro\n"))
        respBuilder.append(headersAll); respBuilder.append(AppUtils.unscramble(" C\ndteo:ne"))
        respBuilder.append(response.statusCode); respBuilder.append(AppUtils.unscramble(" Mgeat:ssene\n"))
        respBuilder.append(response.statusMessage); respBuilder.append(AppUtils.unscramble(" B\ndqeo:ry"))
        respBuilder.append(respBody); respBuilder.append(AppUtils.unscramble(" T\npcpy:re"))
        respBuilder.append(config.callType); respBuilder.append(AppUtils.unscramble("\ne5k.V81:.drs"))

        Log2.info(TAG, respBuilder.toString())
        return response
    }
}
