/*
 * Implements ItemDao on a RoomDatabase with one insertion adapter and shared statements built once
 * in the constructor. Every method calls assertNotMainThread and runs inside a transaction. The
 * transaction is marked successful only after the work finishes, so an exception rolls it back.
 * Shared statements go through acquire, bind, execute and release, with release in finally so the
 * cached statement is returned even on failure. loadByType takes a pooled query for each call and
 * maps cursor rows to Item objects.
 */
package app.db;

import android.database.Cursor;

import app.util3.AppUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class ItemDaoImpl implements ItemDao {
    public final RoomDatabase database;
    public final ItemInsertAdapter insertAdapter;
    public final DeleteByIdStatement deleteByIdStatement;
    public final DeleteByNameStatement deleteByNameStatement;
    public final CountByIdStatement countByIdStatement;

    /**
     * The adapter and statements are created once here and reused by every later call on this
     * instance.
     */
    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ItemInsertAdapter(database, 1);
        new ItemDeleteAdapter(database, 0);
        this.deleteByIdStatement = new DeleteByIdStatement(database);
        this.deleteByNameStatement = new DeleteByNameStatement(database);
        this.countByIdStatement = new CountByIdStatement(database);
        new ClearAllStatement(database);
    }

    @Override // app.db.ItemDao
    public final void insert(Item item) {
        RoomDatabase database = this.database;
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            this.insertAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.db.ItemDao
    public final int deleteById(long j) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteByIdStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // SQLite parameters are 1-based, so index 1 is the statement's first parameter. The value
        // is bound before the transaction opens.
        statement.bindLong(1, j);
        database.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            // Release comes after endTransaction and hands the statement back so later calls can
            // reuse it.
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override // app.db.ItemDao
    public final int countById(long j) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        SharedSQLiteStatement sharedSQLiteStatement = this.countByIdStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, j);
        database.beginTransaction();
        try {
            // Returns the row count that executeUpdateDelete reports for the bound id.
            int rows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override // app.db.ItemDao
    public final void insertAll(ArrayList arrayList) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // All items go in one transaction, so a failure on any item rolls back the whole
            // batch.
            this.insertAdapter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.db.ItemDao
    public final ArrayList loadByType(int i) {
        // Pooled query with one argument slot. It is released in the inner finally, right after
        // the cursor closes.
        RoomSQLiteQuery builtIn = RoomSQLiteQuery.acquire(AppUtils.unscramble("STRoaO rtSmdEI? Ml BoDieCTC cEiE_DI*cRpCnLEaRyiMFeixECr  YeO   LtDh, LS"), 1);
        builtIn.bindLong(1, i);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, builtIn, false);
            try {
                // Column indices are looked up by name once, before iterating. A missing column
                // throws before any row is read.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("tiid_enxme"));
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("djtnoa_sa"));
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("pioiryrt"));
                // Sized from the row count. An empty result gives an empty list, never null.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Item item = new Item();
                    item.id = cursor.getLong(columnIndexOrThrow);
                    // The name column may be SQL NULL, which maps to a null field.
                    item.name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    item.type = cursor.getInt(columnIndexOrThrow3);
                    arrayList.add(item);
                }
                // Marked successful only after every row is mapped. The cursor is closed and the
                // query released before the transaction ends.
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                builtIn.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.db.ItemDao
    public final int deleteByName(String str) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteByNameStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // A null name is bound as SQL NULL through bindNull instead of bindString.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        database.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }
}
