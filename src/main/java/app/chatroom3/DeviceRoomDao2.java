package app.chatroom3;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The device room table's DAO, as DatingDataBase.getDeviceRoomDao hands it (DeviceRoomDao implements it).
 */
public interface DeviceRoomDao2 {
    Object insertDeviceRoom(DeviceRoomConfig data, Continuation<? super Unit> continuation);

    Object deleteDeviceRoomById(String roomId, Continuation<? super Unit> continuation);

    Flow<DeviceRoomConfig> observeDeviceRoom(String roomId);
}
