/*
 * Stores, deletes by room id and observes DeviceRoomConfig rows, each a room id and a
 * part-open-chat count, on one Room handle. insertDeviceRoom runs DeviceRoomInsertTask in a
 * transaction. deleteDeviceRoomById binds the room id into a one-argument query and hands it to
 * DeviceRoomQueryTask. observeDeviceRoom builds a Flow whose callable re-reads the first matching
 * row each time Room reports a change to the watched table, mapping columns by name.
 */
package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Device room DAO over one database handle. Writes and reads run through CoroutinesRoom, or a
 * flow.
 */
public final class DeviceRoomDao implements DeviceRoomDao2 {

    public final androidx.room.RoomDatabase db;

    /**
     * Pairs DeviceRoomInsertAdapter for the insert with DeviceRoomUpsertAdapter, the update that
     * Room falls back to on a unique-key conflict.
     */
    public final androidx.room.EntityUpsertionAdapter<Object> upsertionAdapter;

    public DeviceRoomDao(androidx.room.RoomDatabase db) {
        this.db = db;
        this.upsertionAdapter = new androidx.room.EntityUpsertionAdapter<>(
                new DeviceRoomInsertAdapter(db, 1),
                new DeviceRoomUpsertAdapter(db, 0)
        );
    }

    @Override
    public final Object insertDeviceRoom(DeviceRoomConfig data, kotlin.coroutines.Continuation<? super kotlin.Unit> cont) {
        // Passing true runs the task on the transaction executor. The task receives this DAO and
        // the config.
        return androidx.room.CoroutinesRoom.execute(this.db, true,
                new DeviceRoomInsertTask(this, data),
                cont
        );
    }

    @Override
    public final Object deleteDeviceRoomById(String roomId, kotlin.coroutines.Continuation<? super kotlin.Unit> cont) {
        // Acquired per call with one argument slot, which the branch below fills with roomId.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(
                StringDecoder2.unscramble("STRe__iEodE* ec  iLFimWo  cnE=OoH Mom f?r_oCrREvgd"),
                1
        );
        // A null roomId goes through bindNull instead of bindString.
        if (roomId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, roomId);
        }

        // Passing false means no wrapping transaction. The fresh CancellationSignal means
        // cancelling the caller cancels only this run.
        return androidx.room.CoroutinesRoom.execute(this.db, false,
                new CancellationSignal(),
                new DeviceRoomQueryTask(this, statement),
                cont
        );
    }

    @Override
    public final Flow<DeviceRoomConfig> observeDeviceRoom(String roomId) {
        StringDecoder2.unscramble("STRe__iEodE* ec  iLFimWo  cnE=OoH Mom f?r_oCrREvgd");
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire(
                StringDecoder2.unscramble("STRe__iEodE* ec  iLFimWo  cnE=OoH Mom f?r_oCrREvgd"),
                1
        );
        // Unlike deleteDeviceRoomById, roomId is bound directly with bindString, with no bindNull
        // branch.
        statement.bindString(1, roomId);

        // createFlow watches the named table, reruns the callable after each change to it and
        // emits every result.
        return androidx.room.CoroutinesRoom.createFlow(
                        db,
                        false,
                        new String[]{StringDecoder2.unscramble("demfioi_ocnovercg_")},
                        new Callable<DeviceRoomConfig>() {
                            @Override
                            public DeviceRoomConfig call() throws Exception {
                                DeviceRoomConfig result = null;
                                // Every rerun reuses the same bound statement, so it is not
                                // released in this finally block.
                                Cursor cursor = androidx.room.util.DBUtil.query(db, statement, false);
                                try {
                                    int roomIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                                            cursor,
                                            StringDecoder2.unscramble("ri_domo")
                                    );
                                    int countIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(
                                            cursor,
                                            StringDecoder2.unscramble("poccaettno__pnahut_r")
                                    );
                                    // Only the first row counts. With no row, the flow emits null.
                                    if (cursor.moveToFirst()) {
                                        String roomIdValue = null;
                                        if (!cursor.isNull(roomIdIndex)) {
                                            roomIdValue = cursor.getString(roomIdIndex);
                                        }
                                        // The count is read with getInt and has no null check,
                                        // unlike the room id.
                                        int countValue = cursor.getInt(countIndex);
                                        result = new DeviceRoomConfig(roomIdValue, countValue);
                                    }
                                } finally {
                                    cursor.close();
                                }

                                return result;
                            }

                            @Override
                            protected void finalize() {
                                // The statement is released only when this callable is finalized,
                                // because each flow rerun still needs it.
                                statement.release();
                            }
                        }
        );
    }
}
