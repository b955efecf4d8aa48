/*
 * A singleton foreground listener that coordinates waking one parked coroutine, pendingWaiter. A
 * return to the foreground resets retryCount and backoffMillis and launches ReconnectBlock on the
 * Default dispatcher, which calls notifyWaiter. notifyWaiter takes the shared mutex, resumes
 * pendingWaiter with 0 if it is still active, clears it and unlocks. All of this state is static
 * and shared with BackoffReconnect, which reads backoffMillis and also calls notifyWaiter. The
 * static initializer creates the mutex and registers INSTANCE with ForegroundTracker when the
 * class is first loaded.
 */
package app.connection;

import app.chat.protocol.ForegroundTracker;

import app.chat.protocol.Log2;

import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/*
 * A singleton that listens for foreground changes. On returning to the
 * foreground it resets the retry state and, under a mutex, resumes the
 * pending waiter if it is still active.
 */
public final class NetworkWatcher implements ForegroundTracker.ForegroundListener {
    public static final NetworkWatcher INSTANCE = new NetworkWatcher();
    /**
     * Drawn once per class load, from 800 inclusive up to 1600 exclusive milliseconds.
     */
    public static final long initialDelayMillis = Random.Default.nextLong(800L, 1600L);

    /**
     * Holds the latest foreground flag passed to onForegroundChanged. It starts as true.
     */
    public static boolean enabled = true;
    public static int retryCount = 0;
    /**
     * The delay BackoffReconnect waits before notifying. reconnect sets it back to 0, so a return
     * to the foreground does not wait out a backoff.
     */
    public static long backoffMillis = 0;

    /**
     * Guards pendingWaiter so that the check, the resume and the clear happen as one step. Two
     * notifyWaiter calls therefore cannot both resume the same waiter.
     */
    public static final Mutex mutex;
    /**
     * The single coroutine waiting to be woken, or null when there is none. It is resumed with an
     * Integer.
     */
    public static CancellableContinuation<? super Integer> pendingWaiter;

    /*
     * Resets the retry state and launches a coroutine that notifies the
     * pending waiter.
     */
    public static void reconnect() {
        // The reset happens before the launch, so a BackoffReconnect that starts after this point
        // reads 0.
        retryCount = 0;
        backoffMillis = 0;

        // The returned Job is discarded and a new CoroutineScope is built on each call. The caller
        // returns at once, and the notify runs later on the Default dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReconnectBlock(2, null));
    }

    /**
     * The body launched by reconnect. It calls notifyWaiter straight away with no delay, and label
     * 1 covers a resume after waiting for the mutex.
     */
    public static final class ReconnectBlock extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;

        public ReconnectBlock(int arity, Continuation continuation) {
            super(arity, continuation);
        }

        public ReconnectBlock() {
            super(0);
            throw null;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ReconnectBlock(2, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((ReconnectBlock) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                NetworkWatcher watcher = NetworkWatcher.INSTANCE;
                this.label = 1;
                // If notifyWaiter suspends on the mutex, the resume re-enters with label 1 and
                // simply returns Unit.
                if (NetworkWatcher.notifyWaiter(watcher, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            return Unit.INSTANCE;
        }
    }

    /*
     * Takes the mutex and, if the pending waiter is still active, resumes it
     * and clears it.
     */
    public static final Object notifyWaiter(NetworkWatcher networkWatcher, Continuation continuation) {
        LockContinuation lockContinuation;
        // A resumed call arrives with its own LockContinuation, whose sign bit was set in
        // invokeSuspend. Subtracting the bit restores the real label. Any other continuation means
        // a fresh call, which gets a new frame that wraps the caller.
        if (continuation instanceof LockContinuation
                && (((LockContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            lockContinuation = (LockContinuation) continuation;
            lockContinuation.label -= Integer.MIN_VALUE;
        } else {
            lockContinuation = new LockContinuation(networkWatcher, continuation);
        }
        // On a fresh call, result is null. On a resume it carries the outcome of the lock
        // suspension, and throwOnFailure rethrows it if locking failed.
        Object obj = lockContinuation.result;
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = lockContinuation.label;
        int lockIndex;
        Mutex lock;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Mutex mutex2 = mutex;
            // The mutex and lockIndex are stored in the frame before locking, because the locals
            // are lost if lock suspends.
            lockContinuation.mutex = mutex2;
            lockContinuation.lockIndex = 0;
            lockContinuation.label = 1;
            // Locks with a null owner. It suspends when another notifier already holds the mutex.
            if (mutex2.lock(null, lockContinuation) == coroutineSuspended) {
                return coroutineSuspended;
            }
            lock = mutex2;
            lockIndex = 0;
        } else if (i == 1) {
            lockIndex = lockContinuation.lockIndex;
            lock = lockContinuation.mutex;
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            try {
                // Only a waiter that is active and not completed is resumed. Otherwise
                // pendingWaiter is left unchanged and nothing is resumed.
                if (pendingWaiter != null && pendingWaiter.isActive() && !pendingWaiter.isCompleted()) {
                    Log2 logTag = Log2.INSTANCE;
                    String tag = AppUtils.unscramble("DlntgueafnttSaroeyCtec");
                    String msg = AppUtils.unscramble("seCcRoamteeenfuns");
                    Log2.debug(tag, msg);
                    Continuation continuation2 = pendingWaiter;
                    if (continuation2 != null) {
                        // Wakes the waiter with lockIndex as its resume value, which is 0 on every
                        // path.
                        continuation2.resumeWith(new Integer(lockIndex));
                    }
                    // Cleared while the lock is still held, so a later notify finds nothing to
                    // resume.
                    pendingWaiter = null;
                }
            } catch (Exception e) {
                Log2 logTag2 = Log2.INSTANCE;
                String tag2 = AppUtils.unscramble("DlntgueafnttSaroeyCtec");
                String msg2 = AppUtils.unscramble("r mcotepsutrxeeseneei ");
                Log2.errorWithCause(tag2, msg2, e);
            }
        } finally {
            // Always runs, so the mutex is released even when the logging in the catch throws.
            lock.unlock(null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Every change is logged and stored in enabled. Only a move to the foreground triggers
     * reconnect, while a move to the background just sets enabled to false.
     */
    @Override
    public final void onForegroundChanged(boolean foreground) {
        Log2 logTag = Log2.INSTANCE;
        String tag = AppUtils.unscramble("DlntgueafnttSaroeyCtec");
        String msg = AppUtils.unscramble("oenour ordFgn") + foreground;
        Log2.error(tag, msg);
        enabled = foreground;

        if (foreground) {
            reconnect();
        }
    }

    static {
        // Created unlocked. This runs after INSTANCE has been constructed, so the listener added
        // next is the initialized singleton.
        mutex = MutexKt.Mutex(false);
        ForegroundTracker.listeners.add(INSTANCE);
    }
}
