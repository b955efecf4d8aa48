/*
 * When called, maps every row of a prepared query into a list of BlockInfo objects, then closes
 * the cursor and releases the query.
 */
package app.chatroom3;

import android.database.Cursor;

import com.normetra.app.live.lib_commons.model.BlockInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BlockInfoQuery implements Callable {

    public final BlockDaoImpl dao;

    public final androidx.room.RoomSQLiteQuery statement;

    public BlockInfoQuery(BlockDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase db = dao.db;
        androidx.room.RoomSQLiteQuery query = this.statement;
        // Columns are read by position 0 to 5, so the query must select uid, nick name, avatar
        // URL, birthday, age and rank time in that order.
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        ArrayList<BlockInfo> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                BlockInfo info = new BlockInfo();
                // Rank time stays null when its column is null. Birthday and age have no such
                // check.
                Integer rankTime = null;
                info.setUid(cursor.isNull(0) ? null : cursor.getString(0));
                info.setNickName(cursor.isNull(1) ? null : cursor.getString(1));
                info.setAvatarUrl(cursor.isNull(2) ? null : cursor.getString(2));
                info.setBirthday(cursor.getLong(3));
                info.setAge(cursor.getInt(4));
                if (!cursor.isNull(5)) {
                    rankTime = cursor.getInt(5);
                }
                info.setRankTime(rankTime);
                list.add(info);
            }
        } finally {
            cursor.close();
            // Release hands the query back to Room's pool, so it must not be bound or run again
            // after this call.
            query.release();
        }
        return list;
    }
}
