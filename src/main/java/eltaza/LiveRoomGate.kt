package eltaza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.live.features.AuditScene
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The room's audit gate (LiveRoomViewModel.switchStateHolder): whether the room is only partly
 * open to this user, and which room features show while it is.
 * - [state]: true while the current room info is partly opened (RoomGateCollectLambda keeps it
 *   up to date from [roomInfoFlow]);
 * - [roomConfig]: each room info with the feature set that the gate picks for it
 *   (SwitchStateZipLambda);
 * - [isAutoSwitch]: whether the game entry shows (ChatEnabledFlow); [switchOn]: whether the
 *   super-win entry shows (PartOpenFlow).
 * Both start hidden until the first room info comes in, and live as long as [scope].
 */
class LiveRoomGate(scope: CoroutineScope, @JvmField val roomInfo: MutableLiveData<LiveRoomInfo>) {

    @JvmField
    val state = MutableStateFlow(false)

    /** The stored device room configs that the landscape gate counts against (RoomGateEmitLambda). */
    @JvmField
    val deviceRoomRepository = DeviceRoomRepository()

    @JvmField
    val roomInfoFlow: Flow<LiveRoomInfo> = roomInfo.asFlow()

    @Suppress("UNCHECKED_CAST")
    val roomConfig: Flow<Pair<LiveRoomInfo, AuditScene>> = combine(
        state,
        roomInfoFlow,
        SwitchStateZipLambda(this, null) as suspend (Boolean, LiveRoomInfo) -> Pair<LiveRoomInfo, AuditScene>
    )

    val isAutoSwitch: StateFlow<Boolean> =
        ChatEnabledFlow(roomConfig).stateIn(scope, SharingStarted.Eagerly, false)

    val switchOn: StateFlow<Boolean> =
        PartOpenFlow(roomConfig).stateIn(scope, SharingStarted.Eagerly, false)

    init {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = RoomGateCollectLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /**
         * One evaluation of the gate (RoomGateFlowLambda runs it once): the current room info, once
         * there is one, sets [state] by LiveRoomInfoCollector's rule.
         */
        @JvmStatic
        suspend fun evaluate(gate: LiveRoomGate) {
            @Suppress("UNCHECKED_CAST")
            val collector = LiveRoomInfoCollector<LiveRoomInfo>(gate) as FlowCollector<LiveRoomInfo>
            collector.emit(gate.roomInfoFlow.first())
        }
    }
}
