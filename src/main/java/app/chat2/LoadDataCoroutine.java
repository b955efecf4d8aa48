/*
 * Requests the profile from the upload-check remote service with an empty form body. When the
 * response succeeds and carries data, it publishes that data into the view model's profile state
 * flow. Exceptions from building the service, sending the request or resuming are printed and
 * swallowed, and the coroutine then ends with Unit. Each launch goes through create, so it gets
 * its own step counter.
 */
package app.chat2;

import app.api.ApiResult;

import app.api.FormBodyHolder;

import app.live.api.UploadCheckService;

import app.network3.RemoteServiceFactory;

import app.util3.AppUtils;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;
    public final ChatViewModel viewModel;

    public LoadDataCoroutine(ChatViewModel viewModel, Continuation<? super LoadDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadDataCoroutine(this.viewModel, (Continuation) completion);
    }

    public final Object invoke(Object p1, Object p2) {
        // The scope argument only satisfies the Function2 shape. Only the continuation is passed
        // on to the new instance.
        return ((LoadDataCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                ResultKt.throwOnFailure(result);
                try {
                    UploadCheckService service = RemoteServiceFactory.getService(UploadCheckService.class, true, true);
                    // Set before the call so a suspended request resumes into case 1, where a
                    // failed result is rethrown and caught by the surrounding catch.
                    this.step = 1;
                    result = service.fetchProfile(FormBodyHolder.getEmptyFormBody(), this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            ApiResult apiResult = (ApiResult) result;
            // A successful response with null data leaves the profile state unchanged. A failed
            // cast of the result is printed instead of thrown.
            if (apiResult.isSuccess() && apiResult.getData() != null) {
                ((MutableStateFlow) this.viewModel.profileState).setValue(apiResult.getData());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
