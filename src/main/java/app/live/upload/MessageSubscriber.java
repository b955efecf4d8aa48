/*
 * Requests punish info with an empty form body through UserApiService and posts the ApiResult to
 * the view model's punishData. The first pass builds the service and starts the call. If the call
 * suspends, the resumed pass at label 1 rethrows a failure or uses the delivered value. Any
 * Exception from building the service, from the call or from the post is only logged; nothing is
 * posted, so punishData keeps the value it held before.
 */
package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.network3.RemoteServiceFactory;
import service.UserApiService;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MessageSubscriber extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * The view model whose punishData receives the result; create copies it into each new
     * instance.
     */
    public final UserBalanceViewModel repository;

    public MessageSubscriber(UserBalanceViewModel userBalanceViewModel, Continuation<? super MessageSubscriber> continuation) {
        super(2, (Continuation) continuation);
        this.repository = userBalanceViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MessageSubscriber(this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MessageSubscriber) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons colorList = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                UserApiService userApiService = RemoteServiceFactory.create(UserApiService.class, true, true);
                // Set before the request so that a suspended call resumes in the else branch and
                // reads the delivered value instead of calling again.
                this.label = 1;
                // The request carries no data from this coroutine; the body comes from
                // FormBodyHolder.
                obj = userApiService.getPunishInfo(FormBodyHolder.getEmptyFormBody(), this);
                if (obj == colorList) {
                    return colorList;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            ApiResult punishData2 = (ApiResult) obj;
            // Posted whether or not the ApiResult reports success; interpreting it is left to
            // observers.
            this.repository.punishData.postValue(punishData2);
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("ph entcis aucaDusss") + punishData2);
        } catch (Exception e) {
            // Unlike the success path, no value is posted, so observers cannot tell a failed
            // request from one still in flight.
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("ph Dnatusai") + e);
        }
        return Unit.INSTANCE;
    }
}
