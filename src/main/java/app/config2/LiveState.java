package app.config2;

import app.camera.dispatch.FieldAppender;

import com.normetra.app.live.lib_commons.model.RankUpdateDateConfig;

import app.util3.AppUtils;

import app.call.state.DetailRequest;

import app.events5.EventBus;

import app.livedata.BooleanValue;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LiveState {

    public static final BooleanValue defaultState = new BooleanValue(null);

    // networkAvailable still holds its default (false) while this initializer runs
    public static final MutableStateFlow<Boolean> networkAvailableFlow = StateFlowKt.MutableStateFlow(LiveState.networkAvailable);

    public static final MutableStateFlow<Boolean> loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static boolean networkAvailable;

    public static boolean sessionActive;

    /** Whether the daily task entrance shows, as the last DailyTaskStatus said (DailyTaskEntranceAction). */
    public static boolean dailyTaskEntranceVisible;

    public static RankUpdateDateConfig rankUpdateConfig;

    /** The show-use config's super win and chat group switches (LiveHomeViewModel.applyShowUseConfig). */
    public static boolean aliveRooms;

    public static final MutableStateFlow<Boolean> createChatGroup = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static int rankUpdateCount;

    /**
     * The field is written before the log, the flow and the event, so flow collectors and
     * DetailRequest subscribers read networkAvailable already updated. Setting the same value
     * again still logs and posts the event, but the state flow emits nothing for an equal value.
     */
    public static final void setNetworkAvailable(boolean z) {
        networkAvailable = z;
        String tag = AppUtils.unscramble("CgtootCssifnnna");
        FieldAppender.appendAndLog("uaaf sulTsstdtreieS k", new StringBuilder(), z, tag);
        networkAvailableFlow.setValue(z);
        EventBus.post(new DetailRequest());
    }
}
