package app.chat4

import app.chat.protocol.Log2
import app.crypto.AesDecrypter
import app.crypto.KeyExchange
import app.crypto.KeyStore
import app.crypto.SessionKey
import app.json5.WebSocketUrlResolver
import app.model5.Address
import app.model5.Dispatcher
import app.model5.RpcResponse
import app.request.InterceptorChain
import app.util3.AppUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.kg_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Encrypts the request body with the session key and decrypts the response body with it.
 */
class RequestHandler : Dispatcher {

    override suspend fun dispatch(ct: InterceptorChain): RpcResponse {
        val config = ct.config

        // \u2460 \u83B7\u53D6\u52A0\u5BC6\u4F1A\u8BDD\u5BC6\u94A5
        val sessionKey: SessionKey = when (config.callType) {
            Address.PERSISTENT -> {
                val srvMethod = config.methodName?.takeIf { it.isNotEmpty() }
                    ?: return RpcResponse(
                        statusCode = 100001,
                        statusMessage = AppUtils.unscramble("(ytp ITnopurer !prrS ctbstilteENtepnsnePcnttnroE elc)n uISy noiEe RsTl ,utic"),
                        receivedAt = config.request.id
                    )
                KeyExchange.loadKey(WebSocketUrlResolver.resolveUrl(srvMethod))
            }

            else -> suspendCoroutine { continuation ->
                CoroutineScope(Dispatchers.IO).launch {
                    continuation.resumeWith(runCatching { KeyExchange.createSessionKey() })
                }
            }
        }

        // \u2461 \u5904\u7406 Inconstant token
        var processedConfig = config
        if (config.callType == Address.INCONSTANT) {
            val storedToken = KeyStore.loadKey(sessionKey.encryptedBytes)
            val token = storedToken ?: "${sessionKey.keyName},${sessionKey.keyText}"
            config.request.token = token
        }

        // \u2462 \u52A0\u5BC6 body
        processedConfig.body?.let { payload ->
            processedConfig = try {
                val cipher = Cipher.getInstance(AppUtils.unscramble("ABCdE/PgPdCaCn5Si/KS"))
                cipher.init(
                    Cipher.ENCRYPT_MODE,
                    SecretKeySpec(sessionKey.encryptedBytes, AppUtils.unscramble("ASE")),
                    IvParameterSpec(sessionKey.encryptedBytes)
                )
                val encrypted = cipher.doFinal(payload)
                processedConfig.copy(body = encrypted?.takeIf { it.isNotEmpty() })
            } catch (e: Exception) {
                val rawBody = kg_2.hW(payload)
                Log2.error(
                    AppUtils.unscramble("EpetrtoteypncnIcrr"),
                    AppUtils.unscramble("rstc !eayiu teaftrqpd l nae") + e.message +
                        AppUtils.unscramble(",etaas:d4ab6 ") + rawBody
                )
                return RpcResponse(
                    statusCode = 100006,
                    statusMessage = AppUtils.unscramble("rstc !eeayiptefy r up: tnqlaeatd") + e.javaClass.toString() +
                        AppUtils.unscramble(",mg:s") + e.message + ",",
                    receivedAt = config.request.id
                )
            }
        }

        // \u2463 \u6267\u884C
        val response = (ct as Dispatcher.DispatchTarget).invoke(processedConfig)

        if (config.callType == Address.INCONSTANT)
            KeyStore.storeKey(sessionKey.encryptedBytes, response.etag)

        // \u2464 \u89E3\u5BC6
        val encryptedBody = response.body
        if (encryptedBody != null) {
            try {
                val decrypted = AesDecrypter.decrypt(encryptedBody, sessionKey.encryptedBytes)
                return response.copy(body = decrypted?.takeIf { it.isNotEmpty() })
            } catch (e: Exception) {
                val rawBody = kg_2.hW(encryptedBody)
                Log2.error(
                    AppUtils.unscramble("EpetrtoteypncnIcrr"),
                    AppUtils.unscramble("rnaetlppdcftsty!ea e aor:pey sdi ") + e.javaClass.toString() +
                        AppUtils.unscramble(",mg:s") + e.message + AppUtils.unscramble(",etaas:d4ab6 ") + rawBody
                )
                return RpcResponse(
                    statusCode = 100007,
                    statusMessage = AppUtils.unscramble("rnaetlppdcftsty!ea e aor:pey sdi ") + e.javaClass.toString() +
                        AppUtils.unscramble(",mg:s") + e.message + ",",
                    receivedAt = config.request.id
                )
            }
        }

        return response
    }
}
