/*
 * Sends a status check with an empty form body. A successful reply posts true to the view model's
 * refreshing; a failed reply posts the server message to headline. It uses the same two-state
 * suspend lambda as its siblings: label 0 sends the request and may suspend, and label 1 resumes
 * with the reply. Exceptions are logged, not rethrown, and the task always completes with Unit.
 */
package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import collections.MapAppender;
import app.network3.RemoteServiceFactory;
import app.live.api.UserApi2;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CheckStatusTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request, 1 when resuming with its reply; other values are rejected at the top
     * of invokeSuspend.
     */
    public int label;
    public final ContentViewModel contentViewModel;

    public CheckStatusTask(ContentViewModel contentViewModel, Continuation<? super CheckStatusTask> continuation) {
        super(2, (Continuation) continuation);
        this.contentViewModel = contentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object doneCallback, Continuation<?> object) {
        return (Continuation<Unit>) (Continuation) new CheckStatusTask(this.contentViewModel, (Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((CheckStatusTask) (Object) create(receipt, (Continuation) doOnUser)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0 && label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            ResultKt.throwOnFailure($result);
        }
        try {
            if (label == 1) {
                ResultKt.throwOnFailure($result);
            } else {
                UserApi2 service = RemoteServiceFactory.getService(UserApi2.class, true, true);
                // Stored before suspending so the resumed call takes the label == 1 path and reads
                // $result as the reply.
                this.label = 1;
                $result = service.checkStatus(FormBodyHolder.getEmptyFormBody(), this);
                if ($result == coroutineScope) {
                    return coroutineScope;
                }
            }
            ApiResult result = (ApiResult) $result;
            if (result.isSuccess()) {
                this.contentViewModel.refreshing.postValue(Boolean.TRUE);
            } else {
                androidx.lifecycle.MutableLiveData<String> yJVar = this.contentViewModel.headline;
                String msg = result.getMsg();
                // A null server message is swapped for a fallback string, so headline never
                // receives null from this path.
                if (msg == null) {
                    msg = AppUtils.unscramble("");
                }
                yJVar.postValue(msg);
            }
        } catch (Exception e) {
            // Also catches a failed reply rethrown by throwOnFailure on resumption, so a network
            // error ends as a log line and neither LiveData is touched.
            MapAppender.logFailure("qeo rtre leufoP:laRirir", new StringBuilder(), e, Logger2.INSTANCE, AppUtils.unscramble("UotlnorMCenedets"));
        }
        return Unit.INSTANCE;
    }
}
