/*
 * Issues one balance request and turns its callback reply into a single flow value. streamFeed
 * encodes the CurrencyTypeList and hands it to the Gateway taken from ChatUtils. It then suspends
 * in suspendCancellableCoroutine until the reply callback resumes it with a MessageEnvelope or an
 * error. The route is the caller's source, or the constructor's fallbackSource when source is
 * null.
 */
package app.balance

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RpcResponse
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
import V2.ErrorDispatcher

/**
 * Sends the balance request through the gateway and emits the decoded response once.
 */
class BalanceFetcher(
  val cacheKey: String, val accountId: String, val deviceId: String, val fallbackSource: Address,
) : FeedService {
  override fun streamFeed(request:CurrencyTypeList, timeoutMs:Int, source: Address?, cursorHint:Long?, requestPriority:RequestOptions?, tracingId:String?): Flow<MessageEnvelope<BalanceResponse>> = flow {
    // In debug mode only, the request is logged and both message adapters are registered with
    // AdapterRegistry under cacheKey before the call.
    if (Constants2.debugEnabled) {
      Log2.info(AppUtils.unscramble("Wtalel"), AppUtils.unscramble("Gl e:artteeauBsce nqde") + request)
      AdapterRegistry.register(
        cacheKey,
        AppUtils.unscramble("WtBceaaeetlnalGl."),
        CurrencyTypeList.ADAPTER,
        BalanceResponse.ADAPTER
      )
    }

    val gateway = ChatUtils.getJointService(Gateway::class.java)
          val bb = request.encode()
          val env = suspendCancellableCoroutine {
            val j = gateway.createRecord(url = accountId, uid = deviceId, route = source ?: fallbackSource, path = cacheKey, method = AppUtils.unscramble("WtBceaaeetlnalGl."), reason = timeoutMs, body = bb, timeoutMs = cursorHint, options = requestPriority, traceId = tracingId) { response:RpcResponse ->
              if (response.isSuccess()) {
                // A null body leaves m null. A decode failure resumes the coroutine with that
                // exception and returns at once, so the resume below is never reached a second
                // time.
                val m = try { response.body?.let { BalanceResponse.ADAPTER.decode(it) } } catch (e: Exception) { it.resumeWithException(e); return@createRecord }
                // Headers and both timestamps are copied from the response, and a missing body
                // becomes an empty BalanceResponse().
                val re = MessageEnvelope(payload = m ?: BalanceResponse(), headers = response.headers, sentAt = response.sentAt, receivedAt = response.receivedAt)
                it.resume(re)
                if (Constants2.debugEnabled) {
                  Log2.info(AppUtils.unscramble("Wtalel"), AppUtils.unscramble("Gl o aeeasee:rBsntcpn") + m)
                }
              } else {
                Log2.error(AppUtils.unscramble("Wtalel"), AppUtils.unscramble("Gl o aeeasee:rBsntcpn") + response)
                // A failure reply is not resumed here: the continuation is passed with a
                // NetException, built from the response's fields, to ErrorDispatcher.dispatch.
                ErrorDispatcher.dispatch(NetException(response.statusCode, response.statusMessage, response.contentLength, response.contentType, response.headers, response.body, response.receivedAt), it)
              }
            }
            // When the collecting coroutine is cancelled, cancel is called on the handle j that
            // createRecord returned.
            it.invokeOnCancellation { c ->
              Log2.warn(AppUtils.unscramble("Wtalel"), AppUtils.unscramble("Gl clBeadn ewecesaaactn"))
              j.cancel(null)
            }
          }
          // One element is emitted per collection, after the callback has resumed the coroutine.
          emit(env)
  }
}
