/*
 * Implements a Task2 whose value arrives only after a five-second coroutine delay. isEnabled
 * always answers true, and fetchValue suspends on kotlinx delay, then logs and returns
 * Constants2.EMPTY_VALUE. createdAt is stamped once in the constructor. Both log and fetchValue
 * build their log tag through Task2.TaskTags.tagFor, so the tag follows getName.
 */
package app.config13;

import app.common2.Constants2;
import app.common2.TagLogger;
import app.diagnostics2.Task2;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.DelayKt;


public final class DelayedTask implements Task2 {
    /**
     * Wall-clock milliseconds taken at construction, returned unchanged by getCreatedAt.
     */
    public final long createdAt;
    public final String name = AppUtils.unscramble("LTctsolea");

    public DelayedTask() {
        this.createdAt = System.currentTimeMillis();
    }

    @Override // app.diagnostics2.Task2
    public final boolean isEnabled() {
        return true;
    }

    @Override // app.diagnostics2.Task2
    public final long getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Works as a suspend function: it returns either the String result or COROUTINE_SUSPENDED, and
     * when suspended it is later re-entered through FetchValueContinuation.
     */
    @Override // app.diagnostics2.Task2
    public final Object fetchValue(Continuation<? super String> continuation) {
        // Suspension state of this call: the resumed result, the state label and this task
        final class FetchValueContinuation extends ContinuationImpl {
            public Object result;
            /**
             * 0 means not started and 1 means waiting on the delay; the sign bit marks a re-entry
             * coming from invokeSuspend.
             */
            public int label;
            public DelayedTask task;

            public FetchValueContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells fetchValue that this continuation is its own resumed
                // state, not a caller's continuation to wrap.
                label |= Integer.MIN_VALUE;
                return DelayedTask.this.fetchValue(this);
            }
        }
        FetchValueContinuation state;
        resumed: {
            // The state is reused only when the sign bit is set, and clearing it restores the
            // plain label, e.g. 1 | MIN_VALUE becomes 1; otherwise the caller's continuation is
            // wrapped in fresh state.
            if ((Object) continuation instanceof FetchValueContinuation) {
                state = (FetchValueContinuation) (Object) continuation;
                int i = state.label;
                if ((i & Integer.MIN_VALUE) != 0) {
                    state.label = i - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            state = new FetchValueContinuation(continuation);
        }
        Object obj = state.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        DelayedTask delayedTask;
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 exist, so any other value means the state machine was
                // resumed wrongly.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            delayedTask = state.task;
            // Rethrows if the delay ended in failure, such as cancellation, so nothing is logged
            // or returned in that case.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            state.task = this;
            // The label is moved to 1 before calling delay so that a later resume continues after
            // the wait instead of starting over.
            state.label = 1;
            // If delay suspends, the marker goes back to the caller and the 5000 ms wait finishes
            // through invokeSuspend; if it completes at once, execution continues in this same
            // call.
            if (DelayKt.delay(5000L, state) == coroutineSingletons) {
                return coroutineSingletons;
            }
            delayedTask = this;
        }
        String str = Constants2.EMPTY_VALUE;
        TagLogger logTag = TagLogger.INSTANCE;
        TagLogger.logDebug(Task2.TaskTags.tagFor(delayedTask), AppUtils.unscramble("TaeaDtt s:") + str);
        return str;
    }

    @Override // app.diagnostics2.Task2
    public final String getName() {
        return this.name;
    }

    @Override // app.diagnostics2.Task2
    public final void log() {
        TagLogger logTag = TagLogger.INSTANCE;
        TagLogger.logDebug(Task2.TaskTags.tagFor(this), AppUtils.unscramble("int i") + this.name);
    }
}
