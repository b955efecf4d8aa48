/*
 * Sends one follow-page request through the shared Gateway and exposes the reply as a cold Flow of
 * a single MessageEnvelope. Each collection encodes the PageResponse and passes it to
 * gateway.createRecord with a callback. It then suspends until that callback either decodes the
 * reply into a FollowPageResponse or hands a NetException to ErrorDispatcher. Cancelling the
 * collector cancels the Job that the gateway returned.
 */
package app.proto

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model5.RpcResponse
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds the connection values reused by every call; params is the default Address used when a call
 * passes none.
 */
class LiveFeedRepository( @JvmField val appId: String, @JvmField val baseUrl: String, @JvmField val token: String, @JvmField val params: Address,
                        ) : SyncService {

  /**
   * Nothing runs until the flow is collected. Each collection makes a fresh gateway call and emits
   * at most one envelope before completing, and emits none if the continuation resumes with an
   * exception.
   */
  override fun watchSync(
    request: PageResponse, mode: Int, params: Address?, timeoutMillis: Long?,
    options: RequestOptions?, sessionId: String?,
  )                        : Flow<MessageEnvelope<FollowPageResponse>> = flow {
    // Adapter registration happens only inside this debug branch, so with debugging off this
    // method registers nothing.
    if ( Constants2.debugEnabled ){ Log2.info( AppUtils.unscramble("Fwolol" ),
                                               AppUtils.unscramble("LoPrs lgu:l eFeiadetteswqo") + request.toString() )

      AdapterRegistry.register( appId,
                                AppUtils.unscramble("Fwtoe.oaolosgFlPwlilL" ),
                                PageResponse.ADAPTER,
                                FollowPageResponse.ADAPTER )
    }
    val gateway: Gateway          = ChatUtils.getJointService(Gateway::class.java)
    val requestUrl           : String = baseUrl
    val requestToken                : String = token
    val requestAppId               : String = appId
    // The request is encoded once, before suspending, and the same bytes are sent to the gateway.
    val payload          : ByteArray = request.encode()

    val envelope      : MessageEnvelope<FollowPageResponse>
         = suspendCancellableCoroutine { continuation ->

      val handler      : (RpcResponse) -> Unit = callback@{ response: RpcResponse ->
          if ( response.isSuccess() ) { val body: FollowPageResponse? = response.body?.let { try { FollowPageResponse.ADAPTER.decode( it ) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                                         // A missing body yields an empty FollowPageResponse. A
                                         // body that fails to decode resumes the continuation with
                                         // that exception and returns from the callback, so the
                                         // resume below is not reached a second time.
                                         val result = MessageEnvelope( payload = body ?: FollowPageResponse(),
                                                                       headers = response.headers,
                                                                       sentAt = response.sentAt,
                                                                       receivedAt = response.receivedAt  )

                                         continuation.resume( result )

                                         // Logs body itself, which prints null when the response
                                         // had no body, even though the envelope holds an empty
                                         // message.
                                         if ( Constants2.debugEnabled ){ Log2.info( AppUtils.unscramble("Fwolol" ),
                                                                                     AppUtils.unscramble("LoPrnileosws aslpo:e eFgt") + body.toString() ) }
          } else {
            Log2.error( AppUtils.unscramble("Fwolol" ),
                        AppUtils.unscramble("LoPrnileosws aslpo:e eFgt") + response.toString() )

            // On failure the handler does not resume the continuation itself. It passes the
            // continuation, together with a NetException built from the response's status, headers
            // and body, to ErrorDispatcher.
            ErrorDispatcher.dispatch( NetException( response.statusCode,
                                                    response.statusMessage,
                                                    response.contentLength,
                                                    response.contentType,
                                                    response.headers,
                                                    response.body,
                                                    response.receivedAt  ), continuation )

          }
      }
      // A null params argument falls back to the constructor's Address; the returned Job is kept
      // so cancellation can stop it.
      val job: Job = gateway.createRecord( requestUrl, requestToken,
                                                               params ?: this@LiveFeedRepository.params, requestAppId,
                                                               AppUtils.unscramble("Fwtoe.oaolosgFlPwlilL"),
                                                               mode, payload,
                                                               null, timeoutMillis, options, sessionId, handler)
      // Registered after createRecord so the Job exists; if the collector is cancelled while
      // waiting, a warning is logged and the gateway job is cancelled.
      continuation.invokeOnCancellation {
        Log2.warn( AppUtils.unscramble("Fwolol" ),
                   AppUtils.unscramble("LoPwaeFasetgciwnlas odll ce") )
        job.cancel()
      }
    }
    // Emission happens only after the callback has resumed the continuation with a result.
    emit( envelope )
  } }
