/*
 * Waits for a given amount of a TimeUnit and then runs a two-argument suspending action with the
 * coroutine scope, skipping the action if the scope is no longer active by then. create copies the
 * unit, amount and action into a new instance that holds the scope, and invoke starts that copy's
 * invokeSuspend. The label steps through three states: 0 starts the delay, 1 resumes after the
 * delay, and 2 resumes after the action suspended.
 */
package app.coroutine3;

import app.util3.AppUtils;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedAction extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final TimeUnit unit;
    public final long delayAmount;
    public final Function2 action;
    public int label;
    private Object savedScope;

    public DelayedAction(TimeUnit unit, long delayAmount, Function2 action, Continuation completion) {
        super(2, completion);
        this.unit = unit;
        this.delayAmount = delayAmount;
        this.action = action;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        DelayedAction result = new DelayedAction(unit, delayAmount, action, completion);
        result.savedScope = value;
        return (Continuation<Unit>) (Continuation) result;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DelayedAction) (Object) create(value, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineScope scope;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                scope = (CoroutineScope) savedScope;

                // Converts with TimeUnit rules, so 3 SECONDS becomes 3000, and a conversion that
                // would overflow saturates at Long.MAX_VALUE.
                long millis = unit.toMillis(delayAmount);
                // Keeps the scope in the field across the suspension so that case 1 can read it
                // back.
                this.savedScope = scope;
                this.label = 1;
                if (DelayKt.delay(millis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                scope = (CoroutineScope) savedScope;
                ResultKt.throwOnFailure(result);
                break;
            // Reached only after the action suspended, so its result is not used and nothing else
            // runs.
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // After the delay, runs the action only while the scope is still active
        if (CoroutineScopeKt.isActive(scope)) {
            // Clears the stored scope before the action runs, since no later state reads it.
            this.savedScope = null;
            this.label = 2;
            if (action.invoke(scope, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
