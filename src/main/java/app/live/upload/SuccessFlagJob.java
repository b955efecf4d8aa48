/*
 * Fetches profile details with an empty form body and sends the response to the content view
 * model. On success it posts true to loading; otherwise it posts the server message, or a fixed
 * fallback when that is null, to headline. An exception in the call or in handling the response is
 * only logged, with nothing posted.
 */
package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.live.api.ContentApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuccessFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentViewModel viewModel;
    /**
     * 0 before the request, 1 once the request has suspended.
     */
    public int state;

    public SuccessFlagJob(ContentViewModel contentViewModel, Continuation<? super SuccessFlagJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel=contentViewModel;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuccessFlagJob(this.viewModel, (Continuation) continuation);
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        return ((SuccessFlagJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        done:
        {
            Exception exception;
            failed:
            {
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    // On resume with state 1, a failed result is caught and logged like any
                    // request error.
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                } else {
                    // Outside the try, so a failure handed in on a fresh start propagates to the
                    // caller.
                    ResultKt.throwOnFailure(obj);
                    try {
                        ContentApi contentApi = RemoteServiceFactory.getService(ContentApi.class, true, true);
                        // state is set before the call so a suspended request resumes in the
                        // state-1 branch.
                        this.state = 1;
                        obj = contentApi.fetchProfileDeatilById(FormBodyHolder.getEmptyFormBody(), this);
                        // A result returned without suspending continues in this same pass, with
                        // obj holding the ApiResult.
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception e) {
                        exception = e;
                        break failed;
                    }
                }
                ApiResult apiResult;
                boolean success;
                try {
                    // A null or non-ApiResult obj throws here and is logged rather than posted.
                    apiResult = (ApiResult) obj;
                    success = apiResult.isSuccess();
                } catch (Exception e) {
                    exception = e;
                    break failed;
                }
                ContentViewModel contentViewModel = this.viewModel;
                try {
                    // Success posts only to loading and leaves headline untouched; failure posts
                    // only to headline and never touches loading.
                    if (success) {
                        contentViewModel.loading.postValue(Boxing.boxBoolean(true));
                        break done;
                    }
                    contentViewModel.headline.postValue(apiResult.getMsg() == null ? AppUtils.unscramble("") : apiResult.getMsg());
                    break done;
                } catch (Exception e) {
                    exception = e;
                }
            }
            // Shared failure path: the exception's toString is logged under a fixed tag after a
            // fixed prefix.
            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.unscramble("UotlnorMCenedets");
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("jeo rnre leofoP:laRirir"));
            sb.append(exception);
            logger.e(tag, sb.toString());
        }
        return Unit.INSTANCE;
    }
}
