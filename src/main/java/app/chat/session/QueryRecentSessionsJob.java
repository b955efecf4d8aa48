/*
 * Runs as a coroutine body that loads recent contacts, first pulling the server-side session list
 * when a stored boolean flag (default true) is set and CommonHelpers.isInterviewee() is false. In
 * that case it asks MsgService for the list and waits on a SafeContinuation that
 * RecentSessionsCallback resumes, then calls RecentSessionSync.queryRecentContacts. Otherwise it
 * goes straight to queryRecentContacts. The label field records where a resumed call re-enters.
 */
package app.chat.session;

import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentSessionList;

import app.storage.KvStore;
import app.support.CommonHelpers;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Loads the recent contacts, first querying the recent session list from the server while the stored flag is set.
 */
public final class QueryRecentSessionsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 on first entry, 1 while waiting for the session-list callback, 2 or 3 while
     * waiting in queryRecentContacts; any other value reaches the default branch and throws.
     */
    public int label;

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        // Builds a fresh instance of arity 2 bound to the completion; the scope argument is not
        // read by the body.
        return (Continuation<Unit>) (Continuation) new QueryRecentSessionsJob(2, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each invoke creates a new instance and starts it with Unit, so every call runs from
        // label 0.
        return ((QueryRecentSessionsJob) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final Object value = result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                // Rethrows if the value passed in carries a failure.
                ResultKt.throwOnFailure(value);
                Logger2 logger = Logger2.INSTANCE;
                String unscrambledTag = AppUtils.unscramble("RtacethCCnanceotec");
                // Logs the flag using the same key and default as the check below.
                logger.d(unscrambledTag, AppUtils.unscramble("irlnsfci=t_som_gdsiu__m") + KvStore.getBooleanOrDefault(
                        AppUtils.unscramble("irlnsiom_c_s_fi_sgtdmu"), true));

                // A missing flag counts as true, so a fresh store takes the server-query path
                // unless the user is an interviewee; RecentSessionsCallback stores false after a
                // non-empty list, so later runs skip the query.
                if (!KvStore.getBooleanOrDefault(AppUtils.unscramble("irlnsiom_c_s_fi_sgtdmu"), true)
                        || CommonHelpers.isInterviewee()) {
                    RecentSessionSync chatSessionManager = RecentSessionSync.INSTANCE;
                    // The label is set before the call, so a suspended call resumes into case 3
                    // and just returns.
                    this.label = 3;
                    if (RecentSessionSync.queryRecentContacts(this) == suspended) {
                        return suspended;
                    }
                    return Unit.INSTANCE;
                }

                RecentSessionSync chatSessionManager = RecentSessionSync.INSTANCE;
                this.label = 1;
                // getOrThrow below returns COROUTINE_SUSPENDED if the callback has not resumed
                // yet, or the delivered value if it already has.
                SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(this));

                logger.d(AppUtils.unscramble("RtacethCCnanceotec"), AppUtils.unscramble("q nSotr sseyLyeutiMrnieesc"));

                // Passed to the callback, which reports elapsed seconds from this moment.
                long startTimeMillis = System.currentTimeMillis();

                MsgService msgService = NimHelper.msgService();
                boolean queried = false;
                if (msgService != null) {
                    final long records = 0;
                    final Long lastTime = records;

                    InvocationFuture<RecentSessionList> future = msgService.queryMySessionList(records, lastTime, 1, 100, 1);
                    if (future != null) {
                        future.setCallback(new RecentSessionsCallback(startTimeMillis, safeContinuation));
                        queried = true;
                    }
                }
                // With no service or no future, the continuation is resumed at once with null, so
                // getOrThrow does not suspend and control falls through to queryRecentContacts.
                if (!queried) {
                    safeContinuation.resumeWith(null);
                }

                // If the callback has not fired, the job suspends; the callback's resumeWith later
                // re-enters with label 1.
                if (safeContinuation.getOrThrow() == suspended) {
                    return suspended;
                }
                break;
            }
            // The callback's list or null is not used here; only a failure stops the flow before
            // the contact query.
            case 1: {
                ResultKt.throwOnFailure(value);
                break;
            }
            case 2:
            case 3: {
                ResultKt.throwOnFailure(value);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Reached from case 0 without suspending or from case 1; label 2 makes the later
        // resumption return Unit.
        RecentSessionSync chatSessionManager = RecentSessionSync.INSTANCE;
        this.label = 2;
        if (RecentSessionSync.queryRecentContacts(this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    public QueryRecentSessionsJob() {
        super(0);
        throw null;
    }

    public QueryRecentSessionsJob(int arity, Continuation completion) {
        super(arity, completion);
    }
}
