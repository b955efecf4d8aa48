/*
 * Loads the gift actions for a loaded room through the RpcApi from GiftServiceHolder, as a suspend
 * lambda. The request is built from the room's id and a scene picked from the room's type and
 * video mode. On Success the list and rule URL go to LiveRoomViewModel2.applyRoomList with the
 * flag true. The Result2 is returned as it is, so a caller sees failures too. A room with no id
 * ends with null before any call is made.
 */
package app.gift.send;

import java.util.List;

import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.model4.LiveRoomState;
import app.live.proto2.GiftAction;
import app.live.proto2.GiftActionScene;
import app.live.proto2.GiftRuleResponse;
import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GiftActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveRoomState.LoadedRoom request;
    public final LiveRoomViewModel2 viewModel;
    public int state;

    public GiftActionTask(LiveRoomState.LoadedRoom request, LiveRoomViewModel2 viewModel,
                   Continuation<? super GiftActionTask> continuation) {
        super(2, (Continuation) continuation);
        this.request = request;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) ((Continuation) new GiftActionTask(this.request, this.viewModel, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) { return ((GiftActionTask) (Object) create((CoroutineScope) obj, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                RpcApi rpcApi = GiftServiceHolder.getInstance();
                String roomId = this.request.roomInfo.getRoomId();
                // No request is sent without a room id, and the task returns null rather than a
                // result.
                if (roomId == null) return null;

                GiftActionScene scene;
                // Room type 0 maps to the live scene. Type 2 maps to chat video only in video mode,
                // otherwise to none. All other types map to none.
                switch (this.request.roomInfo.getRoomType()) {
                    case 0:
                        scene = GiftActionScene.GET_GIFT_ACTION_SCENE_LIVE;
                        break;
                    case 2:
                        if (this.request.roomInfo.isVideoMode())
                            scene = GiftActionScene.GET_GIFT_ACTION_SCENE_CHAT_VIDEO;
                        else
                            scene = GiftActionScene.GET_GIFT_ACTION_SCENE_NONE;
                        break;
                    default:
                        // For example, type 1 falls here and gets the none scene.
                        scene = GiftActionScene.GET_GIFT_ACTION_SCENE_NONE;
                        break;
                }

                // state is set before fetchPage so that a suspended call resumes in case 1.
                this.state = 1;
                obj = rpcApi.fetchPage(roomId, scene, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // The result is read the same way whether fetchPage returned at once or resumed through
        // case 1.
        final Result2 result = (Result2) obj;
        if (result instanceof Success) {
            GiftRuleResponse response = (GiftRuleResponse) ((Success) result).value;
            List<GiftAction> list = response.getList();
            String ruleUrl = response.getRule_url();
            // true is passed here, while SeatCheckTask passes false and no rule URL when it
            // applies its own list.
            LiveRoomViewModel2.applyRoomList(this.viewModel, list, true, ruleUrl);
        }
        // A Failure is returned unchanged, with no list update.
        return result;
    }
}
