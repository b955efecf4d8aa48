/*
 * Coroutine body that calls RemoteService.fetchRandomMatch with an empty form body. On success it
 * posts the returned data to the view model's randomMatchLive, and when the call reports failure
 * it shows the server message as a toast. Exceptions from creating the service, from the call
 * itself and from handling the response are printed and swallowed, and the coroutine then ends
 * with Unit.
 */
package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.network3.RemoteServiceFactory;
import service.RemoteService;
import util.StringCipher;
import app.util3.ToastUtils;

public final class FetchRandomMatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the request, 1 when resumed with its response.
     */
    public int label;
    public final RandomMatchViewModel randomMatch;

    public FetchRandomMatchCoroutine(RandomMatchViewModel randomMatchViewModel, Continuation<? super FetchRandomMatchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.randomMatch = randomMatchViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchRandomMatchCoroutine(this.randomMatch, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the fresh instance's state machine with Unit as the first result.
        return ((FetchRandomMatchCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    RemoteService service = RemoteServiceFactory.create(RemoteService.class, true, true);
                    // label is set before the call so that a resume goes to case 1.
                    this.label = 1;
                    obj = service.fetchRandomMatch(FormBodyHolder.getEmptyFormBody(), this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    // A failure while calling ends the coroutine with Unit and leaves the LiveData
                    // unchanged.
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    // A failure delivered on resume is handled the same way as one thrown during
                    // the call.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(StringCipher.decrypt("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            ApiResult apiResult = (ApiResult) obj;
            if (apiResult.isSuccess()) {
                ((androidx.lifecycle.MutableLiveData) this.randomMatch.randomMatchLive).postValue(apiResult.getData());
            } else {
                ToastUtils.show(apiResult.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
