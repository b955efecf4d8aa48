/*
 * Asks the installed-app scanner whether its check found a match and, when the answer is true,
 * builds an analytics event and flushes it through the default logger. invokeSuspend is a
 * two-state machine. At label 0 it starts checkFound, which may suspend. At label 1 it resumes
 * with the value that checkFound produced. create builds a fresh instance tied to the completion
 * continuation, and invoke runs that instance with Unit.
 */
package app.live.ui6;

import app.util3.AppUtils;

import app.analytics2.EventBuilder;
import app.torraren.reward.InstalledAppScanner;
import app.log.Logs;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AfterCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * State of the machine. It is 0 before the check starts and 1 once the check has been started;
     * any other value reaches the default branch and throws.
     */
    public int label;

    // Not meant to be called; always fails.
    public AfterCheckCoroutine() {
        super(0);
        throw null;
    }

    /**
     * The first argument is the lambda arity handed to SuspendLambda; create always passes 2, for
     * the scope and the continuation.
     */
    public AfterCheckCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> node) {
        Continuation<?> next = node;
        // The value argument is ignored, and each invocation gets its own instance, so every run
        // starts again at label 0.
        AfterCheckCoroutine coroutine = new AfterCheckCoroutine(2, next);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((AfterCheckCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons phase = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);

                InstalledAppScanner scanner = InstalledAppScanner.instance;
                // The label is set before the call so that, if checkFound suspends, resumption
                // enters case 1 carrying the check's result.
                label = 1;
                result = scanner.checkFound(this);
                if (result == phase) {
                    return phase;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Both the direct-return path and the resumed path arrive here, with result holding the
        // Boolean from checkFound.
        boolean hit = (Boolean) result;
        if (hit) {
            EventBuilder builder = new EventBuilder(AppUtils.unscramble("o_treredcare"));
            Logs.Defaults.flush(builder, false, 3);
        }
        return Unit.INSTANCE;
    }

}
