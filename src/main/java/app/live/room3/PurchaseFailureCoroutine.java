/*
 * Main-thread handler that TicketPurchaseCoroutine runs when a purchase fails with anything but a
 * cancellation. It cancels the holder's dialog and builds an analytics event from the live id,
 * user id, saved session and the room's ticket price. A NetException with code 20002 posts event
 * 4116 with a LIVE_TICKET_BUY scene, shows the error text as a short toast, flushes the event and
 * reports a playback event. Any other error adds its message to the event and flushes it. Nothing
 * suspends, so the body finishes in one call.
 */
package app.live.room3;

import com.normetra.app.live.lib_commons.model.TicketEntity;
import com.normetra.app.live.lib_commons.model.TicketInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.lib.wire.publish.NetException;

import app.data.UserSession;
import app.log.Logs;
import app.events5.EventBus;
import app.live.features.ErrorWrapper;
import app.live.model4.EventSceneInfo;
import app.events4.EventReporter;
import app.analytics2.EventBuilder;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import app.gift.send.LiveRoomViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 购票失败协程 — 关闭对话框、弹出 toast、上报失败原因。
 */
public final class PurchaseFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Captured arguments; create passes them to each new instance, so every start sees the same
     * holder, error and ticket.
     */
    public final LiveTicketHolder val$holder;
    public final Throwable val$error;
    public final TicketEntity val$ticket;

    /**
     * @param holder     宿主 LiveTicketHolder
     * @param error      抛出的错误
     * @param ticket     购票时的门票实体
     * @param completion 外部 continuation
     */
    public PurchaseFailureCoroutine(LiveTicketHolder holder, Throwable error, TicketEntity ticket, Continuation<? super PurchaseFailureCoroutine> completion) {
        super(2, (Continuation) completion);
        this.val$holder = holder;
        this.val$error = error;
        this.val$ticket = ticket;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI change.
        ResultKt.throwOnFailure(value);

        String liveId = LiveTicketHolder.liveId;

        // 关闭门票对话框
        LiveTicketHolder holder = val$holder;
        // The dialog is cancelled first, so it is closed even if building the event later throws.
        holder.getDialog().cancel();

        // 查询当前直播间信息以获取门票详情
        LiveRoomViewModel viewModel = holder.viewModel;
        LiveRoomInfo roomInfo = viewModel.getRoomInfo().getValue();
        TicketInfo ticketInfo = null;
        // With no room info, ticketInfo stays null and the price falls back below.
        if (roomInfo != null) {
            ticketInfo = roomInfo.getTicketInfo();
        }

        // 收集购票失败事件参数
        String eventName = AppUtils.unscramble("anekive_iocitcltt_");
        EventBuilder sl = new EventBuilder(eventName);
        String paramK = AppUtils.unscramble("li_dvei");
        sl.putParam(paramK, LiveTicketHolder.liveId);

        // 收集用户 ID
        String uidK = AppUtils.unscramble("ttaueg_dri");
        String userId = holder.viewModel.getCurrentUserId().getValue();
        if (userId == null) {
            userId = AppUtils.unscramble("");
        }
        sl.putParam(uidK, userId);

        // 收集用户会话 ID
        String sessionK = AppUtils.unscramble("ucenis_or");
        // An empty text is sent when no session is saved.
        String sessionVal = String.valueOf(UserSession.getSavedSession());
        sl.putParam(sessionK, sessionVal);

        // 收集票价金额
        String ticketK = AppUtils.unscramble("ttn_cioieck");
        String ticketV = null;
        if (ticketInfo != null) {
            int coins = ticketInfo.getTicketCoins();
            // Example: 150 coins becomes the text "150".
            Integer boxed = coins;
            ticketV = boxed.toString();
        }
        if (ticketV == null) {
            ticketV = AppUtils.unscramble("");
        }
        sl.putParam(ticketK, ticketV);

        // 检查 NetException 错误码 20002
        Throwable err = val$error;
        // Only a NetException whose code is exactly 20002 takes the first branch; any other type
        // or code goes to the generic branch.
        boolean matchesErrorCode = (err instanceof NetException) && (((NetException) err).getCode() == 20002L);
        if (matchesErrorCode) {
            // 发送事件 4116，携带 EventSceneInfo
            EventBus bus = EventBus.INSTANCE;
            // This id is read again and can be null, unlike the substituted value used in the
            // event params.
            String userId2 = holder.viewModel.getCurrentUserId().getValue();
            EventBus.post(new ErrorWrapper(4116, new EventSceneInfo(EventScene.LIVE_TICKET_BUY, userId2)));

            // toast 显示错误信息
            Object show = ToastUtils.mainLooperLazy;
            String msg = err.getMessage();
            if (msg == null) {
                msg = AppUtils.unscramble("");
            }
            ToastUtils.showShort(msg);

            // flush 事件日志
            Logs.Defaults.flush(sl, false, 3);

            // 上报 playback 事件
            String reportKey = AppUtils.unscramble("nnoue_ohtg");
            String liveId2 = LiveTicketHolder.liveId;
            String roomType = holder.getRoomType();
            String userId3 = holder.viewModel.getCurrentUserId().getValue();
            if (userId3 == null) {
                userId3 = AppUtils.unscramble("");
            }
            String context = AppUtils.unscramble(val$ticket.isAuto() ? "auto" : "arnhoc");
            EventReporter.reportPlayback(reportKey, liveId2, roomType, userId3, context);
        } else {
            // 其他错误：记录错误消息
            String msgK = AppUtils.unscramble("mgaesse");
            // String.valueOf turns a null message into the text "null" instead of failing.
            String errMsg = String.valueOf(err.getMessage());
            sl.putParam(msgK, errMsg);
            Logs.Defaults.flush(sl, false, 3);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance built from the same captured values.
        return (Continuation<Unit>) (Continuation) new PurchaseFailureCoroutine(val$holder, val$error, val$ticket, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Called as a Function2 with scope and continuation; it builds a new instance and runs its
        // body at once with Unit.
        return ((PurchaseFailureCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
