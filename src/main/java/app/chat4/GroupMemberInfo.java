package app.chat4;

import app.model5.Address;
import app.model5.Dispatcher;
import app.model5.RpcFrame;
import app.model5.RpcResponse;
import app.request.InterceptorChain;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The RPC step that RpcService lists after ClockOffsetInterceptor: it hands each request on
 * unchanged and keeps running figures of the calls in {@link Stats}, per kind of route. A
 * persistent call counts as in flight from the request until its response (IncrementCounterLambda);
 * every answered call adds its start time (when its request went out) and status to the figures
 * (RecordSampleLambda). The
 * updates run one at a time on their own scope, so the lists need no lock.
 */
public final class GroupMemberInfo implements Dispatcher {

    /** The figures of both kinds of route: the last five start times, their average and the streak of 100002 answers. */
    public static final class Stats {
        public final AtomicInteger persistentInFlight = new AtomicInteger();
        public final List<Long> persistentTimes = new ArrayList<>();
        public final AtomicLong persistentAverage = new AtomicLong();
        public final AtomicInteger persistentStreak = new AtomicInteger();
        public final List<Long> inconstantTimes = new ArrayList<>();
        public final AtomicLong inconstantAverage = new AtomicLong();
        public final AtomicInteger inconstantStreak = new AtomicInteger();
    }

    public final Stats stats = new Stats();

    public final CoroutineScope statsScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().limitedParallelism(1));

    @Override
    public final Object dispatch(InterceptorChain chain, Continuation continuation) {
        return load(chain, continuation);
    }

    /**
     * Hands the request on and records it: state 0 starts the call, state 1 resumes with its
     * response (the continuation then carries the target and frame, and target is null).
     */
    public final Object load(Dispatcher.DispatchTarget target, Continuation continuation) {
        CacheContinuation cont;
        if (continuation instanceof CacheContinuation && (((CacheContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            cont = (CacheContinuation) continuation;
            cont.state -= Integer.MIN_VALUE;
        } else {
            cont = new CacheContinuation(this, continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RpcFrame frame;
        switch (cont.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                frame = ((InterceptorChain) target).config;
                if (frame.callType == Address.PERSISTENT) {
                    BuildersKt.launch(statsScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IncrementCounterLambda(stats, null));
                }
                cont.owner = this;
                cont.request = target;
                cont.data = frame;
                cont.state = 1;
                obj = target.invoke(frame, cont);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                frame = cont.data;
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        RpcResponse response = (RpcResponse) obj;
        cont.response = response;
        BuildersKt.launch(statsScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordSampleLambda(frame, stats, response.sentAt, response, null));
        return response;
    }
}
