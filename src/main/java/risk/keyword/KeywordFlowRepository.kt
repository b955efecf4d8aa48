/*
 * Wraps one keyword lookup as a cold Flow. Each collection encodes the KeywordQuery and hands it,
 * with this instance's version, device and session values, to a gateway call, then suspends until
 * that call's callback answers. On success the body is decoded with KeywordOptions.ADAPTER and
 * emitted inside a MessageEnvelope with the response headers and timings. On failure a
 * NetException built from the response is passed to ErrorDispatcher with the continuation.
 * Cancelling the collector cancels the call, and debug logging and adapter registration run only
 * when Constants2.debugEnabled is set.
 */
package risk.keyword

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import V2.ErrorDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * These four values go unchanged into every createRecord call; riskContext is used only when a
 * caller passes a null address.
 */
internal class KeywordFlowRepository(
  val sessionId: String,
  val appVersion: String,
  val deviceId: String,
  val riskContext: Address,
) : KeywordService {
  /**
   * The sessionId parameter shadows the property, so the body uses this@ qualifiers to reach the
   * property; both values are passed to createRecord. Nothing is sent until the flow is collected,
   * and each collection sends a new request.
   */
  override fun queryKeyword(
    request: KeywordQuery,
    streamIntervalMs: Int,
    address: Address?,
    timeoutMs: Long?,
    requestOptions: RequestOptions?,
    sessionId: String?
  ): Flow<MessageEnvelope<KeywordOptions>> = flow {
    if (Constants2.debugEnabled) {
      Log2.info(AppUtils.unscramble("ReersciiSvk"), AppUtils.unscramble("CIwrs mru:K ekehoddcteeyqe") + request)
      AdapterRegistry.register(this@KeywordFlowRepository.sessionId, 
      AppUtils.unscramble("ReecedrCmrvewSki.ohkyKscIi"), KeywordQuery.ADAPTER, KeywordOptions.ADAPTER)
    }
    // suspendCancellableCoroutine turns the callback into a suspend point, so on the success path
    // the flow emits exactly one envelope and then completes.
    emit(suspendCancellableCoroutine { continuation ->
      val call = ChatUtils.getJointService(
      Gateway::class.java).createRecord( this@KeywordFlowRepository.appVersion, this@KeywordFlowRepository.deviceId,
      address ?: this@KeywordFlowRepository.riskContext, this@KeywordFlowRepository.sessionId, 
      AppUtils.unscramble("ReecedrCmrvewSki.ohkyKscIi"), streamIntervalMs, request.encode(), 
      null, timeoutMs, requestOptions, sessionId, { response ->
      if (response.isSuccess()) {
        // A null body leaves options null, so the envelope carries a default KeywordOptions() with
        // matchKeyword false.
        val options = response.body?.let(KeywordOptions.ADAPTER::decode)
        continuation.resume(MessageEnvelope(options ?: KeywordOptions(), response.headers, response.sentAt, 
      response.receivedAt))
       if (Constants2.debugEnabled) {
         Log2.info(AppUtils.unscramble("ReersciiSvk"), AppUtils.unscramble("CIwrnhKdoeys osmpe:e ekrc") + options)
        }
      } else {
        Log2.error(AppUtils.unscramble("ReersciiSvk"), AppUtils.unscramble("CIwrnhKdoeys osmpe:e ekrc") + response)
        ErrorDispatcher.resumeWithError(NetException(response.statusCode, response.statusMessage, response.contentLength, response.contentType, response.headers, response.body, response.receivedAt), continuation)
      }
      })
      // The handler is registered after createRecord returns so that call is in scope.
      continuation.invokeOnCancellation {
        Log2.warn(AppUtils.unscramble("ReersciiSvk"), AppUtils.unscramble("CIwwaekosecrchynmae edlK cd"))
       call.cancel(cause = null)
      }
    })
  }
}
