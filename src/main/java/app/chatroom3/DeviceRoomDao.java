package app.chatroom3;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.DeviceRoomConfig;

import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import query.QueryFactory;

/**
 * Device room DAO over one database handle. Writes use Qu.Qu_2.sP and reads use Qu.Qu_2.xs or a
 * flow.
 */
public final class DeviceRoomDao implements DeviceRoomDao2 {

    public final b9V.s2 db;

    public final b9V.g5 upsertionAdapter;

    public DeviceRoomDao(b9V.s2 db) {
        this.db = db;
        // The pair holds the two-parameter adapter first and the three-parameter one second. Both
        // bind the roomId at 1 and the count at 2.
        this.upsertionAdapter = new b9V.g5(
                new DeviceRoomInsertAdapter(db, 1),
                new DeviceRoomUpsertAdapter(db, 0)
        );
    }

    @Override
    public final Object insertDeviceRoom(DeviceRoomConfig data, iR6.aZ_2 cont) {
        return Qu.Qu_2.sP(
                this.db,
                new DeviceRoomInsertTask(this, data),
                cont
        );
    }

    @Override
    public final Object deleteDeviceRoomById(String roomId, DeviceRoomByIdContinuation cont) {
        // The last argument 1 matches the single roomId parameter bound below.
        b9V.wT statement = QueryFactory.acquire(
                "STRe__iEodE* ec  iLFimWo  cnE=OoH Mom f?r_oCrREvgd",
                "STRe__iEodE* ec  iLFimWo  cnE=OoH Mom f?r_oCrREvgd",
                1
        );
        // A null roomId goes through NH instead of xs.
        if (roomId == null) {
            statement.NH(1);
        } else {
            statement.xs(1, roomId);
        }

        return Qu.Qu_2.xs(
                this.db,
                new CancellationSignal(),
                new DeviceRoomQueryTask(this, statement),
                cont
        );
    }

    @Override
    public final Flow<DeviceRoomConfig> observeDeviceRoom(String roomId) {
        StringDecoder2.unscramble("STRe__iEodE* ec  iLFimWo  cnE=OoH Mom f?r_oCrREvgd");
        final b9V.wT statement = b9V.wT.aZ(
                1,
                StringDecoder2.unscramble("STRe__iEodE* ec  iLFimWo  cnE=OoH Mom f?r_oCrREvgd")
        );
        statement.xs(1, roomId);

        return FlowKt.flow(
                new b9V.fg(
                        false,
                        db,
                        new String[]{StringDecoder2.unscramble("demfioi_ocnovercg_")},
                        new Callable<DeviceRoomConfig>() {
                            @Override
                            public DeviceRoomConfig call() throws Exception {
                                DeviceRoomConfig result = null;
                                // The cursor is closed in finally but the statement is not. It
                                // stays bound to roomId for every run of call().
                                Cursor cursor = YI.de.ue(db, statement, false);
                                try {
                                    int roomIdIndex = Qu.Qu_2.C0(
                                            cursor,
                                            StringDecoder2.unscramble("ri_domo")
                                    );
                                    int countIndex = Qu.Qu_2.C0(
                                            cursor,
                                            StringDecoder2.unscramble("poccaettno__pnahut_r")
                                    );
                                    // Only the first row is read. With no row, call() returns
                                    // null.
                                    if (cursor.moveToFirst()) {
                                        String roomIdValue = null;
                                        if (!cursor.isNull(roomIdIndex)) {
                                            roomIdValue = cursor.getString(roomIdIndex);
                                        }
                                        // The count is read with getInt and no null check, while
                                        // the roomId may be null.
                                        int countValue = cursor.getInt(countIndex);
                                        result = new DeviceRoomConfig(roomIdValue, countValue);
                                    }
                                } finally {
                                    cursor.close();
                                }

                                return result;
                            }

                            // The statement is released only here, when the callable is finalized.
                            // This keeps it bound for as long as call() can still run.
                            @Override
                            protected void finalize() {
                                statement.release();
                            }
                        },
                        null
                )
        );
    }
}
