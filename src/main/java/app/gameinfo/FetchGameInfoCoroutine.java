package app.gameinfo;

import app.live2.LiveApi;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The body that GameLauncher.launchGame runs on the IO dispatcher: asks the live service for the
 * game's info (LiveApi.getGame) and completes with its ApiResult.
 */
public final class FetchGameInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final String gameId;

    public FetchGameInfoCoroutine(String gameId, Continuation<? super FetchGameInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.gameId = gameId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchGameInfoCoroutine(this.gameId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchGameInfoCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension lands in case 1.
                this.label = 1;
                return LiveApi.get().getGame(this.gameId, this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
    }
}
