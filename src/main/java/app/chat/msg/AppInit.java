/*
 * Groups app-level helpers on a singleton, each a static method taking the instance as its first
 * argument. onLoadResult reads the shared static initialized flag and either only logs or also
 * posts the result to the main thread. clearUserData empties the in-memory follow and session
 * caches at once, then starts database cleanup on GlobalScope without waiting for it.
 * runWithTimeout is a hand-built suspend state machine that runs TimedTask under a 4000 ms limit
 * and returns Unit or a Result.Failure. The remaining methods reset Facebook login, start a
 * session query, and overwrite two stored KvStore entries.
 */
package app.chat.msg;

import android.app.Activity;

import app.auth2.FacebookAuth;
import app.auth2.FacebookInitListener;
import app.core.AppHolder;
import app.dispatch4.ActionRunnable;
import V2.ErrorDispatcher;
import app.holder.ValueHolder;
import scopes.AppScopes;
import app.storage.KvStore;
import app.util3.ActivityStack;
import app.util3.AppUtils;
import app.util3.ErrorReporter;
import app.util3.Logger2;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.TimeoutKt;

public final class AppInit {
    /**
     * Decides onLoadResult's branch: while false, the load result is posted to the main thread;
     * once true, the call only logs.
     */
    public static boolean initialized;
    public static final AppInit instance = new AppInit();

    public static final void onLoadResult(AppInit appInit, LoadResult loadResult) {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("AettsuiRyrhoop");
        // Logs the current value of initialized under a tag produced by AppUtils.unscramble.
        ErrorDispatcher.appendAndLog(new StringBuilder().append(AppUtils.unscramble("dgmtoa-tSgeosiqHLlaga=t urPon")), initialized, tag);
        if (!initialized) {
            // Posting through mainHandler queues the work on the main thread, so it runs after
            // this call returns rather than inside it.
            AppHolder.mainHandler.post(new ActionRunnable(loadResult, 9));
        }
    }

    public static final void clearUserData(AppInit appInit) {
        FollowCache.follows.clear();
        FollowCache.followIds.clear();
        FollowCache.pendingFollows.clear();
        GlobalScope scope = GlobalScope.INSTANCE;
        // An empty context on GlobalScope runs the coroutine on the default background dispatcher.
        // The returned Job is dropped, so the caller cannot wait for it or cancel it, and the
        // caches above are already empty before the database work starts.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearFollowDbCoroutine(2, null));
        SessionManager.sessionCache.clear();
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DatabaseCleanupTask(2, null));
    }

    /**
     * Does nothing when there is no top activity. Otherwise it always clears the signed-in flag
     * first. If the SDK is not yet initialized, it initializes it instead of logging out, so no
     * logOut call happens on that path.
     */
    public static final void resetFacebookLogin(AppInit appInit) {
        Activity activity = ActivityStack.INSTANCE.topActivity();
        if (activity != null) {
            FacebookAuth facebookAuth = new FacebookAuth(activity);
            FacebookAuth.Companion.setSignedIn(false);
            if (!FacebookSdk.isInitialized()) {
                // SDK not initialized yet: initialize it with this helper's settings
                if (facebookAuth.getActivity() != null) {
                    FacebookSdk.setApplicationId(facebookAuth.getUserIds());
                    FacebookSdk.setClientToken(facebookAuth.getToken());
                    try {
                        FacebookSdk.sdkInitialize(facebookAuth.getActivity().getApplicationContext(), new FacebookInitListener());
                    } catch (Throwable e) {
                        // An initialization failure is reported and swallowed, so the caller never
                        // sees it.
                        ErrorReporter.report(e);
                    }
                }
            } else {
                LoginManager loginManager = LoginManager.getInstance();
                if (loginManager != null) {
                    loginManager.logOut();
                }
            }
        }
    }

    /**
     * Entered twice per suspension: once with label 0 to start withTimeout, and again through the
     * continuation with label 1 after withTimeout resumes. It returns COROUTINE_SUSPENDED while
     * waiting, Unit on success, or a Result.Failure holding any thrown error, such as the timeout.
     */
    public static final Object runWithTimeout(AppInit appInit, Continuation continuation) {
        TimedRunContinuation timedContinuation;
        resumed: {
            if (continuation instanceof TimedRunContinuation) {
                timedContinuation = (TimedRunContinuation) continuation;
                int label = timedContinuation.label;
                // high bit marks a continuation resumed from a previous suspension
                if ((label & 0x80000000) != 0) {
                    timedContinuation.label = label - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            // A fresh call, or a foreign continuation, gets its own continuation that wraps the
            // caller's and starts at label 0.
            timedContinuation = new TimedRunContinuation(appInit, continuation);
        }
        Object result = timedContinuation.result;
        Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = timedContinuation.label;
        done: {
            Throwable error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    try {
                        // On resumption, result carries withTimeout's outcome, and a failure here
                        // becomes the returned Result.Failure.
                        ResultKt.throwOnFailure(result);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                } else {
                    // On first entry this check sits outside the try, so a failed incoming result
                    // is thrown rather than wrapped.
                    ResultKt.throwOnFailure(result);
                    try {
                        TimedTask task = new TimedTask(2, null);
                        // The label is set before the call so that a suspended run re-enters
                        // through the label 1 branch.
                        timedContinuation.label = 1;
                        // If TimedTask runs longer than 4000 ms, withTimeout fails, and that
                        // failure arrives either here or through throwOnFailure on resume.
                        if (TimeoutKt.withTimeout(4000L, task, timedContinuation) == outcome) {
                            return outcome;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                // Any value returned by withTimeout is discarded, and success is reported as Unit.
                outcome = Unit.INSTANCE;
                break done;
            }
            outcome = new Result.Failure(error);
        }
        String tag = AppUtils.unscramble("AettsuiRyrhoop");
        Logger2 logger = Logger2.INSTANCE;
        // Logs one of two unscrambled words, chosen by whether outcome is a Result.Failure. It
        // runs on both the success and failure paths, but not while suspended.
        ErrorDispatcher.report(new StringBuilder().append(AppUtils.unscramble("ltgmiouNo")).append(' '),
                AppUtils.unscramble(!(outcome instanceof Result.Failure) ? "seedccu" : "fdalei"), logger, tag);
        return outcome;
    }

    public static kotlinx.coroutines.Job launchSessionQuery(AppInit appInit, String value) {
        // The immediate main dispatcher starts FetchTask without redispatching when the caller is
        // already on the main thread. The Job is returned so the caller can cancel or join it.
        return kotlinx.coroutines.BuildersKt.launch(AppScopes.appScope, kotlinx.coroutines.Dispatchers.getMain().getImmediate(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchTask(value, null, null));
    }

    public static final void resetStoredState(AppInit appInit) {
        new ValueHolder().value = null;
        String key = AppUtils.unscramble("upnpaesan_lreps_raaoeerc");
        String value = AppUtils.unscramble("");
        // KvStore.save takes the value first and the key second.
        KvStore.save(value, key);
        String timeKey = AppUtils.unscramble("ceteaei_s_d_n_exagrme_rrewuttqmna");
        // Stores 0L under a second key, which resets that stored number.
        KvStore.save(0L, timeKey);
    }
}
