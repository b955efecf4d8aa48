/*
 * Fetches the cash detail for one key through UserApiService and posts the outcome to the view
 * model's cashData. The first pass builds the service and calls getCashDetail. If that call
 * suspends, the resumed pass at label 1 rethrows a failed call's exception or takes the delivered
 * value as the ApiResult. Either pass then posts and logs the result. Any Exception instead posts
 * null, so observers of cashData see null rather than an older value when the request fails.
 */
package app.live.upload;

import app.api.ApiResult;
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

public final class DetailFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Passed unchanged to getCashDetail; create copies it into each new instance.
     */
    public final String key;
    public final UserBalanceViewModel repository;

    public DetailFetcher(String key, UserBalanceViewModel repository, Continuation<? super DetailFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.key = key;
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DetailFetcher(this.key, this.repository, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DetailFetcher) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons colorList = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Read once before branching because both the success path and the catch block post to its
        // cashData.
        UserBalanceViewModel userBalanceViewModel = this.repository;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // The try covers both the first call and the rethrow on resume, so a failure that shows up
        // synchronously or after suspension lands in the same catch.
        try {
            if (i == 0) {
                UserApiService userApiService = RemoteServiceFactory.create(UserApiService.class, true, true);
                String str = this.key;
                this.label = 1;
                obj = userApiService.getCashDetail(str, this);
                // A suspended call returns here with label already 1, so the next invokeSuspend
                // skips the request and reads the delivered value.
                if (obj == colorList) {
                    return colorList;
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            ApiResult cashDetailRes = (ApiResult) obj;
            // The ApiResult is posted whether it reports success or not; deciding what it means is
            // left to cashData's observers.
            userBalanceViewModel.cashData.postValue(cashDetailRes);
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("enac xfa lheig") + cashDetailRes);
        } catch (Exception e) {
            // Null is the failure signal for cashData observers; the exception itself only goes to
            // the log.
            userBalanceViewModel.cashData.postValue(null);
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("enlhia Feecgx") + e);
        }
        return Unit.INSTANCE;
    }
}
