package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that queries yesterday's violation record and posts the server message as a
 * toast. Failures never propagate out of it; they are only printed.
 */
public final class YesterdayViolationQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveHomeViewModel viewModel;

    public YesterdayViolationQuery(LiveHomeViewModel viewModel, Continuation<? super YesterdayViolationQuery> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new YesterdayViolationQuery(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((YesterdayViolationQuery) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Throwable error = null;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);

                // Getting the service and starting the call are both inside the try, so a failure
                // before the first suspension takes the same print path as a failed response.
                try {
                    UserApi2 api = RemoteServiceFactory.getService(UserApi2.class, true, true);
                    this.label = 1;
                    result = api.queryYesterdayViolation(FormBodyHolder.getEmptyFormBody(), this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                // A failure delivered through result on resume is caught here and routed to the
                // same print path.
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                }
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        if (error == null) {
            try {
                ApiResult apiResult = (ApiResult) result;
                // Only a successful response produces a toast. An unsuccessful one is dropped
                // without any message.
                if (apiResult.isSuccess()) {
                    this.viewModel.getStatusText().postValue(apiResult.getMsg());
                }
            } catch (Exception e) {
                error = e;
            }
        }

        if (error != null) {
            error.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
