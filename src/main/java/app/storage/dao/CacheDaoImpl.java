/*
 * Room-backed implementation of the cache DAO. Writes go through the insert and delete adapters
 * inside a database transaction, and reads run a raw query whose cursor rows become CacheRow
 * objects. Both adapters are built in the constructor on the same RoomDatabase that the methods
 * lock and query, so all three operations share that database.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.util3.AppUtils;

import java.util.ArrayList;

//Dao 数据访问对象
public final class CacheDaoImpl
        implements CacheDao {

    public CacheDaoImpl(RoomDatabase bookDatabase) {
        db = bookDatabase;
        insertAdapter = new InsertAdapter(bookDatabase, 1);
        deleteAdapter = new DeleteAdapter(bookDatabase, 0);
    }


    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;


    public final RoomDatabase db;


    @Override
    public final void insert(CacheRow book) {
        // endTransaction sits in finally, so it runs even when the adapter call throws;
        // setTransactionSuccessful is reached only after the adapter call succeeds.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(book);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final ArrayList getAll() {
        // The query is acquired with zero bound arguments and must be handed back after use; the
        // finally block below releases it after closing the cursor.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(AppUtils.unscramble("STRigeCOlrEMnEF_ lLi rd*bo "), 0);
        db.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor query_jk = DBUtil.query(db, acquire, false, null);
        try {
            // Column indexes are resolved once, by name, before iterating; getColumnIndexOrThrow
            // throws IllegalArgumentException if the result set lacks any of them.
            final int colKey = CursorUtil.getColumnIndexOrThrow(query_jk, AppUtils.unscramble("pakcohnTeersu"));
            final int colValue = CursorUtil.getColumnIndexOrThrow(query_jk, AppUtils.unscramble("pcodIrutd"));
            final int colNote = CursorUtil.getColumnIndexOrThrow(query_jk, AppUtils.unscramble("udi"));
            final int colType = CursorUtil.getColumnIndexOrThrow(query_jk, AppUtils.unscramble("oIrdder"));
            // The list is pre-sized from the cursor's row count; an empty result gives an empty
            // list, not null.
            final ArrayList arrayList = new ArrayList(query_jk.getCount());

            while (query_jk.moveToNext()) {
                // SQL NULL in any column becomes a null field rather than a string.
                final String key = query_jk.isNull(colKey) ? null : query_jk.getString(colKey);
                final String value = query_jk.isNull(colValue) ? null : query_jk.getString(colValue);
                final String note = query_jk.isNull(colNote) ? null : query_jk.getString(colNote);
                final String type = query_jk.isNull(colType) ? null : query_jk.getString(colType);
                // The constructor takes type third and note fourth, so the colNote value is stored
                // in the row's type field and the colType value in note.
                arrayList.add(new CacheRow(key, value, note, type));
            }
            return arrayList;
        } finally {
            query_jk.close();
            acquire.release();
        }
    }

    @Override
    public final void delete(CacheRow book) {
        // Same ordering as insert: endTransaction in finally runs whether or not handle throws.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deleteAdapter.handle(book);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

}
