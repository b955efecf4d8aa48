package app.chatroom3;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class PayJsonQueryCallable implements Callable {
    public final PayDao_Impl dao;
    public final b9V.wT query;

    public PayJsonQueryCallable(PayDao_Impl dao, b9V.wT query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        b9V.s2 db = dao.db;
        b9V.wT query = this.query;
        Cursor cursor = YI.de.ue(db, query, false);
        try {
            // Only column 0 of the first row is read, so an empty result and a SQL NULL both give
            // null.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
