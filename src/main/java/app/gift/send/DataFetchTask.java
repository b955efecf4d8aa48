/*
 * Fetches the anchor rounds for key through LiveApi as a suspend lambda and posts the data into
 * the holder's dataLive when the response reports success. Every exception is swallowed, whether
 * it comes from getting the service, the call, the resumed result or the cast. The task then ends
 * with Unit and leaves dataLive as it was.
 */
package app.gift.send;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResult;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DataFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final String key;
    public final ResultViewModel holder;

    public DataFetchTask(String str, ResultViewModel resultViewModel, Continuation<? super DataFetchTask> continuation) {
        super(2, (Continuation) continuation);
        this.key = str;
        this.holder = resultViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new DataFetchTask(this.key, this.holder, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) { return ((DataFetchTask) (Object) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    LiveApi api = RemoteServiceFactory.getService(LiveApi.class, true, true);
                    String str = this.key;
                    // state is set before the call so that a resume after suspension enters case
                    // 1.
                    this.state = 1;
                    obj = api.getAnchorRounds(str, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception ignored) {
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                try {
                    // throwOnFailure rethrows a failure delivered on resume, and it is swallowed
                    // the same way.
                    ResultKt.throwOnFailure(obj);
                } catch (Exception ignored) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            ApiResult apiResult = (ApiResult) obj;
            // A response that is not a success posts nothing. postValue lets the update come from
            // a background thread.
            if (apiResult.isSuccess()) {
                ((MutableLiveData) this.holder.dataLive).postValue(apiResult.getData());
            }
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
