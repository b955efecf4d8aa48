/*
 * Answers whether one A/B test key puts the user in the test group, as a suspending call driven by
 * a Kotlin continuation. isEnabled takes this gate's mutex, looks the key up in the group map and
 * calls fetchFlag only on a miss. fetchFlag asks the config source for that single key, stores a
 * non-null group in the map and returns whether it is the test group. The mutex stays held across
 * the fetch, so concurrent callers on one gate queue behind it and find the group in the map if
 * the fetch stored one. A failed or throwing fetch yields the fallback given at construction.
 */
package app.chat.msg;

import config.ConfigSource;
import app.config6.AbTestResult;
import app.config6.AbTestGroup;
import app.config6.GroupKeys;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.MessageFilter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class AbTestGate {
    public final ConfigSource api;
    /**
     * Key-to-group map supplied by the caller, so several gates can share it; fetchFlag writes to
     * it and isEnabled reads it.
     */
    public final ConcurrentHashMap<String, AbTestGroup> cache;
    public final String key;
    /**
     * Returned by fetchFlag when the source reports a Failure or an Exception is caught.
     */
    public final boolean fallback;
    /**
     * Created unlocked; serialises isEnabled calls on this instance, including the fetch.
     */
    public final Mutex mutex;

    public AbTestGate(ConfigSource apiSource, ConcurrentHashMap<String, AbTestGroup> lruCache, String theKey, boolean default_val) {
        this.api = apiSource;
        this.cache = lruCache;
        this.key = theKey;
        this.fallback = default_val;
        this.mutex = MutexKt.Mutex(false);
    }

    /**
     * Returns a Boolean, or COROUTINE_SUSPENDED whenever a step suspends; the run is then resumed
     * through the continuation's invokeSuspend, which calls back in here.
     */
    public final Object isEnabled(Continuation<? super Boolean> continuation) {
        // Per-call state kept across suspensions: the mutex, a saved slot (the gate after locking,
        // the mutex after fetching), the step label and the value the run was resumed with.
        final class IsEnabledContinuation extends ContinuationImpl {
            public Mutex mutex;
            public Object result;
            public int label;
            public Object saved;

            public IsEnabledContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this as a resume, so isEnabled reuses this object
                // instead of wrapping it in a new one.
                label |= Integer.MIN_VALUE;
                return AbTestGate.this.isEnabled(this);
            }
        }
        IsEnabledContinuation cont;
        if (continuation instanceof IsEnabledContinuation
                && (((IsEnabledContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (IsEnabledContinuation) continuation;
            // Clears the resume bit so the label is the plain step number again.
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new IsEnabledContinuation(continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = cont.label;
        Mutex lockedMutex;
        AbTestGate gate;
        boolean isTest;
        // Label 0 is the first entry, 1 is after the lock was acquired, 2 is after fetchFlag
        // finished.
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            // Saved so the resumed run at label 1 can recover the gate.
            cont.saved = this;
            lockedMutex = this.mutex;
            cont.mutex = lockedMutex;
            cont.label = 1;
            // Locks with a null owner; if it must wait, this call returns and the run re-enters at
            // label 1 once the lock is granted.
            if (lockedMutex.lock(null, cont) == coroutineSingletons) {
                return coroutineSingletons;
            }
            gate = this;
        } else if (state == 1) {
            lockedMutex = cont.mutex;
            gate = (AbTestGate) cont.saved;
            ResultKt.throwOnFailure(obj);
        } else if (state == 2) {
            lockedMutex = (Mutex) cont.saved;
            try {
                ResultKt.throwOnFailure(obj);
                isTest = (Boolean) obj;
            } catch (Throwable th) {
                // The lock is still held at this point, so it must be released before rethrowing
                // or the gate would stay locked for every later caller.
                lockedMutex.unlock(null);
                throw th;
            }
            lockedMutex.unlock(null);
            return isTest;
        } else {
            // Any other label means the continuation was resumed in a state this method never
            // sets.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // The lock is held from here until the cached or fetched value is known
        try {
            AbTestGroup cached = gate.cache.get(gate.key);
            if (cached != null) {
                // A cache hit needs no request; any group other than AB_TEST_GROUP_TEST gives
                // false.
                isTest = cached == AbTestGroup.AB_TEST_GROUP_TEST;
            } else {
                // The mutex moves into the saved slot because the label 2 branch reads it from
                // there.
                cont.saved = lockedMutex;
                cont.mutex = null;
                cont.label = 2;
                Object fetched = gate.fetchFlag(cont);
                if (fetched == coroutineSingletons) {
                    // Returns while still holding the lock; the label 2 branch releases it once
                    // the fetched value arrives.
                    return coroutineSingletons;
                }
                isTest = (Boolean) fetched;
            }
        } catch (Throwable th) {
            lockedMutex.unlock(null);
            throw th;
        }
        lockedMutex.unlock(null);
        return isTest;
    }

    /**
     * Asks the source for this key alone and maps the reply to a Boolean, caching a non-null
     * group. A reply without the key gives false and caches nothing, so the next isEnabled call
     * fetches again.
     */
    public final Object fetchFlag(Continuation<? super Boolean> continuation) {
        final class FetchFlagContinuation extends ContinuationImpl {
            public Object result;
            public int label;
            public AbTestGate owner;

            public FetchFlagContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return AbTestGate.this.fetchFlag(this);
            }
        }
        FetchFlagContinuation cont;
        if (continuation instanceof FetchFlagContinuation
                && (((FetchFlagContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            cont = (FetchFlagContinuation) continuation;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new FetchFlagContinuation(continuation);
        }
        Object obj = cont.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = cont.label;
        AbTestGate abTestGate;
        if (state == 0) {
            ResultKt.throwOnFailure(obj);
            abTestGate = this;
        } else if (state == 1) {
            abTestGate = cont.owner;
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            // Label 0 sends the request; label 1 picks up the reply the run was resumed with.
            if (state == 0) {
                List list = Collections.singletonList(this.key);
                GroupKeys groupKeys = new GroupKeys(list, okio.ByteString.EMPTY);
                ConfigSource source = this.api;
                // Saved so the resumed run can reach the key, cache and fallback.
                cont.owner = this;
                cont.label = 1;
                obj = source.getAbTestGroups(groupKeys, cont);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            Result2 response = (Result2) obj;
            // A Failure only logs the key and returns the fallback; nothing is cached.
            if (response instanceof Failure) {
                Logger2.INSTANCE.e(AppUtils.unscramble("AtesroeTHdbl"), AppUtils.unscramble("gblfeta yark oee  uir f:") + abTestGate.key);
                return abTestGate.fallback;
            }
            if (!(response instanceof Success)) {
                // Result2 is handled only as Success or Failure; this exception is itself caught
                // below and turned into the fallback.
                throw new NoWhenBranchMatchedException();
            }
            AbTestGroup configValue = ((AbTestResult) ((Success) response).value).getResult().get(abTestGate.key);
            String key = abTestGate.key;
            if (configValue != null) {
                abTestGate.cache.put(key, configValue);
            }
            Logger2.INSTANCE.d(AppUtils.unscramble("AtesroeTHdbl"),
                    AppUtils.unscramble("gbcfetu yask oes  ecr s:") + key + AppUtils.unscramble(",u tsel r:") + configValue);
            // For example, a returned AB_TEST_GROUP_TEST gives true, while any other group or a
            // missing entry gives false.
            return configValue == AbTestGroup.AB_TEST_GROUP_TEST;
        } catch (Exception e) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("AtesroeTHdbl");
            MessageFilter.appendAndLog(new StringBuilder().append(AppUtils.unscramble("gben   to:eoea epyi krtcfx")),
                    abTestGate.key, logger, tag);
            return abTestGate.fallback;
        }
    }
}
