/*
 * Runs on the main thread after TicketPurchaseCoroutine's request succeeds. Unmuting uses
 * val$liveId, the id the request was sent with, while the report uses the static
 * LiveTicketHolder.liveId. Nothing suspends, so it finishes in one call.
 */
package app.live.room3;

import com.normetra.app.live.lib_commons.model.TicketEntity;

import app.monitor.Analytics;
import app.events4.EventReporter;
import app.util3.AppUtils;
import app.gift.send.LiveRoomViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 购票成功协程 — 隐藏门票覆盖层、恢复远程流、关闭对话框、上报成功。
 */
public final class PurchaseSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LiveTicketHolder val$holder;
    /**
     * Live id the purchase request was sent with; it picks which remote streams are unmuted.
     */
    public final String val$liveId;
    public final TicketEntity val$ticket;

    /**
     * @param holder     宿主 LiveTicketHolder
     * @param liveId     直播间 ID
     * @param ticket     购票时的门票实体
     * @param completion 外部 continuation
     */
    public PurchaseSuccessCoroutine(LiveTicketHolder holder, String liveId, TicketEntity ticket, Continuation<? super PurchaseSuccessCoroutine> completion) {
        super(2, (Continuation) completion);
        this.val$holder = holder;
        this.val$liveId = liveId;
        this.val$ticket = ticket;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure the coroutine was resumed with is rethrown, so nothing below runs.
        ResultKt.throwOnFailure(value);

        // 停止分析计时并设置 debugEnabled 标志
        Analytics.stopTiming(false, false);
        // debugEnabled is a static field, so every later Analytics caller sees the change.
        Analytics.debugEnabled = true;

        String hideTicket = AppUtils.unscramble("paiueestthc krc");
        String liveId = LiveTicketHolder.liveId;

        // 隐藏门票UI
        LiveTicketHolder holder = val$holder;
        holder.hideTicket(hideTicket);

        // 取消远程媒体流静音
        holder.muteRemoteStreams(val$liveId, false);

        // 取消门票对话框
        holder.getDialog().cancel();

        // 上报成功
        String reportKey = AppUtils.unscramble("fusceseesc_");
        String liveId1 = LiveTicketHolder.liveId;
        String roomType = holder.getRoomType();
        LiveRoomViewModel vm = holder.viewModel;
        String id = vm.getCurrentUserId().getValue();
        // A null user id is replaced by a fallback before reporting.
        if (id == null) {
            id = AppUtils.unscramble("");
        }

        // 按是否自动购票选择上报参数
        String buildContext = AppUtils.unscramble(val$ticket.isAuto() ? "auto" : "arnhoc");
        EventReporter.reportPlayback(reportKey, liveId1, roomType, id, buildContext);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance with the same captured holder, live id and ticket.
        return (Continuation<Unit>) (Continuation) new PurchaseSuccessCoroutine(val$holder, val$liveId, val$ticket, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called as a Function2 with scope and continuation; it runs the body at once with Unit.
        return ((PurchaseSuccessCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
