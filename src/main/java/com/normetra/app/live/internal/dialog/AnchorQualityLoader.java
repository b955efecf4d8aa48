/*
 * Fetches the current user's anchor quality review from the remote user API inside a coroutine. It
 * caches the result in the static ByteDecoder.anchorQualityInfo and hands non-null data to
 * AnchorQualityBinder on the main dispatcher. The label field drives a two-state resume: state 0
 * issues the request and may suspend, and state 1 picks up the response when the coroutine is
 * resumed. An exception in the request or the response handling ends the coroutine with Unit,
 * leaving the view as it was.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;

import app.live.api.UserApi2;
import cache.ByteDecoder;
import com.normetra.app.live.lib_commons.model.AnchorQualityInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;
import app.data.UserSession;
import app.util3.AppUtils;

public final class AnchorQualityLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the request is sent, 1 once it has been issued; any other value
     * throws.
     */
    public int label;
    /**
     * Root view, passed on unchanged to the binder.
     */
    public final View view;

    public AnchorQualityLoader(View view, Continuation<? super AnchorQualityLoader> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnchorQualityLoader(this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AnchorQualityLoader) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                // A failed request result is swallowed here, and the coroutine ends without
                // touching the cache or the view.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(obj);
            try {
                UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                String uid = UserSession.getSavedUid();
                // Set before the call so that, if it suspends, the resumed invocation goes
                // straight to response handling.
                this.label = 1;
                obj = service.getAnchorQualityReview(uid, this);
                // The request is still in flight; returning the suspension marker lets the
                // coroutine machinery call invokeSuspend again with the response.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                return Unit.INSTANCE;
            }
        }
        try {
            ApiResult response = (ApiResult) obj;
            if (response.isSuccess()) {
                AnchorQualityInfo data = (AnchorQualityInfo) response.getData();
                // Stored even when a successful response carries null data, which clears any
                // earlier cached value; ThrottledClickListener checks this field to decide whether
                // to show its tooltip.
                ByteDecoder.anchorQualityInfo = data;
                GlobalScope scope = GlobalScope.INSTANCE;

                // Bind the loaded values on the UI dispatcher
                if (data != null) {
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AnchorQualityBinder(this.view, data, null));
                }
            }
        } catch (Exception e) {
            // failures are ignored
        }
        return Unit.INSTANCE;
    }
}
