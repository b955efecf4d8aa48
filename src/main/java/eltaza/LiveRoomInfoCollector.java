/*
 * Writes one Boolean into the gate's state for each LiveRoomInfo: isParthOpened() and not
 * CommonHelpers.isInterviewee(). emit never suspends and returns Unit directly, so unlike the
 * other collectors it needs no continuation.
 */
package eltaza;

import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import app.support.CommonHelpers;

public final class LiveRoomInfoCollector<T> implements FlowCollector {
    public final LiveRoomGate gate;

    public LiveRoomInfoCollector(LiveRoomGate liveRoomGate) {
        this.gate = liveRoomGate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation2) {
        LiveRoomInfo liveRoomInfo = (LiveRoomInfo) value;
        this.gate.state.setValue(liveRoomInfo.isParthOpened() && !CommonHelpers.isInterviewee());
        return Unit.INSTANCE;
    }
}
