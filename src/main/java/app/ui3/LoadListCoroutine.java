/*
 * Fetches one page of items for the live player activity as a Kotlin suspend lambda and appends
 * them to its goodCases list. invokeSuspend is a state machine over label. State 0 requests the
 * page using the activity's sourceType and requestCount, and state 1 resumes with the response;
 * both then reach the shared result handling below. Exceptions from the request, the resume and
 * the result handling are logged under the activity's logTag and end the coroutine with Unit.
 */
package app.ui3;

import app.live.api.UploadCheckService;
import app.home.live.ui.pages.tabs.LivePlayerActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.Collection;
import java.util.List;

public final class LoadListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LivePlayerActivity viewModel;
    /**
     * Resume state: 0 before the request and 1 after fetchPage has suspended; any other value
     * throws IllegalStateException.
     */
    public int label;

    public LoadListCoroutine(LivePlayerActivity livePlayerActivity, Continuation<? super LoadListCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = livePlayerActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each launch gets a fresh instance, so label always starts at 0.
        return (Continuation<Unit>) (Continuation) new LoadListCoroutine(this.viewModel, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadListCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        LivePlayerActivity livePlayerActivity = this.viewModel;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            try {
                UploadCheckService service = RemoteServiceFactory.getService(UploadCheckService.class, true, true);
                String str = livePlayerActivity.sourceType;
                int i2 = livePlayerActivity.requestCount;
                // label is set before the call. If fetchPage returns COROUTINE_SUSPENDED, the
                // coroutine machinery calls invokeSuspend again with label 1 and the response in
                // obj.
                this.label = 1;
                obj = service.fetchPage(str, i2, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception e) {
                Logger2.instance.debug(livePlayerActivity.logTag, e.getMessage());
                return Unit.INSTANCE;
            }
        } else if (i == 1) {
            try {
                // Rethrows a failure delivered on resume, so it is logged the same way as a failed
                // request.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                Logger2.instance.debug(livePlayerActivity.logTag, e.getMessage());
                return Unit.INSTANCE;
            }
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            ApiResult apiResult = (ApiResult) obj;
            if (apiResult.isSuccess()) {
                // An empty page sets noMoreData; the addAll below then adds nothing.
                if (((List) apiResult.getData()).isEmpty()) {
                    livePlayerActivity.noMoreData = true;
                }
                livePlayerActivity.goodCases.addAll((Collection) apiResult.getData());
                // rotateGoodCases runs only when requestCount is 1. This coroutine never changes
                // requestCount.
                if (livePlayerActivity.requestCount == 1) {
                    LivePlayerActivity.rotateGoodCases(livePlayerActivity);
                }
            }
        } catch (Exception e) {
            Logger2.instance.debug(livePlayerActivity.logTag, e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
