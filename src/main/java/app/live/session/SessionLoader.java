/*
 * Kotlin suspend lambda, written as a state machine, that looks up the SessionHandle for a key in
 * SessionRegistry and awaits its load with the captured forceRefresh flag. create copies the
 * captured key and flag into a new instance for each run. invoke builds such an instance and
 * starts it with Unit, and invokeSuspend moves forward according to label.
 */
package app.live.session;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SessionLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * label is 0 before the load call and 1 after it has been issued; any other value reaches the
     * default branch and throws.
     */
    public int label;
    public final String $sessionKey;
    public final boolean $forceRefresh;

    public SessionLoader(String sessionKey, boolean forceRefresh, Continuation<? super SessionLoader> completion) {
        super(2, (Continuation) completion);
        this.$sessionKey = sessionKey;
        this.$forceRefresh = forceRefresh;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation)
                new SessionLoader($sessionKey, $forceRefresh, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionLoader)
                (Object)
                        create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SessionLoader i = this;
        switch (i.label) {
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            case 0:
                ResultKt.throwOnFailure($result);
                SessionHandle handle = SessionRegistry.sessionFor($sessionKey);
                // label is set to 1 before load is called, so if load suspends, resuming this
                // continuation enters case 1 instead of looking up and loading again.
                i.label = 1;
                // load receives this object as its continuation. Returning the suspended marker
                // tells the caller that the result will arrive later through resumption.
                if (handle.load($forceRefresh, i) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, the outcome of load arrives in $result. A failure is rethrown here,
                // and a success ends the lambda with Unit.
                ResultKt.throwOnFailure($result);
                break;
        }
        return Unit.INSTANCE;
    }
}
