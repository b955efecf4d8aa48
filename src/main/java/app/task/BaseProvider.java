/*
 * The coroutine body that TaskCache starts for one key. It runs the caller's block, then takes the
 * cache mutex and removes the key from entries. After that it returns the block's result, or
 * rethrows the block's failure after the same removal. invokeSuspend is a state machine keyed by
 * stateIndex: when a call returns COROUTINE_SUSPENDED, the method saves its locals in fields and
 * is called again later with the resumed value. create copies the block, the cache and the key
 * into a fresh instance for each start.
 */
package app.task;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BaseProvider extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * keyRef, resultRef, ownerRef and pendingResult carry locals across the suspension in
     * mutex.lock, and their roles depend on the path. On success, pendingResult holds the mutex
     * and ownerRef the cache. On failure those two swap, and resultRef holds the Throwable.
     */
    public Object keyRef;

    public final Function1 block;

    public Object resultRef;

    public Object ownerRef;

    public Object pendingResult;

    /**
     * 0 means the block has not run yet, 1 means the block suspended, 2 means it is waiting for
     * the lock after success, and 3 means it is waiting for the lock after failure.
     */
    public int stateIndex;

    public final TaskCache cacheRef;

    public final Object key;

    public BaseProvider(Function1 block, TaskCache taskCache, Object key, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.cacheRef = taskCache;
        this.key = key;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BaseProvider(this.block, this.cacheRef, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument only has to cast to CoroutineScope, because create never reads it.
        return ((BaseProvider) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int stateIndex = this.stateIndex;
        TaskCache cacheRef = this.cacheRef;
        Object key = this.key;
        Throwable failure = null;
        switch (stateIndex) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    Function1 block = this.block;
                    // Set before the call so that, if the block suspends, the next invokeSuspend
                    // enters case 1 with the block's outcome.
                    this.stateIndex = 1;
                    result = block.invoke(this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Throwable h) {
                    // A throw from the block is captured rather than propagated, so the key is
                    // still removed under the lock below before the failure is rethrown.
                    failure = h;
                }
                break;
            case 1:
                try {
                    // The resumed value may wrap a failure. throwOnFailure turns it into a throw,
                    // and the catch records it as failure.
                    ResultKt.throwOnFailure(result);
                } catch (Throwable h) {
                    failure = h;
                }
                break;
            case 2: {
                // Resumed after the lock was won on the success path. The saved locals are
                // reloaded using the success-path field roles.
                key = this.keyRef;
                cacheRef = (TaskCache) this.ownerRef;
                kotlinx.coroutines.sync.Mutex lockRef = (kotlinx.coroutines.sync.Mutex) this.pendingResult;
                Object result3 = this.resultRef;
                ResultKt.throwOnFailure(result);
                try {
                    cacheRef.entries.remove(key);
                } finally {
                    // Unlocking in finally keeps a failing remove from leaving the mutex held,
                    // which would block every later getOrCreate.
                    lockRef.unlock(null);
                }
                return result3;
            }
            case 3: {
                // Resumed on the failure path, where ownerRef holds the mutex and pendingResult
                // the cache, the reverse of case 2.
                key = this.keyRef;
                kotlinx.coroutines.sync.Mutex lockRef = (kotlinx.coroutines.sync.Mutex) this.ownerRef;
                cacheRef = (TaskCache) this.pendingResult;
                failure = (Throwable) this.resultRef;
                ResultKt.throwOnFailure(result);
                try {
                    cacheRef.entries.remove(key);
                } finally {
                    lockRef.unlock(null);
                }
                // rethrow never returns. The throw only marks this path as ending.
                throw rethrow(failure);
            }
            default:
                // Any other stateIndex means the object was resumed in a state it never set.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // The finished entry is removed under the lock, whether the block succeeded or failed
        kotlinx.coroutines.sync.Mutex mutex = cacheRef.mutex;
        if (failure == null) {
            // Locals are saved before locking because, if lock suspends, the method resumes in
            // case 2 with only these fields to go on.
            this.resultRef = result;
            this.pendingResult = mutex;
            this.ownerRef = cacheRef;
            this.keyRef = key;
            this.stateIndex = 2;
            if (mutex.lock(null, this) == suspended) {
                return suspended;
            }
            try {
                // Reached when the lock was free and lock returned at once, so the removal runs
                // inline.
                cacheRef.entries.remove(key);
            } finally {
                mutex.unlock(null);
            }
            // With the key removed, a later getOrCreate for the same key starts a new task instead
            // of reusing this finished one.
            return result;
        }
        this.resultRef = failure;
        this.pendingResult = cacheRef;
        this.ownerRef = mutex;
        this.keyRef = key;
        this.stateIndex = 3;
        if (mutex.lock(null, this) == suspended) {
            return suspended;
        }
        try {
            cacheRef.entries.remove(key);
        } finally {
            mutex.unlock(null);
        }
        throw rethrow(failure);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
