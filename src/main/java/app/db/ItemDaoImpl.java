package app.db;

import android.database.Cursor;

import app.collections.MessageConverter;

import app.util3.AppUtils;

import room.DatabaseBase;
import room.RoomSQLiteQuery;
import room.SharedSQLiteStatement;

import roomquery.MathUtils;

import roomutil.CursorUtils;

import sqlite.SupportSQLiteStatement;

import java.util.ArrayList;

/**
 * Each operation asserts it is off the main thread and runs in its own transaction. endTransaction
 * in finally commits only if setTransactionSuccessful was reached.
 */
public final class ItemDaoImpl implements ItemDao {
    public final DatabaseBase database;
    public final ItemInsertAdapter insertAdapter;
    public final DeleteByIdStatement deleteByIdStatement;
    public final DeleteByNameStatement deleteByNameStatement;
    public final CountByIdStatement countByIdStatement;

    /**
     * Shared statements are created once here and reused across calls through acquire and release.
     */
    public ItemDaoImpl(DatabaseBase database) {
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
        DatabaseBase database = this.database;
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
        DatabaseBase database = this.database;
        database.assertNotMainThread();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteByIdStatement;
        // The statement is acquired before the transaction and released in finally, so it returns
        // for reuse even when execution throws.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, j);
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

    @Override // app.db.ItemDao
    public final int countById(long j) {
        DatabaseBase database = this.database;
        database.assertNotMainThread();
        SharedSQLiteStatement sharedSQLiteStatement = this.countByIdStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindLong(1, j);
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

    @Override // app.db.ItemDao
    public final void insertAll(ArrayList arrayList) {
        DatabaseBase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            this.insertAdapter.insertAll(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.db.ItemDao
    public final ArrayList loadByType(int i) {
        // The query's single argument, the type, is bound at index 1.
        RoomSQLiteQuery builtIn = MessageConverter.createStatus("STRoaO rtSmdEI? Ml BoDieCTC cEiE_DI*cRpCnLEaRyiMFeixECr  YeO   LtDh, LS", "STRoaO rtSmdEI? Ml BoDieCTC cEiE_DI*cRpCnLEaRyiMFeixECr  YeO   LtDh, LS", 1);
        builtIn.bindLong(1, i);
        DatabaseBase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            Cursor cursor = MathUtils.query(database, builtIn, false);
            try {
                // The lookup throws if a column is missing, instead of reading from a wrong index.
                int columnIndexOrThrow = CursorUtils.getColumnIndexOrThrow(cursor, AppUtils.unscramble("tiid_enxme"));
                int columnIndexOrThrow2 = CursorUtils.getColumnIndexOrThrow(cursor, AppUtils.unscramble("djtnoa_sa"));
                int columnIndexOrThrow3 = CursorUtils.getColumnIndexOrThrow(cursor, AppUtils.unscramble("pioiryrt"));
                // Sized from the cursor's row count so the list does not need to grow.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Item item = new Item();
                    item.id = cursor.getLong(columnIndexOrThrow);
                    // A NULL name column stays null instead of being read as a string.
                    item.name = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    item.type = cursor.getInt(columnIndexOrThrow3);
                    arrayList.add(item);
                }
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor is closed and the query released before the transaction ends, whether
                // or not reading succeeded.
                cursor.close();
                builtIn.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override // app.db.ItemDao
    public final int deleteByName(String str) {
        DatabaseBase database = this.database;
        database.assertNotMainThread();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteByNameStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // A null name needs bindNull, because bindString takes only non-null values.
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
