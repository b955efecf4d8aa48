/*
 * Sends requests through a socket client and matches replies by sequence number. sendWithRetry
 * calls sendOnce, which launches a ConnectRequest on the client's scope and awaits it for at most
 * 5000 ms, and resends while the reply is missing or a client rejection. Replies arriving through
 * onResponse remove their pendingRequests entry by seq and notify the entry's tag. sendWithRetry
 * removes the entry itself when it gives up without any reply.
 */
package app.websocket;

import app.download.DownloadHelper2;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.websocket.data.RequestParam;
import com.normetra.app.live.lib_commons.websocket.data.ResponseInfo;
import com.normetra.app.live.lib_commons.websocket.data.WsErrorCode;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.TimeoutKt;

public final class RequestDispatcher {
    public final SocketClient client;
    /**
     * Keyed by request seq and read as RequestEntry; concurrent because onResponse and
     * sendWithRetry can both remove entries.
     */
    public final ConcurrentHashMap pendingRequests;

    public RequestDispatcher(SocketClient2 socketClient2) {
        this.client = socketClient2;
        this.pendingRequests = new ConcurrentHashMap();
    }

    /* Suspension state of sendWithRetry: keeps the request and the dispatcher across resumes. */
    public final class SendContinuation extends ContinuationImpl {
        public RequestParam param;
        public Object result;
        public int label;
        public RequestDispatcher dispatcher;

        public SendContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            label |= Integer.MIN_VALUE;
            return RequestDispatcher.this.sendWithRetry(null, this);
        }
    }

    public final  Object sendWithRetry( RequestParam requestParam, Continuation<? super ResponseInfo> continuation) {
        SendContinuation frame;
        // A SendContinuation with the sign bit set is this method's own frame being resumed;
        // anything else is the caller's continuation and gets a new frame.
        if ((Object) continuation instanceof SendContinuation) {
            frame = (SendContinuation) (Object) continuation;
            if ((frame.label & Integer.MIN_VALUE) != 0) {
                frame.label -= Integer.MIN_VALUE;
            } else {
                frame = new SendContinuation(continuation);
            }
        } else {
            frame = new SendContinuation(continuation);
        }
        Object result = frame.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RequestDispatcher dispatcher;
        ResponseInfo response = null;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                DownloadHelper2.logDebug(AppUtils.unscramble("srsde  uqtnee") + requestParam.getSeq());
                // Dispatcher and request are saved in the frame because the resume path reads them
                // back from it; SendContinuation resumes with a null request parameter.
                frame.dispatcher = this;
                frame.param = requestParam;
                frame.label = 1;
                result = sendOnce(requestParam, 0L, frame);
                if (result != suspended) {
                    dispatcher = this;
                    response = (ResponseInfo) result;
                    break;
                } else {
                    return suspended;
                }
            case 1:
                requestParam = frame.param;
                dispatcher = frame.dispatcher;
                ResultKt.throwOnFailure(result);
                response = (ResponseInfo) result;
                break;
            case 2:
                requestParam = frame.param;
                dispatcher = frame.dispatcher;
                ResultKt.throwOnFailure(result);
                response = (ResponseInfo) result;
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Retries up to three times on timeout or client rejection, waiting a second before each resend.
        while (true) {
            // A non-null reply whose status is not the ClientReject code ends the loop, and that
            // includes other error statuses.
            if (response != null && response.getStatus() != WsErrorCode.ClientReject.getCode()) {
                break;
            }
            // retryCount lives on the request, so counts from earlier sends carry over. Example:
            // starting at 0 with every try timing out, there are four sends in all, the first with
            // delay 0 and the next three with 1000 ms.
            if (requestParam.getRetryCount() >= 3) {
                break;
            }
            DownloadHelper2.logInfo(AppUtils.unscramble("r etqeuy tresr") + requestParam.getRetryCount() + AppUtils.unscramble(", ") + requestParam);
            requestParam.setRetryCount(requestParam.getRetryCount() + 1);
            frame.dispatcher = dispatcher;
            frame.param = requestParam;
            frame.label = 2;
            Object sent = dispatcher.sendOnce(requestParam, 1000L, frame);
            if (sent != suspended) {
                response = (ResponseInfo) sent;
            } else {
                return suspended;
            }
        }
        // A null result means every try timed out, so the entry is dropped here; a final rejection
        // reply is returned as it is.
        if (response == null) {
            dispatcher.pendingRequests.remove(requestParam.getSeq());
        }
        return response;
    }

    public final  Object sendOnce( RequestParam requestParam, long delayMs,  SendContinuation continuation) {
        // The ConnectRequest is started before the timeout begins and belongs to the client's
        // scope, so the timeout cancels only the ResponseAwaiter's wait and yields null.
        return TimeoutKt.withTimeoutOrNull(5000L, new ResponseAwaiter(BuildersKt.async( client.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectRequest( delayMs, this, requestParam,null)),null),continuation);
    }

    public final  void onResponse( ResponseInfo result) {
        RequestEntry requestEntry;
        String seq = result.getSeq();
        // A reply without seq matches no entry, so no listener hears of it.
        if (seq != null) {
            ConcurrentHashMap pendingRequests = this.pendingRequests;
            pendingRequests.get(seq);
            requestEntry = (RequestEntry) pendingRequests.remove(seq);
        } else {
            requestEntry = null;
        }
        // Status 1 counts as success; any other status is passed to onFail with its code.
        if (result.getStatus() == 1) {
            if (requestEntry != null && requestEntry.tag != null) {
                requestEntry.tag.onResponse(result);
            }
        } else if (requestEntry != null && requestEntry.tag != null) {
            requestEntry.tag.onFail(result.getStatus(), AppUtils.unscramble("fail"));
        }
    }
}
