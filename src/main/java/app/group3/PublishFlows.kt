/*
 * Wraps each GroupService call as a cold Flow that performs one callback-based gateway exchange
 * and emits a single MessageEnvelope. Every method takes the same path. First comes optional debug
 * logging and adapter registration. Then a Gateway is looked up through ChatUtils.getJointService
 * and createRecord is called with the encoded request and an operation string. Finally a callback
 * either resumes the suspended coroutine with a decoded envelope or hands a NetException and the
 * continuation to ErrorDispatcher. The constructor fields groupId, relayUrl, authToken and
 * defaultTarget are read-only and shared by all ten methods, and cancelling a collector cancels
 * that call's pending gateway job.
 */
package app.group3

import app.chat.compose.ChatUtils
import app.chat.protocol.Constants2
import app.chat.protocol.Log2
import app.gateway.Gateway
import app.model5.Address
import app.model5.RequestOptions
import app.model6.AdapterRegistry
import app.model6.MessageEnvelope
import app.text.StringDecoder
import com.normetra.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import V2.ErrorDispatcher

/**
 * 请求/响应模式实现：每个方法编码请求、经网关发送，并以流的形式发出解码后的响应。
 */
class PublishFlows(
    @JvmField val groupId: String,
    @JvmField val relayUrl: String,
    @JvmField val authToken: String,
    @JvmField val defaultTarget: Address,
) : GroupService {

    /**
     * Sends a GroupRef and yields one envelope holding EmptyMessage3. Because the body is a flow
     * builder, nothing is sent until a collector starts, and each new collection sends a fresh
     * request. On success the flow emits exactly one value and then completes. The remaining
     * parameters pass through to createRecord, and a null target falls back to defaultTarget.
     */
    override fun getGroupInfo(
        request: GroupRef,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<EmptyMessage3>> = flow {
        // suspendCancellableCoroutine bridges the gateway callback to this suspending flow body.
        // The block starts the request and returns at once, and the coroutine stays suspended
        // until the callback resumes the continuation or the collector is cancelled.
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyMessage3>> { continuation ->
            if (Constants2.debugEnabled) {
                // Runs only when Constants2.debugEnabled is on at request time. The request is
                // appended through its string form to the prefix produced by StringDecoder, under
                // the log tag shared by every method in this class.
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Qrrs oqdGuu :etetipeu") + request)
                // AdapterRegistry.register is also inside the debug branch and runs again on every
                // call. It pairs groupId and the operation string with the request and response
                // adapters, using the same operation string that createRecord receives below, so
                // the two must be kept in step.
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrQrapGtup.htuoiuGo"),
                    GroupRef.ADAPTER,
                    EmptyMessage3.ADAPTER,
                )
            }
            // The Gateway is looked up on each call rather than held in a field, so whatever
            // ChatUtils.getJointService returns at request time is the one that sends this
            // request.
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // createRecord receives relayUrl, authToken, the resolved target, groupId, the
            // operation string, targetType and the encoded request bytes. It returns the job
            // handle that the cancellation handler below needs. For example, getGroupInfo(ref, 1,
            // null, ...) sends to defaultTarget.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrQrapGtup.htuoiuGo"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // A successful response with no body gives a null item, and the envelope
                        // below then carries a default-constructed EmptyMessage3 instead of
                        // failing. Callers cannot tell an empty body from an all-default one.
                        val item = registered.body?.let { try { EmptyMessage3.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // Resumes the suspended flow body with the envelope. Headers, sentAt and
                        // receivedAt are taken from the gateway result, so a collector can read
                        // transport metadata next to the payload.
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: EmptyMessage3(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        // This log runs after resume, which does not wait for the collector. Here
                        // item is the raw decode result and is null when the body was absent, even
                        // though the envelope carries a default payload.
                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Qrrnuup psGoo:seet i") + item)
                        }
                    } else {
                        // Failures are logged at error level whatever the debug flag says. The
                        // whole gateway result is appended through its string form, using the same
                        // prefix as the success log.
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Qrrnuup psGoo:seet i") + registered)
                        // The failed result is wrapped in a NetException built from status code,
                        // status message, content length, content type, headers, body and
                        // receivedAt, without sentAt. The continuation is passed to
                        // ErrorDispatcher instead of being resumed in this method.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // This handler is registered after createRecord because it needs the job that call
            // returns. If the collector is cancelled while waiting, a warning is logged and the
            // job is cancelled with a null cause. Any later resume of the cancelled continuation
            // is ignored.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("QrwaeGaci eoctnpudu ls"))
                job.cancel(null)
            }
        }
        // emit sits outside the suspendCancellableCoroutine block because that block is not a
        // suspending context. It is reached only after the continuation resumes with a value.
        emit(response)
    }

    /**
     * Sends a GroupIdMessage and yields one envelope holding EmptyMessage. It follows the same
     * request, callback and cancellation path as getGroupInfo and differs only in adapters,
     * operation string and log messages.
     */
    override fun getMemberList(
        request: GroupIdMessage,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<EmptyMessage>> = flow {
        // The type argument fixes the continuation's value as MessageEnvelope<EmptyMessage>, the
        // single value this flow emits.
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyMessage>> { continuation ->
            if (Constants2.debugEnabled) {
                // The request log and the adapter registration below share one debug check. With
                // the flag off, neither runs and the request is still sent.
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Attqecvedp tIucreseie n:") + request)
                // Registration pairs GroupIdMessage.ADAPTER for the outgoing side with
                // EmptyMessage.ADAPTER for the reply, matching request.encode() and
                // EmptyMessage.ADAPTER.decode in this method.
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrAttGcna.voptIpheueic"),
                    GroupIdMessage.ADAPTER,
                    EmptyMessage.ADAPTER,
                )
            }
            // The lookup happens inside the coroutine block, so it runs once per collection of the
            // returned flow.
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // request.encode() is evaluated as an argument before createRecord runs. An exception
            // from it leaves the block before any job exists, and no cancellation handler is
            // registered.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrAttGcna.voptIpheueic"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // For example, if a successful result carries bytes that
                        // EmptyMessage.ADAPTER cannot decode, the continuation resumes with that
                        // exception and the labelled return leaves the callback. No envelope is
                        // built, and the collector receives the decode error.
                        val item = registered.body?.let { try { EmptyMessage.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // This resume is reached only when decoding succeeded or the body was
                        // null, because the decode-failure branch has already returned from the
                        // callback.
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: EmptyMessage(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        // The debug flag is read again at response time, so this log follows the
                        // flag's value when the callback runs, not when the request was sent.
                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Attseeip necesv:rIp nco") + item)
                        }
                    } else {
                        // The error branch covers every result whose isSuccess() is false. Nothing
                        // in it decodes the body, which travels raw inside the NetException.
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Attseeip necesv:rIp nco") + registered)
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // Each collection registers its own handler for its own job, so cancelling one
            // collector does not touch jobs started by other collections.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("AttsccnwncicdeeIave alp e"))
                job.cancel(null)
            }
        }
        // Emits the envelope once, after which the flow completes normally.
        emit(response)
    }

    /**
     * Sends a GroupReasonMessage and yields one envelope holding EmptyRequest, built the same way
     * as the methods above.
     */
    override fun updateGroup(
        request: GroupReasonMessage,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<EmptyRequest>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyRequest>> { continuation ->
            if (Constants2.debugEnabled) {
                // The request is logged before the adapters are registered. Both steps run only
                // when debugging is on.
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Rtpudoue rqe eo:eGrrtps") + request)
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrRtpopoGoh.uetrGapru"),
                    GroupReasonMessage.ADAPTER,
                    EmptyRequest.ADAPTER,
                )
            }
            // A fresh Gateway lookup is made per request, as in the other methods.
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // The same operation string is passed here and to AdapterRegistry.register above.
            // Changing one without the other would register adapters under a name that differs
            // from the one sent.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrRtpopoGoh.uetrGapru"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // Decoding uses EmptyRequest.ADAPTER, the response adapter registered
                        // above, not the GroupReasonMessage adapter used to encode the request.
                        val item = registered.body?.let { try { EmptyRequest.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // Resuming here completes the suspendCancellableCoroutine call, and the
                        // envelope then becomes the value of response.
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: EmptyRequest(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        if (Constants2.debugEnabled) {
                            // item is appended through its string form, so a null body prints as
                            // null here.
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Rtpp:r npusGsoooe reer") + item)
                        }
                    } else {
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Rtpp:r npusGsoooe reer") + registered)
                        // Every NetException field comes from the same gateway result, so status,
                        // content type and body describe one response.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // The warning is logged before job.cancel(null) is called.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Rtp eposlrwcGceaon uadre"))
                job.cancel(null)
            }
        }
        // This emit is the only value the flow produces.
        emit(response)
    }

    /**
     * Sends a GroupInvite2 and yields one envelope holding EmptyAck through the shared callback
     * and cancellation path.
     */
    override fun manageMember(
        request: GroupInvite2,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<EmptyAck>> = flow {
        // Suspends until the gateway callback resumes or the collector is cancelled.
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyAck>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Ie e:trtvreUuisen sqde") + request)
                // GroupInvite2.ADAPTER and EmptyAck.ADAPTER are registered under groupId, the same
                // group value that createRecord receives.
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrIehuirpUGtoevnst.a"),
                    GroupInvite2.ADAPTER,
                    EmptyAck.ADAPTER,
                )
            }
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // target ?: defaultTarget picks the caller's Address when one is given and the
            // instance default otherwise.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrIehuirpUGtoevnst.a"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // A non-null body is decoded with EmptyAck.ADAPTER inside try. Any
                        // Exception from decoding, not just one type, ends the call with that
                        // exception.
                        val item = registered.body?.let { try { EmptyAck.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // The envelope's payload is either the decoded EmptyAck or, for a null
                        // body, a new EmptyAck().
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: EmptyAck(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Ie o Ueetsnr:risnveps") + item)
                        }
                    } else {
                        // This error log and the success log above share one message prefix, so
                        // the level and the appended object tell the two outcomes apart.
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Ie o Ueetsnr:risnveps") + registered)
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // Only the job created in this call is cancelled, because the handler captures that
            // local value.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Ie clirads nweeesUtacvn"))
                job.cancel(null)
            }
        }
        // The emit happens in the collector's context after resumption.
        emit(response)
    }

    /**
     * Sends a GroupInvite and yields one envelope holding GroupIdMessage2.
     */
    override fun listGroupMembers(
        request: GroupInvite,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<GroupIdMessage2>> = flow {
        // The suspended value type is MessageEnvelope<GroupIdMessage2>, matching the flow's
        // element type.
        val response = suspendCancellableCoroutine<MessageEnvelope<GroupIdMessage2>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Cepudaue rqr eo:eGtrtes") + request)
                // The registration lists GroupInvite.ADAPTER as the request side and
                // GroupIdMessage2.ADAPTER as the response side.
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrCepoeoGah.urtrGaptu"),
                    GroupInvite.ADAPTER,
                    GroupIdMessage2.ADAPTER,
                )
            }
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // The arguments follow the same order as in every other method, and only the operation
            // string and the request bytes change between methods.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrCepoeoGah.urtrGaptu"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // GroupIdMessage2.ADAPTER decodes the body. A decode failure resumes with
                        // the exception and skips the envelope and the success log.
                        val item = registered.body?.let { try { GroupIdMessage2.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // sentAt and receivedAt are kept on the envelope here, while the failure
                        // path below keeps only receivedAt.
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: GroupIdMessage2(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Cepp:t neusGsaoor reer") + item)
                        }
                    } else {
                        // Errors are logged unconditionally before the NetException is built.
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Cepp:t neusGsaoor reer") + registered)
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // The cancellation handler stays registered for the continuation's lifetime and runs
            // only if cancellation happens while the call is suspended.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Cep eeosltwcGcraan uadre"))
                job.cancel(null)
            }
        }
        // Emits once, after which the flow completes.
        emit(response)
    }

    /**
     * Sends a GroupMuteMessage and yields one envelope holding EmptyMessage2.
     */
    override fun updateSettings(
        request: GroupMuteMessage,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<EmptyMessage2>> = flow {
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyMessage2>> { continuation ->
            if (Constants2.debugEnabled) {
                // The request is logged only while debugging is on.
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Mrrs oqdGuu :eeettpeu") + request)
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrMrapGtup.heuotuGo"),
                    GroupMuteMessage.ADAPTER,
                    EmptyMessage2.ADAPTER,
                )
            }
            // The Gateway is resolved per call through ChatUtils.getJointService.
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // The job returned here is kept only in this local, for use by the cancellation
            // handler below.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrMrapGtup.heuotuGo"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // A present body is decoded with EmptyMessage2.ADAPTER, and an absent one
                        // yields null here.
                        val item = registered.body?.let { try { EmptyMessage2.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // Resumes with the envelope, and a null item becomes EmptyMessage2().
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: EmptyMessage2(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Mrrnuup psGoo:seee t") + item)
                        }
                    } else {
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Mrrnuup psGoo:seee t") + registered)
                        // The continuation is passed to ErrorDispatcher together with the
                        // NetException, so how it is resumed on failure is decided there.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // Cancelling the collector logs a warning and cancels this call's job.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("MrwaeGact eocenpudu ls"))
                job.cancel(null)
            }
        }
        // The envelope is emitted once.
        emit(response)
    }

    /**
     * Sends a GroupTargetMembers and yields one envelope holding GroupMemberList.
     */
    override fun inviteMembers(
        request: GroupTargetMembers,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<GroupMemberList>> = flow {
        // The flow body suspends here for the whole gateway round trip.
        val response = suspendCancellableCoroutine<MessageEnvelope<GroupMemberList>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Gom e:rbeeGeueesurtqM dpstr") + request)
                // GroupTargetMembers.ADAPTER and GroupMemberList.ADAPTER are registered under the
                // same operation string that createRecord receives.
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrGomhuGea.pseboMprureGtt"),
                    GroupTargetMembers.ADAPTER,
                    GroupMemberList.ADAPTER,
                )
            }
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // The encoded GroupTargetMembers bytes are sent with targetType unchanged.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrGomhuGea.pseboMprureGtt"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // When the body is null, item stays null and the envelope falls back to an
                        // empty GroupMemberList().
                        val item = registered.body?.let { try { GroupMemberList.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: GroupMemberList(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Gom o ues:pssrreberGnpteeM") + item)
                        }
                    } else {
                        // Failure logging appends the whole gateway result, not the decoded
                        // payload.
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Gom o ues:pssrreberGnpteeM") + registered)
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // The handler cancels only the job created by this call.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Gom clGewneMaeusebapcrrte ds"))
                job.cancel(null)
            }
        }
        // Emits once on success.
        emit(response)
    }

    /**
     * Sends a GroupTargetUids and yields one envelope holding EmptyReply.
     */
    override fun postNotice(
        request: GroupTargetUids,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<EmptyReply>> = flow {
        // The continuation resumes from the gateway callback, not from this block.
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyReply>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Ksetire  eUse:uqdkrc") + request)
                // GroupTargetUids.ADAPTER and EmptyReply.ADAPTER are registered, but only while
                // debugging is on.
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrKst.eokGUpahucri"),
                    GroupTargetUids.ADAPTER,
                    EmptyReply.ADAPTER,
                )
            }
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // The constructor's relayUrl and authToken are passed on every call.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrKst.eokGUpahucri"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // The body is decoded with EmptyReply.ADAPTER, and a decode exception is
                        // routed to the collector through resumeWithException.
                        val item = registered.body?.let { try { EmptyReply.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // A null item becomes a new EmptyReply() in the envelope.
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: EmptyReply(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Ksesc nks riorep:Ue") + item)
                        }
                    } else {
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Ksesc nks riorep:Ue") + registered)
                        // The NetException keeps the raw body bytes, since no decoding is
                        // attempted on failure.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // Cancellation logs a warning and cancels the job with a null cause.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Ksande lUciweskecc ar"))
                job.cancel(null)
            }
        }
        // Emits once.
        emit(response)
    }

    /**
     * Sends a GroupInfo2 and yields one envelope holding EmptyResponse.
     */
    override fun transferGroup(
        request: GroupInfo2,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<EmptyResponse>> = flow {
        // Suspends until the callback resumes the continuation or the collector is cancelled.
        val response = suspendCancellableCoroutine<MessageEnvelope<EmptyResponse>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Uep e:tIeeanupusGrdqo drotf") + request)
                // GroupInfo2.ADAPTER and EmptyResponse.ADAPTER are registered under groupId.
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrUephuaua.ropIoopfGtnGdt"),
                    GroupInfo2.ADAPTER,
                    EmptyResponse.ADAPTER,
                )
            }
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // A null target sends to defaultTarget.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrUephuaua.ropIoopfGtnGdt"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // The body is decoded with EmptyResponse.ADAPTER, and a null body yields
                        // null here.
                        val item = registered.body?.let { try { EmptyResponse.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        // For a null body, the payload falls back to EmptyResponse().
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: EmptyResponse(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Uep o Gns:rostrpIefanpdueo") + item)
                        }
                    } else {
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Uep o Gns:rostrpIefanpdueo") + registered)
                        // receivedAt is carried into the NetException, but sentAt is not.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // Cancellation cancels this call's job.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("Uep clauwnpoaeGoeIarcftdn ds"))
                job.cancel(null)
            }
        }
        // Emits once.
        emit(response)
    }

    /**
     * Sends a GroupIdsMessage and yields one envelope holding BizGroupInfoList, the last of the
     * ten methods that share this pattern.
     */
    override fun performAction(
        request: GroupIdsMessage,
        targetType: Int,
        target: Address?,
        requestId: Long?,
        options: RequestOptions?,
        signature: String?,
    ): Flow<MessageEnvelope<BizGroupInfoList>> = flow {
        // The suspended value type matches the Flow's element type,
        // MessageEnvelope<BizGroupInfoList>.
        val response = suspendCancellableCoroutine<MessageEnvelope<BizGroupInfoList>> { continuation ->
            if (Constants2.debugEnabled) {
                Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("BGzp e:hGnqdeoretIscf rtutueaioB") + request)
                // GroupIdsMessage.ADAPTER and BizGroupInfoList.ADAPTER are registered only while
                // debugging is on.
                AdapterRegistry.register(
                    groupId,
                    StringDecoder.decode("CrBGzphuciItaBnoeupGatGohtro.f"),
                    GroupIdsMessage.ADAPTER,
                    BizGroupInfoList.ADAPTER,
                )
            }
            val recordFactory = ChatUtils.getJointService(Gateway::class.java)
            // The encoded GroupIdsMessage bytes are sent with the operation string that was
            // registered above.
            val job = recordFactory.createRecord(
                relayUrl,
                authToken,
                target ?: defaultTarget,
                groupId,
                StringDecoder.decode("CrBGzphuciItaBnoeupGatGohtro.f"),
                targetType,
                request.encode(),
                timeoutMs = requestId,
                options = options,
                traceId = signature,
                callback = callback@{ registered ->
                    if (registered.isSuccess()) {
                        // For example, a successful result with a body that decodes becomes the
                        // payload, a null body gives BizGroupInfoList(), and an undecodable body
                        // ends the flow with the decode exception.
                        val item = registered.body?.let { try { BizGroupInfoList.ADAPTER.decode(it) } catch (e: Exception) { continuation.resumeWithException(e); return@callback } }
                        continuation.resume(
                            MessageEnvelope(
                                payload = item ?: BizGroupInfoList(),
                                headers = registered.headers,
                                sentAt = registered.sentAt,
                                receivedAt = registered.receivedAt,
                            ),
                        )

                        if (Constants2.debugEnabled) {
                            Log2.info(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("BGzp o erfpaBIstGr:onteieonshuc") + item)
                        }
                    } else {
                        Log2.error(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("BGzp o erfpaBIstGr:onteieonshuc") + registered)
                        // Non-success results are wrapped in a NetException and handed to
                        // ErrorDispatcher.
                        ErrorDispatcher.resumeWithError(
                            NetException(
                                registered.statusCode,
                                registered.statusMessage,
                                registered.contentLength,
                                registered.contentType,
                                registered.headers,
                                registered.body,
                                registered.receivedAt,
                            ),
                            continuation,
                        )
                    }
                },
            )
            // If the collector is cancelled during the wait, the gateway job is cancelled and a
            // later callback's resume is ignored.
            continuation.invokeOnCancellation {
                Log2.warn(StringDecoder.decode("CrapuhGot"), StringDecoder.decode("BGzp clciIactGfaarweBshndoteneu o"))
                job.cancel(null)
            }
        }
        // Emits the single envelope, after which the flow completes.
        emit(response)
    }
}
