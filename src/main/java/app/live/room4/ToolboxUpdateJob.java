/*
 * Fetches the toolbox switch summary for the current room, suspending on the RPC, and then walks
 * the returned switches. The label field records whether it is making the request or resuming with
 * the response. For the host-mode switch, and only while the panel is in host mode, it takes two
 * steps. It copies the switch's enabled flag into the panel's audienceMode. It then inserts a
 * host-mode item into the list the caller passed in, with its icon chosen by that flag. The list
 * is changed in place, and the caller is left to display it.
 */
package app.live.room4;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.proto2.LiveToolboxSwitch;
import app.live.proto2.LiveToolboxSwitchList;
import app.live.proto2.LiveToolboxSwitchType;
import app.lazy.gift.GiftServiceHolder;
import app.lazy.hw.RpcApi;
import app.live.model4.ResBadgeInfo;
import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CancellationException;

// Loads the toolbox switches and adds the host-mode entry to the toolbox items.
public final class ToolboxUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LiveToolboxPanel panel;
    /**
     * The list is owned by the caller and changed in place; this job only inserts into it and
     * triggers no adapter refresh.
     */
    public final ArrayList<ResBadgeInfo> items;

    public ToolboxUpdateJob(LiveToolboxPanel room, ArrayList<ResBadgeInfo> toolboxItems, Continuation<? super ToolboxUpdateJob> cont) {
        super(2, (Continuation) cont);
        this.panel = room;
        this.items = toolboxItems;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object a = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        LiveToolboxPanel room = this.panel;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            RpcApi api = GiftServiceHolder.getInstance();
            com.normetra.app.live.live.liveroom.data.LiveRoomInfo info = room.viewModel.getRoomInfo().getValue();
            // The room id is null when the room info is unset, and it is passed to fetchSummary as
            // is.
            String roomId = info != null ? info.getRoomId() : null;
            this.label = 1;
            obj = api.fetchSummary(roomId, this);
            if (obj == a) {
                return a;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        Result2 result = (Result2) obj;
        ArrayList<ResBadgeInfo> items = this.items;
        if (result instanceof Success) {
            LiveToolboxSwitchList list = (LiveToolboxSwitchList) ((Success) result).value;
            Iterator<LiveToolboxSwitch> iterator = list.getSwitchList().iterator();
            while (iterator.hasNext()) {
                try {
                    LiveToolboxSwitch item = iterator.next();
                    LiveToolboxSwitchType type = item.getType();
                    // Only the host-mode type is handled; every other switch type is skipped.
                    switch (type) {
                        case LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE:
                            if (room.isHostMode()) {
                                room.audienceMode = item.getEnabled();
                                // The insert position is index 3 when the list has more than 3
                                // items, else the end. For example, size 5 gives index 3, size 3
                                // gives index 3 (the end), and size 2 gives index 2.
                                boolean insert = items.size() > 3;
                                int addIdx = insert ? 3 : items.size();
                                ResBadgeInfo hostItem = new ResBadgeInfo(AppResources.getAppString(R.string.sfe), 2);
                                // The icon is mvt when the switch is enabled and mvu when it is
                                // disabled.
                                hostItem.setResId(item.getEnabled() ? R.mipmap.mvt : R.mipmap.mvu);
                                // Each host-mode switch in the response adds one item, so repeated
                                // host-mode entries add repeated items.
                                items.add(addIdx, hostItem);
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    Logger2 logger = Logger2.INSTANCE;
                    String tag = AppUtils.unscramble("xolgs-h");
                    LiveEventHandler.appendAndLogError(
                            "dcyarqrre-th Fru ircEoeos",
                            new StringBuilder(), e, logger, tag);
                    // This break leaves the while loop, not just the switch: one failing switch
                    // stops the walk, and earlier insertions stay in the list.
                    break;
                }
            }
        }
        if (result instanceof Failure) {
            boolean cancelled = ((Failure) result).cause instanceof CancellationException;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        // A fresh instance reuses the same panel and the same list object, so every launch inserts
        // into that one list.
        return (Continuation<Unit>) (Continuation) new ToolboxUpdateJob(panel, items, (Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ToolboxUpdateJob) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
