/*
 * Wraps four request/response exchanges with a remote endpoint as single-value Kotlin flows. Each
 * method encodes its request and hands the bytes to the Gateway service's createRecord, along with
 * this instance's key, user and endpoint and a fixed per-method string. It then suspends until the
 * callback fires. A successful response is decoded into the matching result type and emitted in a
 * MessageEnvelope with the response headers and timestamps. A failed response becomes a
 * NetException passed to ErrorDispatcher with the continuation, and cancelling the collector
 * cancels the pending call.
 */
package app.live.proto

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import V2.ErrorDispatcher
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The constructor values are fixed for the instance and reused on every call. defaultOptions
 * becomes the target address whenever a caller passes a null host.
 */
class FetchGateway(private val endpoint: String, private val appKey: String, private val userId: String, private val defaultOptions: Address) : LiveStateService {
    /**
     * The flow is cold, so nothing is sent until it is collected. Each collection sends a fresh
     * request and emits one envelope before completing.
     */
    override fun fetchBatch(request: EmptyMessage3, priority: Int, host: Address?, requestId: Long?, options: RequestOptions?, traceId: String?) = flow {
        // suspendCancellableCoroutine bridges the callback-based gateway into the flow. The block
        // starts the call, and the coroutine stays suspended until the callback resumes it or the
        // collector is cancelled.
        val result = suspendCancellableCoroutine<MessageEnvelope<OutboundCallResult>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Call"), AppUtils.unscramble("Ttd e:uCeeOaurnsbryqu doltl") + request)
                AdapterRegistry.register(endpoint, AppUtils.unscramble("CTtdayulOC.nrlobalul"), EmptyMessage3.ADAPTER, OutboundCallResult.ADAPTER)
            }
            // The Gateway is looked up again on every call rather than held in a field.
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val payload = request.encode()
            // The callback@ label lets the decode-failure path leave the lambda with
            // return@callback right after resuming with an exception. Because of this, the normal
            // resume below is not reached for the same response.
            val call = gateway.createRecord( this@FetchGateway.appKey, this@FetchGateway.userId, host ?: this@FetchGateway.defaultOptions, this@FetchGateway.endpoint, AppUtils.unscramble("CTtdayulOC.nrlobalul"), priority, payload, null, requestId, options, traceId, callback@{ resp ->
                if (resp.isSuccess()) {
                    val body = resp.body
                    // A present body that fails to decode resumes the coroutine with that
                    // exception, which is rethrown out of the suspension to the flow's collector.
                    // A null body skips decoding and leaves parsed null instead of raising an
                    // error.
                    val parsed = if (body != null) try { OutboundCallResult.ADAPTER.decode(body) } catch (e: Exception) { cont.resumeWithException(e); return@callback } else null
                    // A null body is replaced by a default-constructed OutboundCallResult, so
                    // collectors receive a non-null payload even when no bytes came back. The
                    // debug log after resume still prints parsed, which is null in that case.
                    cont.resume(MessageEnvelope(parsed ?: OutboundCallResult(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.unscramble("Call"), AppUtils.unscramble("Ttd o bas:olsurrCelOnpyneu") + parsed)
                    }
                } else {
                    Log2.error(AppUtils.unscramble("Call"), AppUtils.unscramble("Ttd o bas:olsurrCelOnpyneu") + resp)
                    // The NetException carries the status code, message, content length and type,
                    // headers, body and receive time. ErrorDispatcher is given the continuation,
                    // so on this path the suspended call is not resumed here.
                    ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.statusMessage, resp.contentLength, resp.contentType, resp.headers, resp.body, resp.receivedAt), cont)
                }
            })
            // If the collector is cancelled while waiting, the pending gateway call is cancelled
            // as well, and a warning is logged.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Call"), AppUtils.unscramble("Ttd clOnwnruaebleCaocluya ds"))
                call.cancel(null)
            }
        }
        // emit runs only once the suspension returns a value. A decode failure throws out of
        // suspendCancellableCoroutine before this line.
        emit(result)
    }

    /**
     * Follows the same sequence as fetchBatch, with an AnchorLink request and a ProfitMsgInfo
     * response under its own method string.
     */
    override fun fetchDetail(request: AnchorLink, priority: Int, host: Address?, requestId: Long?, options: RequestOptions?, traceId: String?) = flow {
        val result = suspendCancellableCoroutine<MessageEnvelope<ProfitMsgInfo>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Call"), AppUtils.unscramble("Gsl e:aTeeLiuelstrtqa dCetm") + request)
                AdapterRegistry.register(endpoint, AppUtils.unscramble("CGslataeLT.lemCtilal"), AnchorLink.ADAPTER, ProfitMsgInfo.ADAPTER)
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val payload = request.encode()
            val call = gateway.createRecord( this@FetchGateway.appKey, this@FetchGateway.userId, host ?: this@FetchGateway.defaultOptions, this@FetchGateway.endpoint, AppUtils.unscramble("CGslataeLT.lemCtilal"), priority, payload, null, requestId, options, traceId, callback@{ resp ->
                if (resp.isSuccess()) {
                    val body = resp.body
                    val parsed = if (body != null) try { ProfitMsgInfo.ADAPTER.decode(body) } catch (e: Exception) { cont.resumeWithException(e); return@callback } else null
                    // A successful response without a body yields a default ProfitMsgInfo rather
                    // than null.
                    cont.resume(MessageEnvelope(parsed ?: ProfitMsgInfo(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.unscramble("Call"), AppUtils.unscramble("Gsl o tis:CesareTemLnptlea") + parsed)
                    }
                } else {
                    Log2.error(AppUtils.unscramble("Call"), AppUtils.unscramble("Gsl o tis:CesareTemLnptlea") + resp)
                    ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.statusMessage, resp.contentLength, resp.contentType, resp.headers, resp.body, resp.receivedAt), cont)
                }
            })
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Call"), AppUtils.unscramble("Gsl clLlwneaaeteeTaCcmati ds"))
                call.cancel(null)
            }
        }
        emit(result)
    }

    /**
     * Follows the same sequence for a MatchIdMessage request and a UserProfileCard response. A
     * null host again falls back to defaultOptions.
     */
    override fun fetchSummary(request: MatchIdMessage, priority: Int, host: Address?, requestId: Long?, options: RequestOptions?, traceId: String?) = flow {
        val result = suspendCancellableCoroutine<MessageEnvelope<UserProfileCard>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Call"), AppUtils.unscramble("SiOuleqeoeol shdddewtMuMnr Ctueb:lodsas") + request)
                AdapterRegistry.register(endpoint, AppUtils.unscramble("CSiOule.stCdhenooullblsMdladaMow"), MatchIdMessage.ADAPTER, UserProfileCard.ADAPTER)
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val payload = request.encode()
            val call = gateway.createRecord( this@FetchGateway.appKey, this@FetchGateway.userId, host ?: this@FetchGateway.defaultOptions, this@FetchGateway.endpoint, AppUtils.unscramble("CSiOule.stCdhenooullblsMdladaMow"), priority, payload, null, requestId, options, traceId, callback@{ resp ->
                if (resp.isSuccess()) {
                    val body = resp.body
                    val parsed = if (body != null) try { UserProfileCard.ADAPTER.decode(body) } catch (e: Exception) { cont.resumeWithException(e); return@callback } else null
                    // In the empty-body case, the envelope holds UserProfileCard() with its
                    // default field values.
                    cont.resume(MessageEnvelope(parsed ?: UserProfileCard(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.unscramble("Call"), AppUtils.unscramble("SiOulesewdnMrsMta :sdl uonbesdeolCpooh") + parsed)
                    }
                } else {
                    Log2.error(AppUtils.unscramble("Call"), AppUtils.unscramble("SiOulesewdnMrsMta :sdl uonbesdeolCpooh") + resp)
                    ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.statusMessage, resp.contentLength, resp.contentType, resp.headers, resp.body, resp.receivedAt), cont)
                }
            })
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Call"), AppUtils.unscramble("SiOuleschsbalcesoMaled edlaModnnCw wotdu"))
                call.cancel(null)
            }
        }
        emit(result)
    }

    /**
     * Follows the same sequence for a MatchCancelMessage request and an EmptyReport response.
     */
    override fun fetchOwned(request: MatchCancelMessage, priority: Int, host: Address?, requestId: Long?, options: RequestOptions?, traceId: String?) = flow {
        val result = suspendCancellableCoroutine<MessageEnvelope<EmptyReport>> { cont ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Call"), AppUtils.unscramble("Cloaetaudrecu dOlstqnleeCnu b:") + request)
                AdapterRegistry.register(endpoint, AppUtils.unscramble("CCloaleulnbaOCclta.udln"), MatchCancelMessage.ADAPTER, EmptyReport.ADAPTER)
            }
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val payload = request.encode()
            val call = gateway.createRecord( this@FetchGateway.appKey, this@FetchGateway.userId, host ?: this@FetchGateway.defaultOptions, this@FetchGateway.endpoint, AppUtils.unscramble("CCloaleulnbaOCclta.udln"), priority, payload, null, requestId, options, traceId, callback@{ resp ->
                if (resp.isSuccess()) {
                    val body = resp.body
                    val parsed = if (body != null) try { EmptyReport.ADAPTER.decode(body) } catch (e: Exception) { cont.resumeWithException(e); return@callback } else null
                    // A successful response with a null body is still emitted, as EmptyReport(),
                    // so collectors see the same value type whether or not bytes came back.
                    cont.resume(MessageEnvelope(parsed ?: EmptyReport(), resp.headers, resp.sentAt, resp.receivedAt))
                    if (Constants2.debugEnabled) {
                        Log2.info(AppUtils.unscramble("Call"), AppUtils.unscramble("CloaesntCs:Odpaurclen  bulneo") + parsed)
                    }
                } else {
                    Log2.error(AppUtils.unscramble("Call"), AppUtils.unscramble("CloaesntCs:Odpaurclen  bulneo") + resp)
                    ErrorDispatcher.dispatch(NetException(resp.statusCode, resp.statusMessage, resp.contentLength, resp.contentType, resp.headers, resp.body, resp.receivedAt), cont)
                }
            })
            // Cancellation here also only logs a warning and cancels the gateway call. No value is
            // emitted afterwards.
            cont.invokeOnCancellation {
                Log2.warn(AppUtils.unscramble("Call"), AppUtils.unscramble("CloaandOn aatlcnusedcu blwleeCc"))
                call.cancel(null)
            }
        }
        emit(result)
    }
}
