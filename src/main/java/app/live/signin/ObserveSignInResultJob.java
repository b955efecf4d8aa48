/*
 * Fetches activity redirect items for the IM scene from the remote data source and narrows the
 * list to its first element. A found item leads to ShowSignInEnterJob being launched for the
 * sign-in holder, and a failure is logged. The fetch is the only suspension point. The label field
 * moves from 0 to 1 around it, so invokeSuspend either returns the suspended marker or falls
 * through to the mapping with the fetched value in result. The mapping keeps the Success or
 * Failure shape of Result2 and changes only the payload.
 */
package app.live.signin;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;

import activity.redirect.ActivityRedirectItem;
import activity.redirect.ActivityRedirectScene;

import app.live.remote.ProfileLocator;
import app.live.remote.RemoteDataSource;

import kotlinx.coroutines.CoroutineScope;

import app.support.Analytics;
import collections.MapAppender;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class ObserveSignInResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignInEnterHolder presenter;
    /**
     * Resume point: 0 before the fetch, 1 when resumed with its result.
     */
    public int label;

    public ObserveSignInResultJob(SignInEnterHolder presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new ObserveSignInResultJob(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ObserveSignInResultJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                RemoteDataSource it = ProfileLocator.INSTANCE.getRemote();
                // The label is set before the call, so resumption goes through case 1 and skips a
                // second fetch.
                this.label = 1;
                result = it.fetchItems(ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_IM, this);
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // At this point result holds either the value the fetch returned directly or the value
        // passed in on resume.
        Result2 response = (Result2) result;
        Result2 mapped;
        if (response instanceof Success) {
            Success success = (Success) response;
            // firstOrNull turns an empty list into a null item, so an empty response still counts
            // as a Success carrying null.
            ActivityRedirectItem first = (ActivityRedirectItem) CollectionsKt.firstOrNull((List) success.value);
            // The timestamp and headers of the original response are kept and only the value is
            // replaced.
            mapped = new Success<>(first, success.timestamp, success.headers);
        } else {
            if (!(response instanceof Failure)) {
                // A Result2 that is neither Success nor Failure ends the job with
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            mapped = new Failure<>(((Failure) response).cause);
        }
        // A null item also reaches this branch. It is logged and handed on, and ShowSignInEnterJob
        // drops it through its own null check.
        if (mapped instanceof Success) {
            ActivityRedirectItem item = (ActivityRedirectItem) ((Success) mapped).value;
            Logger2 logger = Logger2.INSTANCE;
            Logger2.info(AppUtils.unscramble("ImtaolPerneattMECenlnrenncorr"), AppUtils.unscramble("ueassaru n pnetseEtccdc") + item);
            Analytics.launch((Function2) new ShowSignInEnterJob(item, this.presenter, null));
        }
        if (mapped instanceof Failure) {
            Throwable cause = ((Failure) mapped).cause;
            // Cancellation failures are skipped here, so only other errors are written to the log
            // under this tag.
            if (!(cause instanceof CancellationException)) {
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("ImtaolPerneattMECenlnrenncorr");
                MapAppender.logFailure("ueae Ecoteprrnarrdt n", new StringBuilder(), cause, logger, tag);
            }
        }
        return Unit.INSTANCE;
    }
}
