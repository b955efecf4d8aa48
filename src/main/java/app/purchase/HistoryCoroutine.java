/*
 * Suspending block that waits for the repository's init job, then takes its mutex and returns a
 * copy of purchaseCheckRecords made while the lock is held. stateLabel records where to resume: 0
 * is a fresh start, 1 is after the join, 2 is after acquiring the lock. The mutex and repository
 * are saved in fields before locking, because a suspension there returns early and the next call
 * must recover them.
 */
package app.purchase;

import app.collections.ListUtils;
import app.continuation.Continuation2;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.runtime.ResultKt;
import app.runtime.Unit;
import app.scope.CoroutineScope;
import app.scope.Job;
import app.sync.SuspendLock;
import app.sync.SuspendMutex;
import app.util3.AppUtils;

/**
 * 等待初始化完成后，持锁返回记录列表的副本
 */
public final class HistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ContactResult store;
    public SuspendMutex mutex;
    public int stateLabel;
    public final ContactResult repository;

    public HistoryCoroutine(ContactResult repository, Continuation2<? super HistoryCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation2<Unit> create(Object obj,
                                            Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new HistoryCoroutine(repository, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object obj,
                               Object obj2) {
        return ((HistoryCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        int startPosition = this.stateLabel;
        ContactResult repository = this.repository;
        SuspendLock lock;
        // The labeled block lets state 2 skip the join and lock steps and go straight to copying
        // under the lock it already holds.
        locked: {
            if (startPosition != 0) {
                if (startPosition != 1) {
                    if (startPosition != 2) {
                        // Any label other than 0, 1 or 2 means the block was resumed in an invalid
                        // state.
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    repository = this.store;
                    lock = this.mutex;
                    ResultKt.throwOnFailure(obj);
                    break locked;
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                Job initJob = repository.initJob;
                // The label is set before joining so that, if join suspends, the resumed call
                // continues at state 1 and does not join again.
                this.stateLabel = 1;
                if (initJob.join(this) == coroutineSingleton) {
                    return coroutineSingleton;
                }
            }
            SuspendMutex mutex = repository.mutex;
            this.mutex = mutex;
            this.store = repository;
            // Set before locking so a resume after a suspended lock lands in state 2 and reuses
            // the saved mutex.
            this.stateLabel = 2;
            if (mutex.lock(null, this) == coroutineSingleton) {
                return coroutineSingleton;
            }
            lock = mutex;
        }
        try {
            // Copying under the lock gives callers a snapshot unaffected by later changes to the
            // list; the finally releases the mutex even if the copy throws.
            return ListUtils.toList((Iterable) repository.purchaseCheckRecords);
        } finally {
            lock.unlock(null);
        }
    }
}
