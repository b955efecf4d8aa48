/*
 * Deletes all follow records through the follow store as a suspendable block, then logs whether
 * that worked. Label 0 starts the delete and label 1 resumes after it suspended. A throw from the
 * delete, whether synchronous or delivered on resumption, becomes a failure outcome, so the block
 * returns Unit either way.
 */
package app.data;

import app.chatroom3.FollowStore;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class CacheWarmupTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private Object L$0;
    public int label;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> $completion) {
        // The new instance is built with arity 2, matching the two-argument invoke.
        CacheWarmupTask task = new CacheWarmupTask(2, $completion);
        task.L$0 = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CacheWarmupTask) (Object) create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Object outcome;
        done: {
            Throwable e;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    try {
                        // A failure delivered when the delete resumes is rethrown here and caught,
                        // so it reaches the error log.
                        kotlin.ResultKt.throwOnFailure($result);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    kotlin.ResultKt.throwOnFailure($result);
                    try {
                        FollowStore followStore = MessageRepository.getFollowStore();
                        this.label = 1;
                        // If the delete finishes without suspending, execution falls through to
                        // the success outcome.
                        if (followStore.deleteAllFollows(this) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                }
                outcome = kotlin.Unit.INSTANCE;
                break done;
            }
            // The caught throwable is wrapped as a Result failure, which decides which log runs.
            outcome = kotlin.ResultKt.createFailure(e);
        }
        // Exactly one of the two logs runs, chosen by whether outcome is a failure.
        if (!(outcome instanceof kotlin.Result.Failure)) {
            Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("C pta eau ace aslcbsosrdstrcugaeh"));
        }
        if (outcome instanceof kotlin.Result.Failure) {
            Logger2.INSTANCE.e(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("C pta uau aie aflcbrosrdetrlagaeh"));
        }
        return kotlin.Unit.INSTANCE;
    }

    public CacheWarmupTask() {
        super(0);
        throw null;
    }

    /**
     * create uses this constructor.
     */
    public CacheWarmupTask(int arity, kotlin.coroutines.Continuation $completion) {
        super(arity, $completion);
    }
}
