/*
 * Coroutine body that handles one received binary frame: the bytes are decoded as UTF-8, logged,
 * parsed with Gson into a ResponseInfo and routed on its message type field. Of the three types
 * checked, only one is forwarded, to RequestDispatcher.onResponse, which completes the waiting
 * request. A frame with no type is ignored.
 */
package app.websocket;

import app.download.DownloadHelper2;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.websocket.data.ResponseInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okio.ByteString;

public final class IncomingMessageHandler extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RequestDispatcher dispatcher;
    public final ByteString payload;

    public IncomingMessageHandler(RequestDispatcher requestDispatcher, ByteString byteString, Continuation<? super IncomingMessageHandler> continuation) {
        super(2, (Continuation) continuation);
        this.dispatcher = requestDispatcher;
        this.payload = byteString;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IncomingMessageHandler(this.dispatcher, this.payload, (Continuation) continuation);
    }

    @Override 
    public final Object invoke( CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((IncomingMessageHandler) (Object) create( coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend( Object result) {
        ResultKt.throwOnFailure(result);
        RequestDispatcher requestDispatcher = this.dispatcher;
        String text = this.payload.utf8();
        DownloadHelper2.logDebug(AppUtils.unscramble("rnaee s dop ast") + text);
        // Any exception, from malformed JSON or from the dispatcher, is caught and logged, so one
        // bad frame does not fail the coroutine.
        try {
            ResponseInfo jsonObject = JsonUtil.gson.fromJson(text, ResponseInfo.class);
            String mt = jsonObject.getMt();
            if (mt != null) {
                int iHashCode = mt.hashCode();
                // hashCode narrows the choice and equals then confirms it, so a different string
                // sharing a hash falls through without effect.
                if (iHashCode != 81022) {
                    if (iHashCode != 2467610) {
                        if (iHashCode == 2511824 && mt.equals(AppUtils.unscramble("RESP"))) {
                            // The dispatcher matches this response to its pending request by
                            // sequence number.
                            requestDispatcher.onResponse(jsonObject);
                        }
                    } else {
                        mt.equals(AppUtils.unscramble("PUSH"));
                    }
                } else if (mt.equals(AppUtils.unscramble("RQE"))) {
                    jsonObject.getSeq();
                }
            }
        } catch (Exception e) {
            DownloadHelper2.logDebug("Unable to handle incoming frame: " + e);
        }
        return Unit.INSTANCE;
    }
}
