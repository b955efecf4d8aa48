/*
 * Runs a prepared query once and returns column 0 of its first row as a string, or null. The query
 * comes from the owning PayDao_Impl.
 */
package app.chatroom3;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class PayJsonQueryCallable implements Callable {
    public final PayDao_Impl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public PayJsonQueryCallable(PayDao_Impl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase db = dao.db;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        try {
            // Returns null both when there is no row and when the first column is NULL. Any extra
            // rows and columns are ignored.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            // Released in finally, so each instance's query is spent after a single call.
            query.release();
        }
    }
}
