/*
 * A suspend lambda that asks the lazily held QuabeMexUseCase for play status. A Success becomes a
 * RewardDeepLink JSON event, sent to the dialog host with type 2015. A Failure is logged unless it
 * is a cancellation. invokeSuspend is a two-state machine: the first call starts the fetch and may
 * return the suspended marker, and the resumed call picks up the fetched result from obj.
 */
package app.gamesession;

import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.json.GsonHelper;
import reward.RewardDeepLink;
import beldafen.BeldaFenPlayStatus;
import beldafen.QuabeMexQuery;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.lazy.mall.MallServiceHolder;
import app.lazy.kg.QuabeMexUseCase;

import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.concurrent.CancellationException;

public final class FetchUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before fetchQuabeMex, 1 after it; any other value throws.
     */
    public int label;
    public final QuabeMexQuery request;
    public final GemDialogController host;

    public FetchUserCoroutine(QuabeMexQuery request, GemDialogController host, Continuation<? super FetchUserCoroutine> completion) {
        super(2, (Continuation) completion);
        this.request = request;
        this.host = host;
    }

    /**
     * Builds a fresh instance with the same request and host, bound to the new completion; the
     * value argument is not used.
     */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchUserCoroutine(request, host, (Continuation) completion);
    }

    /**
     * Starts the coroutine: it creates a copy for the given scope and continuation and runs its
     * first step with Unit as input.
     */
    @Override
    public Object invoke(Object a, Object b) {
        return ((FetchUserCoroutine) (Object) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                QuabeMexUseCase useCase = MallServiceHolder.lazyInstance.getValue();
                // label must be 1 before the call, because a suspended fetch resumes this same
                // object. The switch then has to skip the fetch and take the result from obj.
                this.label = 1;
                obj = useCase.fetchQuabeMex(request, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        Result2 mallResult = (Result2) obj;
        if (mallResult instanceof Success) {
            BeldaFenPlayStatus status = (BeldaFenPlayStatus) ((Success) mallResult).value;
            // The booleans become 1 or 0, so enabled true and active false give RewardDeepLink(1,
            // 0, description).
            RewardDeepLink rewardDeepLink = new RewardDeepLink(status.enabled ? 1 : 0, status.active ? 1 : 0, status.description);
            String json = GsonHelper.toJson2(rewardDeepLink);

            Logger2 logger = Logger2.INSTANCE;
            String tag = AppUtils.decode("WmteareornGllbCoe");
            logger.d(tag, AppUtils.decode("glo lrM apfnstIe") + status + AppUtils.decode("  jons") + json);

            host.sendJsonEvent(2015, json);

        }

        // Cancellation causes are skipped; any other cause is logged through its string form. A
        // result that is neither Success nor Failure produces no event and no log.
        if (mallResult instanceof Failure) {
            Throwable cause = ((Failure) mallResult).cause;
            boolean cancelled = cause instanceof CancellationException;
            if (!cancelled) {
                Logger2.INSTANCE.d(
                        AppUtils.decode("WmteareornGllbCoe"),
                        AppUtils.decode("gloleIa nuailef rMft") + cause);
            }
        }
        return Unit.INSTANCE;
    }

}
