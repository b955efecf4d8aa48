/*
 * Implements GameService by turning each call into a cold Flow that, once collected, encodes the
 * request, sends it once through the Gateway's createRecord, suspends until the callback fires,
 * then emits one MessageEnvelope and completes. All six methods follow this same path and share
 * the four constructor values: gatewayFqsn, token and deviceId go into every call, and
 * fallbackAddress is the route whenever source is null. A successful result is decoded with the
 * reply type's ADAPTER, or replaced by a default reply when it has no body. A failed result
 * becomes a NetException handed to ErrorDispatcher together with the continuation, and cancelling
 * the collector cancels the job createRecord returned.
 */
package app.game

import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import com.normetra.lib.ralratia.RalraTia.ServiceLocator.getService
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.util3.AppUtils
import V2.ErrorDispatcher
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * RemoteFlowService - 远程调用实现
 *
 * 说明：此实现使用 createRecord 进行远程接口调用
 *
 * @param deviceId 调用方设备ID
 *
 * @param gatewayFqsn 调用方所在服务的fqsn
 * @param token 认证token
 *
 * @param fallbackAddress 未指定 source 时 createRecord 使用的默认目标
 */
class RemoteFlowService(
    @JvmField val deviceId: String,
    @JvmField val gatewayFqsn: String,
    @JvmField val token: String,
    @JvmField val fallbackAddress: Address
) : GameService {

    /**
     * Nothing is sent until the flow is collected, and each collection repeats the whole request,
     * so collecting the same flow twice sends two calls; tag, requestId, options and extraInfo
     * reach createRecord as reason, timeoutMs, options and traceId without any checks.
     */
    override fun subscribeRoom(request: EmptyMessage3, tag: Int, source: Address?, requestId: Long?, options: RequestOptions?, extraInfo: String?): Flow<MessageEnvelope<GameRankGuide>> = flow {
        // Bridges the callback-based createRecord into this suspending block; the coroutine
        // resumes once, either with the envelope on success or with an exception when decoding or
        // the call fails.
        val response = suspendCancellableCoroutine<MessageEnvelope<GameRankGuide>> { continuation ->
            if (Constants2.debugEnabled) {
                // Debug-only logging of the request object itself, before it is encoded, so the
                // log shows the message rather than its bytes.
                Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("Gours bdu:b eLeaideetemGqy") + request)
                // Also debug-only: registers the request and reply adapters under deviceId and the
                // same method string passed to createRecord, so nothing is registered when
                // debugging is off.
                AdapterRegistry.register(deviceId, AppUtils.unscramble("GGoumeGebeLaymabd.i"), EmptyMessage3.ADAPTER, GameRankGuide.ADAPTER)
            }
            // 使用JointService获取网关服务实例
            val gatewayService = getService(Gateway::class.java)
            // Encoding runs inside the suspend block on every collection, so the request object is
            // read at send time, not when the flow was built.
            val payload = request.encode()
            // The returned job is kept only for the invokeOnCancellation hook chained after this
            // call, which logs a warning and cancels it when the collector is cancelled; a
            // callback that arrives after cancellation tries to resume an already cancelled
            // continuation, which kotlinx.coroutines ignores.
            gatewayService.createRecord(
                url = gatewayFqsn,
                uid = token,
                route = source ?: fallbackAddress,
                path = deviceId,
                method = AppUtils.unscramble("GGoumeGebeLaymabd.i"),
                reason = tag,
                body = payload,
                timeoutMs = requestId,
                options = options,
                traceId = extraInfo,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // A null body skips decoding and leaves null here. If decode throws, the
                        // continuation resumes with that exception and return@callback leaves the
                        // callback, so the resume on the next line never runs a second time and
                        // never throws IllegalStateException.
                        val decodedResponse = result.body?.let { try { GameRankGuide.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // Example: a success whose body is null resumes with
                        // MessageEnvelope(payload = GameRankGuide(), ...), so a caller cannot tell
                        // an empty reply from a default one; headers, sentAt and receivedAt are
                        // copied straight from the result.
                        continuation.resume(MessageEnvelope(payload = decodedResponse ?: GameRankGuide(), headers = result.headers, sentAt = result.sentAt, receivedAt = result.receivedAt))
                        // This log runs after resume and prints decodedResponse, which is null
                        // when there was no body, not the default payload handed to the collector.
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("GournabeomGs isbpy:e eLde") + decodedResponse)
                        }
                    } else {
                        // Failures are logged at error level whether or not debugEnabled is set,
                        // with the whole result appended.
                        Log2.error(AppUtils.unscramble("Game"), AppUtils.unscramble("GournabeomGs isbpy:e eLde") + result)
                        // The result's status code, message, content length, content type,
                        // headers, body and receivedAt are all copied into the NetException, and
                        // the continuation is passed to ErrorDispatcher rather than resumed here.
                        ErrorDispatcher.resumeWithException(NetException(result.statusCode, result.statusMessage, result.contentLength, result.contentType, result.headers, result.body, result.receivedAt), continuation)
                    }
                }
            ).also { job -> continuation.invokeOnCancellation { Log2.warn(AppUtils.unscramble("Game"), AppUtils.unscramble("GouwaeLiseedcaGnbam ydlb ce")); job.cancel() } }
        } // end suspendCancellableCoroutine
        // Reached only after a successful resume; an exception from the callback is rethrown out
        // of suspendCancellableCoroutine, so the flow fails without emitting anything.
        emit(response)
    }





/**
 * Same single-request flow as subscribeRoom, sending an EmptyMessage5 and emitting exactly one
 * DeeplinkNotice envelope per collection.
 */
override fun subscribeTable(request: EmptyMessage5, tag: Int, source: Address?, requestId: Long?, options: RequestOptions?, extraInfo: String?): Flow<MessageEnvelope<DeeplinkNotice>> = flow {
        // Suspends the collector until the gateway callback resumes it or the collector is
        // cancelled.
        val response = suspendCancellableCoroutine<MessageEnvelope<DeeplinkNotice>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("GuuaietaeyuqdSkdemceerG:RuLskpenr  ") + request)
                AdapterRegistry.register(deviceId, AppUtils.unscramble("GGuuaieSckaekuaLdpnmGr.meRey"), EmptyMessage5.ADAPTER, DeeplinkNotice.ADAPTER)
            }
            // 使用JointService获取网关服务实例
            val gatewayService = getService(Gateway::class.java)
            // The encoded bytes go out as the body; route uses source when given, so passing
            // source = null sends this call to fallbackAddress.
            val payload = request.encode()
            gatewayService.createRecord(
                url = gatewayFqsn,
                uid = token,
                route = source ?: fallbackAddress,
                path = deviceId,
                method = AppUtils.unscramble("GGuuaieSckaekuaLdpnmGr.meRey"),
                reason = tag,
                body = payload,
                timeoutMs = requestId,
                options = options,
                traceId = extraInfo,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // A body that fails DeeplinkNotice decoding ends the flow with that decode
                        // exception rather than a NetException, because the result itself reported
                        // success.
                        val decodedResponse = result.body?.let { try { DeeplinkNotice.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // An empty success yields DeeplinkNotice() as the payload, keeping the
                        // envelope's payload non-null.
                        continuation.resume(MessageEnvelope(payload = decodedResponse ?: DeeplinkNotice(), headers = result.headers, sentAt = result.sentAt, receivedAt = result.receivedAt))
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("GuuaiesmrRdp en epkseyoLeSrka:cunG") + decodedResponse)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("Game"), AppUtils.unscramble("GuuaiesmrRdp en epkseyoLeSrka:cunG") + result)
                        // Non-success results end here: the continuation is handed to
                        // ErrorDispatcher along with a NetException built from the result.
                        ErrorDispatcher.resumeWithException(NetException(result.statusCode, result.statusMessage, result.contentLength, result.contentType, result.headers, result.body, result.receivedAt), continuation)
                    }
                }
            ).also { job -> continuation.invokeOnCancellation { Log2.warn(AppUtils.unscramble("Game"), AppUtils.unscramble("GuuaiandpkGwcmLkslen ay eueReecrdaSc")); job.cancel() } }
        } // end suspendCancellableCoroutine
        // Emits once and completes, so collectors expecting a stream of updates receive a single
        // item.
        emit(response)
    }

/**
 * This uses the same single-request flow as subscribeRoom, with a CallStateTransferReason request and a
 * CurrencyRateChange reply. A success without a body yields a default CurrencyRateChange.
 */
override fun subscribeSeat(request: CallStateTransferReason, tag: Int, source: Address?, requestId: Long?, options: RequestOptions?, extraInfo: String?): Flow<MessageEnvelope<CurrencyRateChange>> = flow {
        // The reply type parameter fixes which ADAPTER decodes the body and which default
        // constructor fills an empty reply.
        val response = suspendCancellableCoroutine<MessageEnvelope<CurrencyRateChange>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("GpG e:Sueeeiuaesermqi dcetd") + request)
                // Skipped unless debugEnabled, so the adapter pair is only registered for deviceId
                // while debugging.
                AdapterRegistry.register(deviceId, AppUtils.unscramble("GGpGamieeu.eadceieSm"), CallStateTransferReason.ADAPTER, CurrencyRateChange.ADAPTER)
            }
            // 使用JointService获取网关服务实例
            val gatewayService = getService(Gateway::class.java)
            // Encoded on each collection; a request changed between collections is sent in its new
            // state.
            val payload = request.encode()
            gatewayService.createRecord(
                url = gatewayFqsn,
                uid = token,
                route = source ?: fallbackAddress,
                path = deviceId,
                method = AppUtils.unscramble("GGpGamieeu.eadceieSm"),
                reason = tag,
                body = payload,
                timeoutMs = requestId,
                options = options,
                traceId = extraInfo,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // Decoding failures resume with the thrown exception and return early, so
                        // the success resume below is not reached.
                        val decodedResponse = result.body?.let { try { CurrencyRateChange.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        continuation.resume(MessageEnvelope(payload = decodedResponse ?: CurrencyRateChange(), headers = result.headers, sentAt = result.sentAt, receivedAt = result.receivedAt))
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("GpG o eis:cesSrauedenpmeei") + decodedResponse)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("Game"), AppUtils.unscramble("GpG o eis:cesSrauedenpmeei") + result)
                        // The continuation is not resumed directly here; ErrorDispatcher receives
                        // it together with the NetException.
                        ErrorDispatcher.resumeWithException(NetException(result.statusCode, result.statusMessage, result.contentLength, result.contentType, result.headers, result.body, result.receivedAt), continuation)
                    }
                }
            ).also { job -> continuation.invokeOnCancellation { Log2.warn(AppUtils.unscramble("Game"), AppUtils.unscramble("GpG cleewnaiaeeeeuaccdSmi ds")); job.cancel() } }
        } // end suspendCancellableCoroutine
        // Only reached with a decoded or default CurrencyRateChange envelope.
        emit(response)
    }

/**
 * Same single-request flow, sending an EmptyMessage4 and emitting one GameLobbyInfo envelope;
 * cancelling the collector cancels the gateway job.
 */
override fun subscribeAction(request: EmptyMessage4, tag: Int, source: Address?, requestId: Long?, options: RequestOptions?, extraInfo: String?): Flow<MessageEnvelope<GameLobbyInfo>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<GameLobbyInfo>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("Gors bqdLua :eeetmyeb") + request)
                AdapterRegistry.register(deviceId, AppUtils.unscramble("GGomeaL.ybemba"), EmptyMessage4.ADAPTER, GameLobbyInfo.ADAPTER)
            }
            // 使用JointService获取网关服务实例
            val gatewayService = getService(Gateway::class.java)
            // Encoding before the call keeps the callback free of request work; the payload is
            // sent as is.
            val payload = request.encode()
            gatewayService.createRecord(
                url = gatewayFqsn,
                uid = token,
                route = source ?: fallbackAddress,
                path = deviceId,
                method = AppUtils.unscramble("GGomeaL.ybemba"),
                reason = tag,
                body = payload,
                timeoutMs = requestId,
                options = options,
                traceId = extraInfo,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // Null body gives null here, which the next line turns into
                        // GameLobbyInfo().
                        val decodedResponse = result.body?.let { try { GameLobbyInfo.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // Resuming here makes the suspended collector continue to emit, on its own
                        // context, once the callback thread resumes it.
                        continuation.resume(MessageEnvelope(payload = decodedResponse ?: GameLobbyInfo(), headers = result.headers, sentAt = result.sentAt, receivedAt = result.receivedAt))
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("Gornabp ysLob:seee m") + decodedResponse)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("Game"), AppUtils.unscramble("Gornabp ysLob:seee m") + result)
                        // Error path: the result's status and body fields travel inside the
                        // NetException to ErrorDispatcher.
                        ErrorDispatcher.resumeWithException(NetException(result.statusCode, result.statusMessage, result.contentLength, result.contentType, result.headers, result.body, result.receivedAt), continuation)
                    }
                }
            ).also { job -> continuation.invokeOnCancellation { Log2.warn(AppUtils.unscramble("Game"), AppUtils.unscramble("GowaeLacm ebcenyadb ls")); job.cancel() } }
        } // end suspendCancellableCoroutine
        // One emission per collection; a retry means collecting the flow again, which sends a new
        // request.
        emit(response)
    }

/**
 * Same single-request flow, with a GroupPage request and a GameLobbyListPage reply; the request is
 * only sent once the flow is collected.
 */
override fun subscribeResult(request: GroupPage, tag: Int, source: Address?, requestId: Long?, options: RequestOptions?, extraInfo: String?): Flow<MessageEnvelope<GameLobbyListPage>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<GameLobbyListPage>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("GiG e:LreeeouayssrmqB dtptu") + request)
                AdapterRegistry.register(deviceId, AppUtils.unscramble("GGiGamBper.yautsoeLm"), GroupPage.ADAPTER, GameLobbyListPage.ADAPTER)
            }
            // 使用JointService获取网关服务实例
            val gatewayService = getService(Gateway::class.java)
            // The GroupPage is encoded at collection time and sent as the call body.
            val payload = request.encode()
            gatewayService.createRecord(
                url = gatewayFqsn,
                uid = token,
                route = source ?: fallbackAddress,
                path = deviceId,
                method = AppUtils.unscramble("GGiGamBper.yautsoeLm"),
                reason = tag,
                body = payload,
                timeoutMs = requestId,
                options = options,
                traceId = extraInfo,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // A success with a malformed body fails the flow with the decoder's
                        // exception.
                        val decodedResponse = result.body?.let { try { GameLobbyListPage.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // Example: success with body = null yields payload GameLobbyListPage()
                        // with the result's headers and timestamps.
                        continuation.resume(MessageEnvelope(payload = decodedResponse ?: GameLobbyListPage(), headers = result.headers, sentAt = result.sentAt, receivedAt = result.receivedAt))
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("GiG o sos:tpsLrareuenpmyeB") + decodedResponse)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("Game"), AppUtils.unscramble("GiG o sos:tpsLrareuenpmyeB") + result)
                        // On failure the NetException carries the raw body, so error details in it
                        // are not decoded with GameLobbyListPage.ADAPTER.
                        ErrorDispatcher.resumeWithException(NetException(result.statusCode, result.statusMessage, result.contentLength, result.contentType, result.headers, result.body, result.receivedAt), continuation)
                    }
                }
            ).also { job -> continuation.invokeOnCancellation { Log2.warn(AppUtils.unscramble("Game"), AppUtils.unscramble("GiG cleywnaBaesperatcuLmo ds")); job.cancel() } }
        } // end suspendCancellableCoroutine
        // Completes after this single emit; no further pages are requested here.
        emit(response)
    }

/**
 * Same single-request flow, sending an EmptyMessage and emitting one EmptyMessage2 envelope; null
 * source falls back to fallbackAddress.
 */
override fun subscribeSettle(request: EmptyMessage, tag: Int, source: Address?, requestId: Long?, options: RequestOptions?, extraInfo: String?): Flow<MessageEnvelope<EmptyMessage2>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyMessage2>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("Pumi e:lodqdedreDnsBo ntWpueoawi") + request)
                AdapterRegistry.register(deviceId, AppUtils.unscramble("GPumiapiWmlnwenodBooad.De"), EmptyMessage.ADAPTER, EmptyMessage2.ADAPTER)
            }
            // 使用JointService获取网关服务实例
            val gatewayService = getService(Gateway::class.java)
            // Encoded per collection, like the other methods.
            val payload = request.encode()
            gatewayService.createRecord(
                url = gatewayFqsn,
                uid = token,
                route = source ?: fallbackAddress,
                path = deviceId,
                method = AppUtils.unscramble("GPumiapiWmlnwenodBooad.De"),
                reason = tag,
                body = payload,
                timeoutMs = requestId,
                options = options,
                traceId = extraInfo,
                callback = callback@{ result ->
                    if (result.isSuccess()) {
                        // Decoding errors resume the continuation with the exception and return
                        // before the success resume.
                        val decodedResponse = result.body?.let { try { EmptyMessage2.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // EmptyMessage2() stands in when the success had no body, so the emitted
                        // payload is never null.
                        continuation.resume(MessageEnvelope(payload = decodedResponse ?: EmptyMessage2(), headers = result.headers, sentAt = result.sentAt, receivedAt = result.receivedAt))
                        if (Constants2.debugEnabled) {
                            Log2.info(AppUtils.unscramble("Game"), AppUtils.unscramble("Pumi o enopoinspor:dnDeaewdslWB") + decodedResponse)
                        }
                    } else {
                        Log2.error(AppUtils.unscramble("Game"), AppUtils.unscramble("Pumi o enopoinspor:dnDeaewdslWB") + result)
                        // The failure path hands the continuation to ErrorDispatcher; the
                        // collector's outcome depends on what ErrorDispatcher does with it.
                        ErrorDispatcher.resumeWithException(NetException(result.statusCode, result.statusMessage, result.contentLength, result.contentType, result.headers, result.body, result.receivedAt), continuation)
                    }
                }
            ).also { job -> continuation.invokeOnCancellation { Log2.warn(AppUtils.unscramble("Game"), AppUtils.unscramble("Pumi clBanacpooaonweislddwDeneW d")); job.cancel() } }
        } // end suspendCancellableCoroutine
        // Emits the envelope once the gateway call resumed successfully, then the flow completes.
        emit(response)
    }
}
