package app.chatroom3;

import android.database.Cursor;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

/**
 * Runs the DAO's bound room query once and maps its first row, or gives null with no row. The
 * cursor is closed and the statement released whatever happens.
 */
public final class DeviceRoomQueryTask implements Callable {
    public final DeviceRoomDao dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public DeviceRoomQueryTask(DeviceRoomDao dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.db, statement, false);
        try {
            int roomIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("ri_domo"));
            int countIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder2.unscramble("poccaettno__pnahut_r"));
            if (!cursor.moveToFirst()) {
                return null;
            }
            String roomId = cursor.isNull(roomIdIndex) ? null : cursor.getString(roomIdIndex);
            return new DeviceRoomConfig(roomId, cursor.getInt(countIndex));
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
