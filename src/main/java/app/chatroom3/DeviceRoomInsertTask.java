package app.chatroom3;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

/**
 * Writes one DeviceRoomConfig through the DAO's upsertion adapter, inside one transaction.
 */
public final class DeviceRoomInsertTask implements Callable<kotlin.Unit> {
    public final DeviceRoomDao dao;
    public final DeviceRoomConfig data;

    public DeviceRoomInsertTask(DeviceRoomDao dao, DeviceRoomConfig data) {
        this.dao = dao;
        this.data = data;
    }

    @Override
    public kotlin.Unit call() throws Exception {
        androidx.room.RoomDatabase db = dao.db;
        db.beginTransaction();
        try {
            dao.upsertionAdapter.upsert(data);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
