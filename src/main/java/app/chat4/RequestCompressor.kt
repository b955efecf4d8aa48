/*
 * Wraps one step of an interceptor chain. It decides whether to gzip the outgoing body, marks the
 * request with that choice and passes a possibly compressed copy of the config on. A gzip-marked
 * response is then decompressed before it is returned. If either compressing or decompressing
 * fails, the call ends with an RpcResponse built here, carrying an error status and the request id
 * instead of the real result.
 */
package app.chat4

import app.chat.protocol.Log2
import app.compress.ByteDecoder
import app.model5.Dispatcher
import app.model5.RpcResponse
import app.request.InterceptorChain
import app.util3.AppUtils
import com.normetra.lib.scommon.CompressType
import kotlin.jvm.internal.kg_2

/**
 * Request-stage middleware that owns gzip compression in both directions.
 *
 * ## Behaviour
 * * **Outbound**: compresses `request.body` when `body.size > 1024`. Sets `request.compressType` accordingly and passes the compressed bytes downstream.
 * * **Inbound**: decompresses `response.body` when `response.compressType == COMPRESS_TYPE_GZIP`. Returns the plain bytes with `compressType` set to `COMPRESS_TYPE_NONE`.
 */
class RequestCompressor : Dispatcher {

    override suspend fun dispatch(chain: InterceptorChain): RpcResponse {
        // Outbound (request)
        var config = chain.config
        val body = config.body
        // The test is strictly greater than, so a 1024-byte body stays plain and a 1025-byte body
        // is compressed; a null body is never compressed.
        val shouldCompress = body != null && body.size > 1024
        // The flag is written on the request before any copy of the config is made, so the config
        // sent downstream carries it as well.
        config.request.compressType = if (shouldCompress) {
            CompressType.COMPRESS_TYPE_GZIP
        } else {
            CompressType.COMPRESS_TYPE_NONE
        }
        Log2.debug(
            AppUtils.unscramble("CetpmIepernocssrort"), AppUtils.unscramble("rstiqdzua aeg t ?ep") + shouldCompress
        )
        if (shouldCompress && body != null) {
            val compressed = ByteDecoder.compress(body)
            // When compression fails, the chain is never invoked and the error status goes
            // straight back to the caller.
            if (compressed == null) {
                val data = body
                val errorStr = kg_2.hW(data)
                Log2.error(
                    AppUtils.unscramble("CetpmIepernocssrort"),
                    AppUtils.unscramble("rstmslduapfbqae!e  ydaer:s o toic") + errorStr
                )
                return RpcResponse(
                    statusCode = 100004,
                    statusMessage = AppUtils.unscramble("rstmslearau sea tpqed!i ofc"),
                    receivedAt = config.request.id,
                )
            }
            // Only the body is replaced, so the uncompressed original is not sent on.
            config = config.copy(body = compressed)
        }

        // The chain must be a Dispatcher.DispatchTarget here; invoking it runs the rest of the
        // call with the updated config.
        val response = (chain as Dispatcher.DispatchTarget).invoke(config)

        // Inbound (response)
        if (response.compressType == CompressType.COMPRESS_TYPE_GZIP) {
            val respBody = response.body
            // A gzip-marked response with a null body is returned unchanged and is still marked
            // gzip.
            if (respBody != null) {
                val decoded = ByteDecoder.decompress(respBody)
                if (decoded == null) {
                    val data = respBody
                    val errorStr = kg_2.hW(data)
                    Log2.error(
                        AppUtils.unscramble("CetpmIepernocssrort"),
                        AppUtils.unscramble("rnaerf :sam bsdoadecie sppodyst e!ol") + errorStr
                    )
                    return RpcResponse(
                        statusCode = 100005,
                        statusMessage = AppUtils.unscramble("rnaerfee paptmisc  esoosdas!dl"),
                        receivedAt = config.request.id,
                    )
                }
                // The returned copy is marked uncompressed so that its type matches its now plain
                // body.
                return response.copy(
                    body = decoded,
                    compressType = CompressType.COMPRESS_TYPE_NONE,
                )
            }
        }
        return response
    }
}
