/*
 * Suspend state machine that buys a room ticket, then hands the outcome to a main-thread handler.
 * label tracks progress: 0 sends the request, 1 resumes with its Result2, 2 after
 * PurchaseSuccessCoroutine and 3 after PurchaseFailureCoroutine. state carries the live id or the
 * Result2 across suspensions. A Success cancels any running coin sync and then runs the success
 * handler. A Failure runs the failure handler unless its cause is a CancellationException, which
 * is dropped without any handler.
 */
package app.live.room3;

import com.normetra.app.live.lib_commons.model.TicketEntity;

import app.data.CoinSync;
import app.live.proto2.EmptyResponse;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;
import app.util3.AppUtils;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/**
 * 门票购买协程 — 购票 → 成功回调PurchaseSuccessCoroutine / 失败回调PurchaseFailureCoroutine（均在主线程执行）。
 */
public final class TicketPurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point; it is set before each suspending call so that the next invokeSuspend takes the
     * right branch.
     */
    public int label;
    /**
     * Holds the live id while the request is pending and the Result2 while a handler runs.
     */
    public Object state;
    /**
     * The LiveTicketHolder passed to both handlers; its own viewModel supplies the room name.
     */
    public final LiveTicketHolder viewModel;
    public final TicketEntity ticket;

    /**
     * @param viewModel   宿主 LiveTicketHolder
     * @param ticket      购票时的门票实体
     * @param completion  外部 continuation
     */
    public TicketPurchaseCoroutine(LiveTicketHolder viewModel, TicketEntity ticket, Continuation<? super TicketPurchaseCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.ticket = ticket;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        TicketEntity ticket = this.ticket;
        LiveTicketHolder holder = this.viewModel;
        Result2 result;
        resultReady: {
            String liveId;
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        if (label != 3) {
                            // Any other label means a resume from a state this machine never sets.
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        // 失败回调已执行完毕
                        Result2 failed = (Result2) this.state;
                        ResultKt.throwOnFailure(value);
                        return Unit.INSTANCE;
                    }
                    // 成功回调已执行完毕
                    result = (Result2) this.state;
                    ResultKt.throwOnFailure(value);
                    // Skips the Success branch and falls to the Failure check, which a Success
                    // does not match, so the run ends with Unit.
                    break resultReady;
                }
                // 购票请求已返回
                liveId = (String) this.state;
                ResultKt.throwOnFailure(value);
            } else {
                ResultKt.throwOnFailure(value);
                // The room name is sent as the live id and later given to PurchaseSuccessCoroutine
                // for unmuting.
                liveId = holder.viewModel.getRoomName();
                RpcApi api = GiftServiceHolder.getInstance();
                this.state = liveId;
                this.label = 1;
                // The room's ticket purchase: RpcApi's request on a live id whose reply is an EmptyResponse.
                value = api.fetchOverview(liveId, this);
                // On suspension, this method is re-entered later with label 1 and the reply in
                // value.
                if (value == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // Reached both when the request completes at once and after resuming with label 1.
            result = (Result2) value;
            if (result instanceof Success) {
                EmptyResponse response = (EmptyResponse) ((Success) result).value;
                // The coin balance is refreshed on success before the main-thread handler runs.
                // A new coin sync replaces any running one (as ChatViewModel.refreshBalance does).
                CoinSync.CoinSyncActions.cancelSync();
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                PurchaseSuccessCoroutine onSuccess = new PurchaseSuccessCoroutine(holder, liveId, ticket, null);
                this.state = result;
                this.label = 2;
                // withContext runs the success handler on the main dispatcher; if it suspends,
                // re-entry comes with label 2.
                if (BuildersKt.withContext(mainDispatcher, onSuccess, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        if (result instanceof Failure) {
            Throwable cause = ((Failure) result).cause;
            // A CancellationException means the coroutine was cancelled, so no toast or failure
            // event is produced.
            if (!(cause instanceof CancellationException)) {
                kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                PurchaseFailureCoroutine onFailure = new PurchaseFailureCoroutine(holder, cause, ticket, null);
                this.state = result;
                this.label = 3;
                if (BuildersKt.withContext(mainDispatcher, onFailure, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets a fresh instance with label 0 and no state, so every run sends its own
        // request.
        return (Continuation<Unit>) (Continuation) new TicketPurchaseCoroutine(viewModel, ticket, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((TicketPurchaseCoroutine) (Object) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
