/*
 * Turns three coupon calls into cold Flows over a Gateway that answers through callbacks. Each
 * Flow suspends on a cancellable continuation and emits at most one MessageEnvelope. Each method
 * encodes the request, calls Gateway.createRecord with the client's account, device and key, then
 * waits for the callback. On success the body is decoded into that call's payload type and the
 * continuation is resumed; on failure a NetException is built and passed to ErrorDispatcher with
 * the continuation. Cancelling the collecting coroutine cancels the gateway job, and with
 * Constants2.debugEnabled each call also logs and registers its adapters under key.
 */
package app.coupon2

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.strings.StringDecoder
import V2.ErrorDispatcher
import com.normetra.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * key is sent as the gateway path and is also the registry key for adapters. account and device
 * become url and uid. fallbackTarget is used as the route whenever a caller passes a null target;
 * if both are null, the route is null.
 */
class PublishClient(
    val key: String,
    val account: String,
    val device: String,
    val fallbackTarget: Address?
) : CouponService {

    /**
     * The flow is cold, so every collect sends a new request: collecting twice makes two gateway
     * calls. cursor is forwarded unchanged as timeoutMs, and kind as reason.
     */
    override fun streamRecords(
        request: EmptyMessage,
        kind: Int,
        target: Address?,
        cursor: Long?,
        options: RequestOptions?,
        requestId: String?
    ): Flow<MessageEnvelope<CouponDetailList2>> = flow {
        // suspendCancellableCoroutine connects the callback to the flow, which stays suspended
        // here until the callback resumes the continuation with an envelope or an exception, or
        // the collector is cancelled.
        val result = suspendCancellableCoroutine<MessageEnvelope<CouponDetailList2>> { continuation ->
            // 调试日志：请求参数
            if (Constants2.debugEnabled) {
                Log2.info(
                    StringDecoder.decode("Cnopou"),
                    StringDecoder.decode("GepeteC stuu oereo:qrdsnU") + request
                )
                // Registration happens only in debug mode and runs again on every call. It pairs
                // the request adapter with the response adapter under this client's key and the
                // call's method string.
                AdapterRegistry.register(
                    key,
                    StringDecoder.decode("CnUooGrneuoC.oespptu"),
                    EmptyMessage.ADAPTER,
                    CouponDetailList2.ADAPTER
                )
            }

            // 使用 ChatUtils 获取 Gateway
            val gateway = ChatUtils.getJointService(Gateway::class.java)
            // The Gateway is looked up on each call rather than held in a field. The request is
            // encoded once, and those bytes are the body sent.
            val requestBody = request.encode()

            // 创建流任务（回调中继续协程）
            val job = gateway.createRecord(
                url = account,
                uid = device,
                route = target ?: fallbackTarget,
                path = key,
                method = StringDecoder.decode("CnUooGrneuoC.oespptu"),
                reason = kind,
                body = requestBody,
                timeoutMs = cursor,
                options = options,
                traceId = requestId,
                callback = { response ->
                    if (response.isSuccess()) {
                        // 成功响应
                        val decoded = try { response.body?.let { CouponDetailList2.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRecord }
                        // A decode failure has already resumed the continuation with the exception
                        // and left the callback, so this runs only with a decoded payload or with
                        // null from a null body. Null falls back to an empty CouponDetailList2, so
                        // a successful response with no body still emits an envelope.
                        val envelope = MessageEnvelope(
                            payload = decoded ?: CouponDetailList2(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        // The success log below runs only after the result has been handed to the
                        // waiting flow. It is skipped entirely when decoding threw.
                        continuation.resume(envelope)

                        if (Constants2.debugEnabled) {
                            Log2.info(
                                StringDecoder.decode("Cnopou"),
                                StringDecoder.decode("Gepestoresnnrse Uooup C:") + decoded
                            )
                        }
                    } else {
                        // 错误响应：构造 NetException 并分发
                        Log2.error(
                            StringDecoder.decode("Cnopou"),
                            StringDecoder.decode("Gepestoresnnrse Uooup C:") + response
                        )
                        // The exception copies the status, headers, body and receive time, so the
                        // whole failed response travels with it. The error log above runs whether
                        // or not debug mode is on.
                        val exception = NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt
                        )
                        // On this path the continuation is passed on together with the exception,
                        // and this callback does not resume it itself.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )

            // 协程取消时，取消网关端的流任务
            continuation.invokeOnCancellation {
                // This handler is registered after createRecord so that it can reference job. If
                // the continuation is already cancelled at registration, the handler runs
                // immediately, so the job is still cancelled.
                Log2.warn(StringDecoder.decode("Cnopou"), StringDecoder.decode("GepandrnceCwesseol Ucatu o"))
                job.cancel()
            }
        }
        // Emits the single result. If the continuation resumed with an exception, emit is never
        // reached and the exception propagates to the collector.
        emit(result)
    }

    /**
     * Follows the same steps as streamRecords, with EmptyResponse as request and
     * CouponDetailSummary as payload. Only the adapters, the method string and the log strings
     * differ.
     */
    override fun fetchCoupons(
        request: EmptyResponse,
        kind: Int,
        target: Address?,
        cursor: Long?,
        options: RequestOptions?,
        requestId: String?
    ): Flow<MessageEnvelope<CouponDetailSummary>> = flow {
        val result = suspendCancellableCoroutine<MessageEnvelope<CouponDetailSummary>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    StringDecoder.decode("Cnopou"),
                    StringDecoder.decode("GepBeteCIreUo drasoqtgsennu u:") + request
                )
                AdapterRegistry.register(
                    key,
                    StringDecoder.decode("CnUoIoGrnutpgsn.oeauCBoep"),
                    EmptyResponse.ADAPTER,
                    CouponDetailSummary.ADAPTER
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val requestBody = request.encode()
            // The same decoded method string goes into the debug registration and the gateway
            // call, so both are keyed alike.
            val job = gateway.createRecord(
                url = account,
                uid = device,
                route = target ?: fallbackTarget,
                path = key,
                method = StringDecoder.decode("CnUoIoGrnutpgsn.oeauCBoep"),
                reason = kind,
                body = requestBody,
                timeoutMs = cursor,
                options = options,
                traceId = requestId,
                callback = { response ->
                    if (response.isSuccess()) {
                        // On a decoding exception the continuation is resumed exceptionally, and
                        // return@createRecord leaves only the callback lambda. Neither the
                        // envelope nor the success log is built.
                        val decoded = try { response.body?.let { CouponDetailSummary.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRecord }
                        // For example, a success response with a null body emits an envelope whose
                        // payload is CouponDetailSummary(), with headers, sentAt and receivedAt
                        // taken from the response.
                        val envelope = MessageEnvelope(
                            payload = decoded ?: CouponDetailSummary(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        continuation.resume(envelope)

                        if (Constants2.debugEnabled) {
                            Log2.info(
                                StringDecoder.decode("Cnopou"),
                                StringDecoder.decode("GepBestons:rIpeorUaen  uCgnso") + decoded
                            )
                        }
                    } else {
                        Log2.error(
                            StringDecoder.decode("Cnopou"),
                            StringDecoder.decode("GepBestons:rIpeorUaen  uCgnso") + response
                        )
                        val exception = NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt
                        )
                        // Failure handling matches the other two methods: the status, body and
                        // headers are wrapped and handed to ErrorDispatcher.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )

            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("Cnopou"), StringDecoder.decode("GepBandrn aeoactoseIcC ulwgesnU"))
                // Stops the gateway task when the collector is cancelled. A resume arriving
                // afterwards targets an already cancelled continuation and does not deliver a
                // result.
                job.cancel()
            }
        }
        emit(result)
    }

    /**
     * Third variant, using EmptyRequest and CouponDetailList. Like the others, it sends one
     * request per collection and emits at most one envelope.
     */
    override fun streamUpdates(
        request: EmptyRequest,
        kind: Int,
        target: Address?,
        cursor: Long?,
        options: RequestOptions?,
        requestId: String?
    ): Flow<MessageEnvelope<CouponDetailList>> = flow {
        val result = suspendCancellableCoroutine<MessageEnvelope<CouponDetailList>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(
                    StringDecoder.decode("Cnopou"),
                    StringDecoder.decode("Gtburs aeneenputle:Ctiqad oeboO") + request
                )
                AdapterRegistry.register(
                    key,
                    StringDecoder.decode("CnOnCn.tloGiuoaobpapoeutbe"),
                    EmptyRequest.ADAPTER,
                    CouponDetailList.ADAPTER
                )
            }

            val gateway = ChatUtils.getJointService(Gateway::class.java)
            val requestBody = request.encode()
            val job = gateway.createRecord(
                url = account,
                uid = device,
                route = target ?: fallbackTarget,
                path = key,
                method = StringDecoder.decode("CnOnCn.tloGiuoaobpapoeutbe"),
                reason = kind,
                body = requestBody,
                timeoutMs = cursor,
                options = options,
                traceId = requestId,
                callback = { response ->
                    if (response.isSuccess()) {
                        // A CouponDetailList decode error ends the flow with that exception
                        // instead of an empty payload.
                        val decoded = try { response.body?.let { CouponDetailList.ADAPTER.decode(it) } } catch (e: Exception) { continuation.resumeWithException(e); return@createRecord }
                        // Only a null body, not a failed decode, produces the empty
                        // CouponDetailList() default here.
                        val envelope = MessageEnvelope(
                            payload = decoded ?: CouponDetailList(),
                            headers = response.headers,
                            sentAt = response.sentAt,
                            receivedAt = response.receivedAt
                        )
                        continuation.resume(envelope)

                        if (Constants2.debugEnabled) {
                            Log2.info(
                                StringDecoder.decode("Cnopou"),
                                StringDecoder.decode("GtburneiC sOlneaponetobpoes a:") + decoded
                            )
                        }
                    } else {
                        Log2.error(
                            StringDecoder.decode("Cnopou"),
                            StringDecoder.decode("GtburneiC sOlneaponetobpoes a:") + response
                        )
                        val exception = NetException(
                            response.statusCode,
                            response.statusMessage,
                            response.contentLength,
                            response.contentType,
                            response.headers,
                            response.body,
                            response.receivedAt
                        )
                        // Non-success responses never reach the payload adapter; the raw body is
                        // kept inside the NetException.
                        ErrorDispatcher.dispatch(exception, continuation)
                    }
                }
            )

            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("Cnopou"), StringDecoder.decode("Gtbuwaeblo laCaeipnOndecotcsea n"))
                // Cancels the gateway job for this single request only. Other collections of the
                // same flow created their own jobs.
                job.cancel()
            }
        }
        // Reached only after a successful resume, so a collector of this flow receives exactly one
        // item or an exception.
        emit(result)
    }
}
