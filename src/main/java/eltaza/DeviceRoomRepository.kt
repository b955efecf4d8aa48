package eltaza

import com.normetra.app.live.lib_commons.database.DatingDataBase
import com.normetra.app.live.lib_commons.model.DeviceRoomConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The device room table as LiveRoomGate reads it (RoomGateEmitLambda): each room's stored config,
 * emitted again whenever the row changes; nothing while the local database cannot be opened.
 */
class DeviceRoomRepository {
    fun observe(roomId: String): Flow<DeviceRoomConfig> =
        DatingDataBase.getInstance()?.getDeviceRoomDao()?.observeDeviceRoom(roomId) ?: emptyFlow()
}
