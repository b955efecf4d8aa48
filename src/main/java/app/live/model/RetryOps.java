/*
 * Retries a suspending block that yields Result2, written as a hand-built coroutine state machine.
 * retry is both the entry point and the resume target. RetryContinuation keeps the block, delay,
 * attempt index and last index across suspensions, and its label records where to resume. Each
 * non-final attempt either returns on Success or waits delayMillis and loops.
 */
package app.live.model;

import app.util3.AppUtils;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DelayKt;

public final class RetryOps {

    /**
     * Suspending retry: runs {@code block} up to {@code times} times, waiting {@code delayMillis}
     * between attempts, and stops early on a {@link Success}. The last attempt's result is returned as is.
     */
    public static final <T> Object retry(int times, long delayMillis,
            Function1<? super kotlin.coroutines.Continuation<? super Result2<? extends T>>, ? extends Object> block,
            kotlin.coroutines.Continuation<? super Result2<? extends T>> continuation) {
        // Holds the loop's locals while suspended. invokeSuspend stores the resumed value, sets
        // the high label bit and re-enters retry, whose other arguments are then ignored.
        final class RetryContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            public Function1 block;
            public int lastAttempt;
            public int label;
            public int attempt;
            public Object result;
            public long delayMillis;

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= 0x80000000;
                return RetryOps.retry(0, 0L, null, this);
            }

            /**
             * This constructor always throws; instances come from the completion constructor.
             */
            public RetryContinuation() {
                super(null);
                if (true) {
                    throw null;
                }
            }

            public RetryContinuation(kotlin.coroutines.Continuation completion) {
                super(completion);
            }
        }
        RetryContinuation cont;
        resume: {
            // A continuation is reused only when it is a RetryContinuation with the high bit set,
            // which means retry is being resumed; the bit is cleared to recover the stored label.
            // Any other continuation belongs to a new call's caller and is wrapped in a fresh
            // state object.
            if ((Object) continuation instanceof RetryContinuation) {
                cont = (RetryContinuation) (Object) continuation;
                int pendingLabel = cont.label;
                if ((pendingLabel & 0x80000000) != 0) {
                    cont.label = pendingLabel - Integer.MIN_VALUE;
                    break resume;
                }
            }
            cont = new RetryContinuation(continuation);
        }
        Object result = cont.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = cont.label;
        int lastAttempt;
        int attempt;
        Result2 outcome;
        // Resume point: 1 = after an attempt, 2 = after the delay, 3 = after the last attempt.
        if (label != 0) {
            int savedAttempt;
            Function1 savedBlock;
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    // Label 3 means the final attempt suspended, so its resumed value is the
                    // answer.
                    ResultKt.throwOnFailure(result);
                    return result;
                }
                savedAttempt = cont.attempt;
                lastAttempt = cont.lastAttempt;
                delayMillis = cont.delayMillis;
                savedBlock = cont.block;
                ResultKt.throwOnFailure(result);
            } else {
                savedAttempt = cont.attempt;
                lastAttempt = cont.lastAttempt;
                delayMillis = cont.delayMillis;
                savedBlock = cont.block;
                ResultKt.throwOnFailure(result);
                // Resumed from a non-final attempt. A Success ends the call; anything else saves
                // state and delays before the next attempt.
                outcome = (Result2) result;
                if (outcome instanceof Success) {
                    return outcome;
                }
                cont.block = savedBlock;
                cont.delayMillis = delayMillis;
                cont.lastAttempt = lastAttempt;
                cont.attempt = savedAttempt;
                cont.label = 2;
                if (DelayKt.delay(delayMillis, cont) == suspended) {
                    return suspended;
                }
            }
            // After the delay the attempt counter advances and the loop below continues.
            attempt = savedAttempt + 1;
            block = savedBlock;
        } else {
            ResultKt.throwOnFailure(result);
            // times must be at least 1, otherwise IllegalArgumentException is thrown.
            if (times <= 0) {
                String message = AppUtils.unscramble("t   sbis0te> muem");
                throw new IllegalArgumentException(message.toString());
            }
            // Example: times = 3 gives lastAttempt 2. Attempts 0 and 1 run in the loop, with a
            // delay after each non-Success, and attempt 2 runs as the final one.
            lastAttempt = times - 1;
            attempt = 0;
        }
        while (true) {
            if (attempt >= lastAttempt) {
                // State is stored before every block call, since block may suspend and resume
                // through cont. The final call clears block and uses label 3.
                cont.block = null;
                cont.label = 3;
                result = ((Function1) block).invoke(cont);
                if (result == suspended) {
                    return suspended;
                }
                return result;
            }
            // Label 1 sends a suspended attempt back to the Success check in the resume branch.
            cont.block = block;
            cont.delayMillis = delayMillis;
            cont.lastAttempt = lastAttempt;
            cont.attempt = attempt;
            cont.label = 1;
            Object attemptResult = ((Function1) block).invoke(cont);
            if (attemptResult == suspended) {
                return suspended;
            }
            Function1 currentBlock = block;
            outcome = (Result2) attemptResult;
            if (outcome instanceof Success) {
                break;
            }
            cont.block = currentBlock;
            cont.delayMillis = delayMillis;
            cont.lastAttempt = lastAttempt;
            cont.attempt = attempt;
            cont.label = 2;
            if (DelayKt.delay(delayMillis, cont) == suspended) {
                return suspended;
            }
            attempt++;
            block = currentBlock;
        }
        return outcome;
    }

}
