/*
 * Emits a countdown into a FlowCollector as a resumable coroutine: start, start - 1, down to 0,
 * suspending on delay(1000) after each value. The fields carry its state across suspensions:
 * predicate holds the collector, functionLen the current count, and label the next resume point.
 * create makes a fresh copy with the same start, bound to a collector, and invoke runs that copy
 * at once. Each collection therefore counts from its own copy.
 */
package app.util3;

import kotlinx.coroutines.flow.FlowCollector;

public final class CountdownFlow extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object predicate;
    public final int start;

    public int label;

    /**
     * Count saved before each suspension so invokeSuspend can restore it on resume.
     */
    public int functionLen;
    public CountdownFlow(int i, kotlin.coroutines.Continuation<? super CountdownFlow> c) {
        super(2, (kotlin.coroutines.Continuation) c);
        this.start = i;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> c) {
        CountdownFlow copy = new CountdownFlow(this.start, (kotlin.coroutines.Continuation) c);
        copy.predicate = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CountdownFlow) (Object) create((FlowCollector) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first run, 1 resumes after emit, 2 resumes after the delay; any other
        // value throws.
        int lab = this.label;
        FlowCollector fc;
        int start;
        switch (lab) {
            case 0:
                kotlin.ResultKt.throwOnFailure(arg);
                fc = (FlowCollector) this.predicate;
                start = this.start;
                break;
            // The emit has resumed, but the one-second delay for that value still has to run
            // before the count drops.
            case 1:
                fc = (FlowCollector) this.predicate;
                start = this.functionLen;
                kotlin.ResultKt.throwOnFailure(arg);
                this.predicate = fc;
                this.functionLen = start;
                this.label = 2;
                if (kotlinx.coroutines.DelayKt.delay(1000L, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                start--;
                break;
            case 2:
                fc = (FlowCollector) this.predicate;
                start = this.functionLen;
                kotlin.ResultKt.throwOnFailure(arg);
                start--;
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Emits start, start - 1, ..., 0 with a one-second pause after each value.
        while (start > -1) {
            this.predicate = fc;
            this.functionLen = start;
            this.label = 1;
            if (fc.emit(Integer.valueOf(start), this) == coroutine_suspended) {
                return coroutine_suspended;
            }
            this.predicate = fc;
            this.functionLen = start;
            this.label = 2;
            if (kotlinx.coroutines.DelayKt.delay(1000L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
            start--;
        }
        // Reached once the count passes below 0. With start 2 the collector gets 2, 1, 0 and the
        // flow ends after the third delay; a negative start emits nothing.
        return kotlin.Unit.INSTANCE;
    }
}
