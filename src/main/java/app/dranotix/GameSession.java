/*
 * Coroutine that keeps a StateButtonView's visibility in step with its enabledFlow for as long as
 * its scope lives. It is written as a suspend state machine: label 0 starts collecting with a new
 * Callback2 per value, and label 1 is the resume after collection ends. collectLatest cancels the
 * handling of an earlier value when a newer one arrives, so only the most recent flag ends up
 * applied.
 */
package app.dranotix;

import app.util3.StringCodec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class GameSession extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final StateButtonView view;

    public GameSession(StateButtonView stateButtonView, Continuation<? super GameSession> continuation) {
        super(2, (Continuation) continuation);
        this.view = stateButtonView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameSession(this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameSession) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 means a resume in an impossible state, so the call
                // fails at once.
                throw new IllegalStateException(StringCodec.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            StateButtonView stateButtonView = this.view;
            Flow flow = stateButtonView.enabledFlow;
            Callback2 callback2 = new Callback2(stateButtonView, null);
            // label is set before the call so that, if collection suspends, the next invokeSuspend
            // takes the resume branch instead of starting a second collection.
            this.label = 1;
            if (FlowKt.collectLatest(flow, callback2, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
