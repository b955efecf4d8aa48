/*
 * Times one call down the interceptor chain and works out how far the server clock is from the
 * local clock. dispatch is a resumable state machine over ClockOffsetContinuation: step 0 records
 * the local start time and invokes the chain, and step 1 resumes there after a suspension. The
 * response's sentAt is shifted by half the round trip and compared with local time. The difference
 * is logged and stored in the shared IdCounter.INSTANCE.
 */
package app.chat4;

import app.chat.protocol.Log2;
import app.json5.IdCounter;
import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.model5.RpcResponse;
import app.request.InterceptorChain;
import app.share.util.Formatter;
import app.util3.AppUtils;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClockOffsetInterceptor implements Dispatcher {
    @Override
    public final Object dispatch(InterceptorChain chain, Continuation continuation) {
        ClockOffsetContinuation cont;
        if (continuation instanceof ClockOffsetContinuation) {
            cont = (ClockOffsetContinuation) continuation;
            // A continuation of this type with the sign bit set is a resume, and clearing the bit
            // leaves the saved step. Any other continuation belongs to the caller, so a fresh
            // state holder wraps it.
            if ((cont.state & Integer.MIN_VALUE) != 0) {
                cont.state -= Integer.MIN_VALUE;
            } else {
                cont = new ClockOffsetContinuation(this, continuation);
            }
        } else {
            cont = new ClockOffsetContinuation(this, continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        long requestStart;
        switch (cont.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                long currentTimeMillis = System.currentTimeMillis();
                RpcFrame rpcFrame = chain.config;
                // The start time must be in the continuation before invoke, because if the chain
                // suspends, this frame is gone and step 1 reads the time back from there.
                cont.startTime = currentTimeMillis;
                cont.state = 1;
                Object invoke = chain.invoke(rpcFrame, cont);
                // COROUTINE_SUSPENDED is passed straight up; the response arrives later through
                // invokeSuspend.
                if (invoke == coroutineSingletons) {
                    return coroutineSingletons;
                }
                requestStart = currentTimeMillis;
                obj = invoke;
                break;
            case 1:
                requestStart = cont.startTime;
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        RpcResponse response = (RpcResponse) obj;
        long responseTime = System.currentTimeMillis();
        // Example: a request sent at local 10000 and answered at 10200 has a round trip of 200.
        // With a server sentAt of 10450 the estimate is 10550, and the stored offset is +350. The
        // division is integer, so an odd trip of 201 adds 100.
        long roundTrip = responseTime - requestStart;
        // Estimated server time now: the server's send time plus half the round trip.
        long sentAt = (roundTrip / 2) + response.sentAt;
        String timingTag = AppUtils.unscramble("SrIcrTtteeeeonvpermri");
        StringBuilder timingBuilder = new StringBuilder();
        timingBuilder.append(AppUtils.unscramble("ueridsTav=epr :eetm"));
        Formatter.appendWithSuffix(timingBuilder, response.sentAt, " Cmtngo=uemsnii");
        Log2.debug(timingTag, timingBuilder.append(roundTrip).toString());
        AtomicLong atomicLong = IdCounter.INSTANCE;
        long localTime = responseTime;
        // A non-positive estimate is only logged; the offset is still computed and stored below.
        if (sentAt <= 0) {
            String errorTag = AppUtils.unscramble("SrHrTlvoeeemdrie");
            StringBuilder errorBuilder = new StringBuilder();
            adv.ListAppender.append("ueostrpr=rat de: ", errorBuilder, sentAt, ",aec=Tollm i");
            Log2.error(errorTag, errorBuilder.append(localTime).toString());
        }
        long offset = sentAt - localTime;
        String offsetTag = AppUtils.unscramble("SrHrTlvoeeemdrie");
        StringBuilder offsetBuilder = new StringBuilder();
        adv.ListAppender.append("ueridsTav=epr :eetm", offsetBuilder, sentAt, " l=Toemlaic");
        Formatter.appendWithSuffix(offsetBuilder, localTime, " =dffi");
        Log2.debug(offsetTag, offsetBuilder.append(offset).toString());
        // This overwrites any earlier offset, so the last completed call wins.
        IdCounter.INSTANCE.set(offset);
        return response;
    }
}
