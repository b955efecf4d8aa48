/*
 * Serves CacheDao on a Room database: one lookup by a single key, one lookup by a list of keys,
 * and insert, update and delete of TaskRecord rows. Both reads build a RoomSQLiteQuery, bind the
 * keys, run it through DBUtil.query and turn each row into a TaskRecord with the same
 * twenty-column mapping. In that mapping, the second column's text goes through
 * NetworkUtils.parseServerSpec before it reaches the constructor. The writes go through helper
 * objects that the constructor builds once and that stay for the life of the DAO: an insertion
 * adapter, an update adapter and a shared delete statement. Every method calls
 * assertNotSuspendingTransaction before it touches the database.
 */
package app.download.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import com.normetra.lib.downloader.db.DownloadDatabase;

import app.system.util.NetworkUtils;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Reads and writes TaskRecord rows for CacheDao. Every write runs between beginTransaction and
 * endTransaction on the shared
 * database. Every read closes its cursor and releases its query in a finally block.
 */
public final class DownloadRecordDaoImpl implements CacheDao {
    /**
     * Used by every read and write in this class. The constructor also hands it to each helper, so
     * all of them work on the same database and share its transactions.
     */
    public final RoomDatabase database;
    /**
     * Unlike the other helpers, it receives this DAO as well as the database. Only insert uses it.
     */
    public final CacheEntryInsertAdapter insertAdapter;
    /**
     * Only update uses it, through handle.
     */
    public final KeyBindAdapter updateAdapter;
    /**
     * A single statement reused across deleteByKey calls. Each call acquires it and must release
     * it before the next caller can reuse it cleanly.
     */
    public final ResetStatement deleteStatement;
    public final NetworkUtils converter;

    /**
     * The helpers are built here once, and each holds the same DownloadDatabase. That database is
     * also stored as the RoomDatabase the reads use, so a DownloadDatabase must be a RoomDatabase.
     */
    public DownloadRecordDaoImpl(DownloadDatabase downloadDatabase) {
        this.converter = new NetworkUtils();
        this.database = downloadDatabase;
        this.insertAdapter = new CacheEntryInsertAdapter(this, downloadDatabase);
        this.updateAdapter = new KeyBindAdapter(downloadDatabase, 0);
        this.deleteStatement = new ResetStatement(downloadDatabase);
    }

    /**
     * Returns the first matching row, or null when the query yields none. Any further rows are
     * ignored, because only moveToFirst is called.
     */
    @Override // app.download.db.CacheDao
    public final TaskRecord get(String str) {
        // The single key binds at position 1. A null key goes through bindNull instead of
        // bindString, so no
        // string is bound for it.
        RoomSQLiteQuery createStatus = RoomSQLiteQuery.acquire(AppUtils.unscramble("STRblnHtk COodWayLFwfEeE aR *nE=Mo_D    kIosED?"), 1);
        if (str == null) {
            createStatus.bindNull(1);
        } else {
            createStatus.bindString(1, str);
        }
        RoomDatabase databaseBase = this.database;
        // Room throws here if this blocking call runs inside a suspending transaction, before any
        // cursor is opened.
        databaseBase.assertNotSuspendingTransaction();
        TaskRecord taskRecord = null;
        Cursor cursor = DBUtil.query(databaseBase, createStatus, false);
        try {
            // All column indexes are looked up by name before any row is read.
            // getColumnIndexOrThrow throws if a name is missing from the result, and since that
            // happens inside try, the finally block still closes the cursor and releases the
            // query.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("tkks_yae"));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("ulr"));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("fdel_rii"));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("fnlemi_ae"));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("tdnatcer_uho"));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("psr_tptruoap"));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("sttea"));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("cnnnloeehtt_gt"));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("cnpee_tntyot"));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("e_rorocerd"));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("e_orneorrsra"));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("cee_emirtta"));
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("uee_dmiptta"));
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("r_tctnueyor"));
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("douolro_ndnitwdaa"));
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("rsnlqraugnae__tegei"));
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("rsnee__hrnelttegguaq"));
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("ena_dia_ottfx"));
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("dooodcaesln_rwu"));
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("rrefrree"));
            // Nullable text columns are checked with isNull, so SQL NULL becomes Java null. The
            // numeric columns are read with getInt or getLong and have no null check. The sixth
            // and sixteenth columns are turned into booleans by comparing with 0, so 1 or -1 gives
            // true and 0 gives false.
            if (cursor.moveToFirst()) {
                // Arguments follow the column order looked up above, so adding or moving a column
                // means changing both the index list and this argument list. The second column's
                // text, which may be null, is handed to parseServerSpec unchanged.
                taskRecord = new TaskRecord(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), NetworkUtils.parseServerSpec(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2)), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0, cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.getLong(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getLong(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getLong(columnIndexOrThrow15), cursor.getInt(columnIndexOrThrow16) != 0, cursor.getLong(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));
            }
            // Still null here when moveToFirst found no row.
            return taskRecord;
        } finally {
            cursor.close();
            // release hands the query back to Room's shared pool, so createStatus must not be
            // touched after this line.
            createStatus.release();
        }
    }

    @Override // app.download.db.CacheDao
    public final ArrayList getByKeys(String... strArr) {
        RoomDatabase databaseBase;
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("STRblnHs E* nfRt( DdEeEMaEnFo LoWCIiw  DOoa t"));
        int length = strArr.length;
        // The count given here and to RoomSQLiteQuery.acquire below must both be strArr.length, so that every key
        // has a slot. With no keys, nothing is appended and the loop binds nothing.
        StringUtil.appendPlaceholders(sb, length);
        // The suffix is appended only after the placeholders, so the text reads prefix,
        // placeholders, suffix. For three keys, appendPlaceholders puts ?,?,? between them.
        sb.append(AppUtils.unscramble(")E tmSDu_DRpi YeReOtBCE a d"));
        // Positions start at 1 and follow strArr order, so the third key binds at position 3. A
        // null key goes through bindNull.
        int i = 1;
        // acquire takes the full text and the argument count together. The text must be complete
        // before this call, because the query object cannot be rebuilt later.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), length);
        for (String str : strArr) {
            if (str == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, str);
            }
            i++;
        }
        databaseBase = this.database;
        // Same guard as in get. It runs after binding and before the query is executed.
        databaseBase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(databaseBase, query, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("tkks_yae"));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("ulr"));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("fdel_rii"));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("fnlemi_ae"));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("tdnatcer_uho"));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("psr_tptruoap"));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("sttea"));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("cnnnloeehtt_gt"));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("cnpee_tntyot"));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("e_rorocerd"));
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("e_orneorrsra"));
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("cee_emirtta"));
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("uee_dmiptta"));
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("r_tctnueyor"));
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("douolro_ndnitwdaa"));
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("rsnlqraugnae__tegei"));
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("rsnee__hrnelttegguaq"));
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("ena_dia_ottfx"));
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("dooodcaesln_rwu"));
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("rrefrree"));
            // getCount sizes the list up front. The cursor starts before the first row, so
            // moveToNext visits every row, beginning with the first.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Same column mapping and argument order as get, applied to each row in turn.
                arrayList.add(new TaskRecord(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), NetworkUtils.parseServerSpec(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2)), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0, cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.getLong(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getLong(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getLong(columnIndexOrThrow15), cursor.getInt(columnIndexOrThrow16) != 0, cursor.getLong(columnIndexOrThrow17), cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18), cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19), cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20)));
            }
            return arrayList;
        } finally {
            // Runs on the normal return and also when a column lookup or the row mapping throws,
            // so the cursor never stays open.
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes one record through insertAdapter and returns nothing.
     */
    @Override // app.download.db.CacheDao
    public final void insert(TaskRecord taskRecord) {
        RoomDatabase databaseBase = this.database;
        databaseBase.assertNotSuspendingTransaction();
        // The write sits in try/finally. setTransactionSuccessful is reached only if insert returns
        // normally, while endTransaction always runs, even when insert throws.
        databaseBase.beginTransaction();
        try {
            this.insertAdapter.insert(taskRecord);
            databaseBase.setTransactionSuccessful();
        } finally {
            databaseBase.endTransaction();
        }
    }

    /**
     * Changes stored data only through updateAdapter.handle. Which row is affected depends on what
     * that adapter binds from the record.
     */
    @Override // app.download.db.CacheDao
    public final void update(TaskRecord taskRecord) {
        RoomDatabase databaseBase = this.database;
        databaseBase.assertNotSuspendingTransaction();
        databaseBase.beginTransaction();
        try {
            // Same shape as insert, with handle in place of insert. setTransactionSuccessful is
            // skipped if handle throws.
            this.updateAdapter.handle(taskRecord);
            databaseBase.setTransactionSuccessful();
        } finally {
            databaseBase.endTransaction();
        }
    }

    /**
     * Removes rows matching the key through the shared delete statement. The count returned by
     * executeUpdateDelete is dropped, so deleting a key with no rows gives no signal.
     */
    @Override // app.download.db.CacheDao
    public final void deleteByKey(String str) {
        RoomDatabase databaseBase = this.database;
        databaseBase.assertNotSuspendingTransaction();
        ResetStatement resetStatement = this.deleteStatement;
        // The statement comes from deleteStatement, is bound before beginTransaction, and is handed
        // back through release in the finally block. It is handed back after endTransaction, whether
        // or not executeUpdateDelete throws.
        SupportSQLiteStatement statement = resetStatement.acquire();
        // A null key is bound as SQL NULL, in the same way as in get.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        databaseBase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            databaseBase.setTransactionSuccessful();
        } finally {
            databaseBase.endTransaction();
            resetStatement.release(statement);
        }
    }
}
