/*
 * getOrCreate holds the mutex while it looks the key up in entries. If the key is absent, it
 * starts the block with async on the IO dispatcher in scope and stores the resulting Deferred. It
 * then releases the lock and awaits that Deferred, so a failure in the shared task reaches every
 * caller waiting on it. The task removes its own entry under the same mutex when it ends, so
 * entries only holds unfinished work. getOrCreate is a hand-written suspend state machine whose
 * locals live in a CurrencyType frame.
 */
package app.task;

import app.picture.PictureUtils;
import app.util3.AppUtils;

import java.util.LinkedHashMap;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs at most one task per key at a time; callers with the same key await the same result.
 */
public final class TaskCache<K, T> {

    public final CoroutineDispatcher dispatcher;
    public final kotlinx.coroutines.sync.Mutex mutex;
    /**
     * Raw map from key to Deferred. getOrCreate and the task's cleanup touch it only while holding
     * mutex.
     */
    public final LinkedHashMap entries;

    public final CoroutineScope scope;

    public TaskCache(CoroutineScope owner) {
        kotlinx.coroutines.CoroutineDispatcher sharedDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        this.scope = owner;
        this.dispatcher = sharedDispatcher;
        // Mutex(false) creates the mutex unlocked.
        this.mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        this.entries = new LinkedHashMap();
    }

    public final Object getOrCreate(Function1 block, String key, Continuation continuation) {
        CurrencyType frame;
        TaskCache owner;
        Function1 block3;
        Object key3;
        kotlinx.coroutines.sync.Mutex lockRef;
        // The frame is reused only when it is this method's own frame resuming, which the sign bit
        // marks. For example, 0x80000001 becomes 1 and resumes in case 1. Any other continuation,
        // including an unflagged CurrencyType, is wrapped in a new frame.
        if (continuation instanceof CurrencyType) {
            frame = (CurrencyType) continuation;
            int stateBits = frame.stateBits;
            if ((stateBits & 0x80000000) != 0) {
                frame.stateBits = stateBits - 0x80000000;
            } else {
                frame = new CurrencyType((TaskCache<Object, Object>) this, continuation);
            }
        } else {
            frame = new CurrencyType((TaskCache<Object, Object>) this, continuation);
        }
        Object resultValue = frame.resultValue;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int stateBits = frame.stateBits;

        switch (stateBits) {
            case 0:
                ResultKt.throwOnFailure(resultValue);
                // The arguments are saved before locking because, if lock suspends, the method is
                // re-entered with a null block and key and must read them from the frame.
                frame.owner = this;
                frame.pendingResult = key;
                frame.keyArg = block;
                lockRef = this.mutex;
                frame.lockHandle = lockRef;
                frame.stateBits = 1;
                // lock suspends while another getOrCreate or a finishing task holds the mutex.
                if (lockRef.lock(null, frame) == suspended) {
                    return suspended;
                }
                owner = this;
                block3 = block;
                key3 = key;
                break;
            case 1:
                lockRef = frame.lockHandle;
                block3 = frame.keyArg;
                key3 = frame.pendingResult;
                owner = frame.owner;
                ResultKt.throwOnFailure(resultValue);
                break;
            case 2:
                // Resumed from await. The value is the shared task's result, or the task's failure
                // is rethrown here.
                ResultKt.throwOnFailure(resultValue);
                return resultValue;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        kotlinx.coroutines.Deferred deferred;
        try {
                LinkedHashMap linkedHashMap = owner.entries;
                Object obj2 = linkedHashMap.get(key3);
                if (obj2 == null) {
                    CoroutineScope scope = owner.scope;
                    CoroutineDispatcher dispatcher = owner.dispatcher;
                    kotlinx.coroutines.CompletableJob context = PictureUtils.createEmptyConfig();
                    // The task's context adds the job from createEmptyConfig to the IO dispatcher,
                    // and async combines it with the context of scope.
                    CoroutineContext taskContext = CoroutineContext.DefaultImpls.plus(dispatcher, context);
                    BaseProvider task = new BaseProvider(block3, owner, key3, null);
                    obj2 = kotlinx.coroutines.BuildersKt.async(scope, taskContext, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    // The put happens before the unlock, and the task needs the same mutex to
                    // remove its entry. So even a task that finishes at once cannot remove its key
                    // before the key is stored.
                    linkedHashMap.put(key3, obj2);
                }
                deferred = (kotlinx.coroutines.Deferred) obj2;
        } finally {
            // Unlocking before await keeps the mutex held only for the lookup, so callers with
            // other keys are not blocked while a task runs.
            lockRef.unlock(null);
        }
        // The saved references are cleared so the frame does not keep the block, key or cache
        // alive while it waits.
        frame.owner = null;
        frame.pendingResult = null;
        frame.keyArg = null;
        frame.lockHandle = null;
        frame.stateBits = 2;
        // If the task has already finished, await returns its value at once. Otherwise it
        // suspends, and the frame resumes in case 2.
        Object value = deferred.await(frame);
        if (value == suspended) {
            return suspended;
        }
        return value;

    }


}
