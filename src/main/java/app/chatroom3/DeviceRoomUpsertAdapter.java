/*
 * Update adapter for DeviceRoomConfig that binds three parameters: the room id at 1, the count at
 * 2 and the room id again at 3. When the id is null, both room id positions take bindNull.
 * Example: room id "r1" with count 5 binds ("r1", 5, "r1").
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

public final class DeviceRoomUpsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {


    public DeviceRoomUpsertAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("UEvrcgTo`,tntn Eri TiofEm=ae_`W`dPdoi`dp_o? `Aenr oc o?c`_raH_`oip meS`t m u= co =_h_E_?R oD");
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
        statement.bindLong(2, deviceRoomConfig.getPartOpenChatCount());
        if (deviceRoomConfig.getRoomId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, deviceRoomConfig.getRoomId());
        }
    }
}
