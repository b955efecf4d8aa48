/*
 * Fetches the best users for key through LiveApi as a suspend lambda, launched by
 * ResultViewModel.fetchWantGifts. On success it posts the data into the holder's stateLive. Unlike
 * DataFetchTask, it logs its errors through Logger2 before ending with Unit. Any exception from
 * the service, the call, the resumed result or the cast breaks out of the labeled block to reach
 * that log.
 */
package app.gift.send;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiResult;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoggedFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final String key;
    public final ResultViewModel holder;

    public LoggedFetchTask(String str, ResultViewModel resultViewModel, Continuation<? super LoggedFetchTask> continuation) {
        super(2, (Continuation) continuation);
        this.key = str;
        this.holder = resultViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new LoggedFetchTask(this.key, this.holder, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) { return ((LoggedFetchTask) (Object) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception error;
        // Each failing path jumps out of this block with error set. Each other path returns inside
        // it.
        failed:
        {
            switch (this.state) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    try {
                        LiveApi api = RemoteServiceFactory.getService(LiveApi.class, true, true);
                        String str = this.key;
                        // state is set before the call so that a resume after suspension enters
                        // case 1.
                        this.state = 1;
                        obj = api.getBestUsers(str, this);
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } catch (Exception exception) {
                        error = exception;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception exception) {
                        error = exception;
                        break failed;
                    }
                    break;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            try {
                ApiResult apiResult = (ApiResult) obj;
                // A response that is not a success posts nothing and is not logged.
                if (apiResult.isSuccess()) {
                    ((MutableLiveData) this.holder.stateLive).postValue(apiResult.getData());
                }
                return Unit.INSTANCE;
            } catch (Exception exception) {
                error = exception;
            }
        }

        // String.valueOf turns a null message into the text null, so the logged text is never a
        // null reference.
        Logger2.INSTANCE.e(AppUtils.unscramble("xolgs-h"), String.valueOf(error.getMessage()));

        return Unit.INSTANCE;
    }
}
