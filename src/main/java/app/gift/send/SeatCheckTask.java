/*
 * Checks the item list in LiveRoomViewModel2's control state, takes one of two paths and returns a
 * Boolean. If the list has a visible item, it emits PanelEventB on mutableEvents and returns
 * false. Otherwise it turns each accepted reply with a numeric status into a GiftAction and sends
 * them as one LiveGiftBatch through RpcApi.fetchByRequest. It then applies the returned list on
 * Success, passes the result to AssetOpener.handleResult and returns whether the result was a
 * Success. State 1 resumes after the emit and state 2 after the request.
 */
package app.gift.send;

import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import java.util.ArrayList;
import java.util.List;

import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.model4.InviteReply;
import app.live.model4.PanelEvent;
import app.live.proto2.GiftAction;
import app.live.proto2.GiftActionList;
import app.live.proto2.LiveGiftBatch;
import app.assets.AssetOpener;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import okio.ByteString;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SeatCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final LiveRoomViewModel2 viewModel;

    public SeatCheckTask(LiveRoomViewModel2 liveRoomViewModel2, Continuation<? super SeatCheckTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = liveRoomViewModel2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new SeatCheckTask(this.viewModel, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) { return ((SeatCheckTask) (Object) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Result2 result;
        final LiveRoomViewModel2 viewModel = this.viewModel;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // toList takes a snapshot, so later changes to the state do not affect this pass.
                List list = CollectionsKt.toList((Iterable) viewModel.getControlState().getValue().getItems());
                if (LiveRoomViewModel2.hasVisibleItem(list)) {
                    PanelEvent.PanelEventB panelEventB = PanelEvent.PanelEventB.INSTANCE;
                    this.state = 1;
                    // emit may suspend. On resume, case 1 returns false, matching the path that
                    // did not suspend.
                    if (viewModel.mutableEvents.emit(panelEventB, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    RpcApi rpcApi = GiftServiceHolder.getInstance();

                    LiveRoomInfo roomInfo = viewModel.getRoomInfo();
                    // Without room info or a room id, the task returns false and sends nothing.
                    if (roomInfo == null) return Boolean.FALSE;
                    String roomId = roomInfo.getRoomId();
                    if (roomId == null) return Boolean.FALSE;
                    Iterable iterable = (Iterable) list;
                    ArrayList replies = new ArrayList();

                    // Only AcceptedReply items are kept, so other reply kinds add no action.
                    for (Object element : iterable) {
                        if (element instanceof InviteReply.AcceptedReply)
                            replies.add(element);
                    }

                    ArrayList actions = new ArrayList();

                    for (InviteReply.AcceptedReply reply : (Iterable<InviteReply.AcceptedReply>) replies) {
                        // Example: status 12 gives amount 12 and an action, while status abc gives
                        // null and the reply is skipped.
                        Long amount = StringsKt.toLongOrNull(reply.getStatus());
                        // The other fields take their defaults (empty texts, id 0, no extras).
                        GiftAction action = amount != null ? new GiftAction(reply.getSessionToken(), (long) amount, "", "", "", 0L, MapsKt.emptyMap(), ByteString.EMPTY) : null;
                        if (action != null) {
                            actions.add(action);
                        }
                    }

                    // The batch is still sent when no reply produced an action.
                    LiveGiftBatch batch = new LiveGiftBatch(roomId, actions, ByteString.EMPTY);

                    // state is set before the call so that a suspended request resumes in case 2
                    // with its result.
                    this.state = 2;
                    Object response = rpcApi.fetchByRequest(batch, this);
                    if (response == coroutineSingletons)
                        return coroutineSingletons;
                    result = (Result2) response;
                    break;
                }
                // Reached when emit completed without suspending.
                return Boolean.FALSE;

            case 1:
                ResultKt.throwOnFailure(obj);
                return Boolean.FALSE;

            case 2:
                ResultKt.throwOnFailure(obj);
                result = (Result2) obj;
                break;

            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        if (result instanceof Success) {
            // false and no rule URL are passed here, unlike in GiftActionTask.
            LiveRoomViewModel2.applyRoomList(viewModel, ((GiftActionList) ((Success) result).value).getList(), false, null);
        }

        // handleResult gets the result whether it succeeded or failed.
        AssetOpener.handleResult(result);
        return Boolean.valueOf(result instanceof Success);
    }
}
