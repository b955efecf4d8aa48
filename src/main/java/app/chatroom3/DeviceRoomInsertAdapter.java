package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

/**
 * Binds a DeviceRoomConfig to two parameters: the roomId at 1, taking bindNull when null, and the part
 * open chat count at 2.
 */
public final class DeviceRoomInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    public DeviceRoomInsertAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);

    }

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("ITOvrcgripocc`L(NId_o m`panA?E en``_t)SS`o`deoU)e_otu Nm__V fatRin,ohT,?rcE io_(");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        DeviceRoomConfig deviceRoomConfig = (DeviceRoomConfig) entity;
        boolean roomIdMissing = deviceRoomConfig.getRoomId() == null;
        if (roomIdMissing) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceRoomConfig.getRoomId());
        }
        // The count is bound with bindLong and has no null branch, unlike the roomId.
        statement.bindLong(2, deviceRoomConfig.getPartOpenChatCount());
    }
}
