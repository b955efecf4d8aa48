/*
 * Implements SplashService by sending one request through a Gateway and exposing the reply as a
 * cold Flow. Each time the flow is collected, it suspends and registers a gateway record built
 * from the constructor values. It then waits for the callback, which either resumes with a
 * SplashScreenList envelope or fails the flow with an exception. If the collector is cancelled
 * first, the pending registration is cancelled too.
 */
package app.splash3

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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

class PublishFlowSource(
  val appId: String,
  val roomId: String,
  val anchorId: String,
  val source: Address,
) : SplashService {
  /**
   * Nothing is sent until the flow is collected, and every collection sends a fresh request. A
   * non-null address overrides the stored source as the route.
   */
  public override fun watchSplash(
    request: EmptyMessage,
    messageType: Int,
    address: Address?,
    timeoutMs: Long?,
    options: RequestOptions,
    debugTag: String,
  ): Flow<MessageEnvelope<SplashScreenList>> = flow {
    // Bridges the gateway callback into a suspension. Every branch of the callback resumes the
    // continuation exactly once.
    val result = suspendCancellableCoroutine<MessageEnvelope<SplashScreenList>> { continuation ->
      if (Constants2.debugEnabled) {
        Log2.info(AppUtils.unscramble("Branen"), AppUtils.unscramble("Glc e:preeSeueSsartqh dsnte") + request)
        // Adapter registration happens only in debug mode, alongside the request log line.
        AdapterRegistry.register(
          appId,
          AppUtils.unscramble("BrSheepcntr.snSeanGael"),
          EmptyMessage.ADAPTER,
          SplashScreenList.ADAPTER,
        )
      }
      // The gateway is looked up again on every collection.
      val gateway = ChatUtils.getJointService(Gateway::class.java)
      // messageType travels as reason, and the request goes out as its encoded bytes. The returned
      // registration is kept so cancellation can reach it.
      val registration = gateway.createRecord(
        url = roomId,
        uid = anchorId,
        route = address ?: source,
        path = appId,
        method = AppUtils.unscramble("BrSheepcntr.snSeanGael"),
        reason = messageType,
        body = request.encode(),
        timeoutMs = timeoutMs,
        options = options,
        traceId = debugTag,
      ) callback@{ response ->
        if (response.isSuccess()) {
          // A missing body gives a default SplashScreenList, never null.
          val decoded = response.body?.let { try { SplashScreenList.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
          // Headers and both timestamps are copied from the response into the envelope.
          continuation.resume(
            MessageEnvelope(
              payload = decoded ?: SplashScreenList(),
              headers = response.headers,
              sentAt = response.sentAt,
              receivedAt = response.receivedAt,
            ),
          )
          // Logs after resuming, so a logging failure cannot stop the result from being delivered.
          if (Constants2.debugEnabled) {
            Log2.info(AppUtils.unscramble("Branen"), AppUtils.unscramble("Glc o aes:snsprereeSnptSeh") + decoded)
          }
        } else {
          Log2.error(AppUtils.unscramble("Branen"), AppUtils.unscramble("Glc o aes:snsprereeSnptSeh") + response)
          // The exception carries the status, headers, body and receive time, so callers can
          // inspect why the call failed.
          continuation.resumeWithException(
            NetException(
              response.statusCode,
              response.statusMessage,
              response.contentLength,
              response.contentType,
              response.headers,
              response.body,
              response.receivedAt,
            ),
          )
        }
      }
      // Fires when the collecting coroutine is cancelled while waiting, and cancels the gateway
      // call.
      continuation.invokeOnCancellation {
        Log2.warn(AppUtils.unscramble("Branen"), AppUtils.unscramble("Glc clSSwnehaeanerascepte ds"))
        registration.cancel()
      }
    }
    // Emits exactly one envelope, after which the flow completes.
    emit(result)
  }
}
