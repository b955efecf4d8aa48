/*
 * Flow of non-null DeviceRoomConfig values. Each collect call wraps the downstream collector in a
 * new DeviceRoomConfigCollector bound to roomId, which fills in a default for null upstream
 * values.
 */
package eltaza;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DeviceRoomConfigFlow implements Flow<DeviceRoomConfig> {
    public final Flow source;
    public final String roomId;

    public DeviceRoomConfigFlow(Flow flow, String str) {
        this.source = flow;
        this.roomId = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        Object collect = this.source.collect(new DeviceRoomConfigCollector<>(flowCollector, this.roomId), continuation2);
        // The suspension marker is passed up as is; any other result becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
