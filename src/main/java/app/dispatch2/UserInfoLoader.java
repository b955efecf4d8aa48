/*
 * A Kotlin suspend-lambda state machine that fetches user info through UserApi2 and then applies
 * it on the main thread. The label field records progress across suspensions: 0 issues the
 * request, 1 resumes with its response, and 2 resumes after the main-thread step. A successful
 * result is passed to UserInfoApplier through withContext. Any Exception thrown during the fetch
 * or that step is logged and not propagated, so the coroutine completes with Unit.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;

import collections.MapAppender;

public final class UserInfoLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine, and the only field that changes between invokeSuspend
     * calls.
     */
    public int label;
    public final UserProfileActivity host;

    public UserInfoLoader(UserProfileActivity host, kotlin.coroutines.Continuation<? super UserInfoLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = host;
    }

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserInfoLoader(host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((UserInfoLoader) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        final int state = this.label;
        // Only states 0, 1 and 2 are valid, and any other label causes an IllegalStateException.
        if (state == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
        } else if (state != 1 && state != 2) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (state == 0) {
                final UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                String str5 = AppUtils.unscramble("cxecnr__nliaeepclea");
                // The label is advanced before the suspending call, so a later resumption takes
                // the else branch with the response in obj.
                this.label = 1;
                obj = service.getUserInfo(str5, this);
                // Returning the suspended marker hands control back to the caller, and the
                // coroutine machinery later calls invokeSuspend again with the result.
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                // A failed resumption is rethrown here and caught by the handler below.
                kotlin.ResultKt.throwOnFailure(obj);
                // State 2 means the main-thread update has already run, so nothing is left to do.
                if (state == 2) {
                    return kotlin.Unit.INSTANCE;
                }
            }
            ApiResult apiResult = (ApiResult) obj;
            // An unsuccessful result ends the coroutine without updating the host or logging
            // anything.
            if (apiResult.isSuccess()) {
                kotlin.coroutines.CoroutineContext dispatchers = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                UserInfoApplier applier = new UserInfoApplier(host, apiResult, null);
                this.label = 2;
                // withContext runs the applier on the main dispatcher, and label 2 makes the
                // resumption finish immediately.
                if (kotlinx.coroutines.BuildersKt.withContext(dispatcher, applier, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        } catch (Exception th) {
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("UntfecAsIor");
            // The caught exception is logged under a fixed tag with an "e:" prefix.
            MapAppender.logThrowable("e:", new StringBuilder(), th, logger, tag);
        }
        return kotlin.Unit.INSTANCE;
    }
}
