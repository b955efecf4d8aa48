/*
 * Connects the fragment's event flow to the chat list in one coroutine. Each event first runs
 * MessageListUpdater through onEach, which adds it to the adapter. The stream is then sampled, so
 * only the latest value per window reaches AutoScrollCollector, which does the scrolling. The
 * label field drives a two-state resume switch, and the coroutine stays suspended in collect until
 * the flow ends or the coroutine is cancelled.
 */
package app.live.ui5;

import app.util3.AppUtils;
import app.support.CommonHelpers;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// Collects the fragment's event flow, sampled every 50 ms (200 ms for interviewees), and auto-scrolls the list.
public final class MessageListObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveRoomChatFragment fragment;
    public MessageListObserver(LiveRoomChatFragment fragment, Continuation<? super MessageListObserver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance so the label is never shared between runs; the scope
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new MessageListObserver(fragment, (Continuation) continuation);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new frame and starts it at label 0 with Unit as the initial result.
        return ((MessageListObserver) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                LiveRoomChatFragment frag = fragment;
                Flow eventFlow = frag.eventFlow;
                MessageListUpdater updater = new MessageListUpdater(frag, null);
                // onEach sits before sample, so the adapter receives every message, including
                // those that sample drops; only scrolling is rate-limited.
                Flow onEach = FlowKt.onEach(eventFlow, updater);
                boolean interviewee = CommonHelpers.isInterviewee();
                // Example: 10 messages arriving within one 50 ms window are all added to the
                // adapter, but at most one scroll is triggered for that window. Interviewee mode
                // widens the window to 200 ms.
                long sampleTime = interviewee ? 200L : 50L;
                Flow sampled = FlowKt.sample(onEach, sampleTime);
                AutoScrollCollector collector = new AutoScrollCollector(frag);
                // The label is set before collect, so if collect suspends, the later resume enters
                // case 1.
                this.label = 1;
                if (sampled.collect(collector, this) == singletons) {
                    return singletons;
                }
                break;
            case 1:
                // Resumed after collect finishes: a failure from the flow is rethrown here;
                // otherwise the coroutine completes with Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any label other than 0 or 1 is rejected with IllegalStateException.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
