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
 * Coroutine body that sends a request with an empty form and marks roomReady when it succeeds.
 * Errors never propagate out of it; they are only printed.
 */
public final class SuccessFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveHomeViewModel viewModel;

    public SuccessFlagUpdater(LiveHomeViewModel viewModel, Continuation<? super SuccessFlagUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuccessFlagUpdater(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuccessFlagUpdater) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Throwable error = null;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);

                try {
                    UserApi2 api = RemoteServiceFactory.getService(UserApi2.class, true, true);
                    // The label is set first so that a suspended call resumes in case 1 with the
                    // response in result.
                    this.label = 1;
                    result = api.greetUser(FormBodyHolder.getEmptyFormBody(), this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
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
                // An unsuccessful response leaves roomReady untouched; this body never sets it to
                // false.
                if (((ApiResult) result).isSuccess()) {
                    this.viewModel.roomReady.setValue(Boolean.TRUE);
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
