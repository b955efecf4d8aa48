/*
 * Stores LogEntry rows keyed by a task string. queryByTask reads the matching rows into a list,
 * insertSegments writes a whole batch in one transaction, and deleteByTask runs a shared statement
 * for one key. The constructor builds the helpers once, and they all share the database passed in.
 * The read closes its cursor and releases its query in finally, just as the reads in
 * DownloadRecordDaoImpl do.
 */
package app.download.db;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Reads, inserts and clears LogEntry rows keyed by a task string. Writes use the same try/finally
 * shape as DownloadRecordDaoImpl, so endTransaction always runs.
 */
public final class SegmentDaoImpl implements SegmentDao {
    public final RoomDatabase database;
    /**
     * Only insertSegments uses it, and it receives the whole array in one call.
     */
    public final SegmentInsertAdapter insertAdapter;
    /**
     * The shared statement for deleteByTask. Each acquire must be followed by a release.
     */
    public final SegmentClearStatement clearStatement;

    public SegmentDaoImpl(RoomDatabase databaseBase) {
        this.database = databaseBase;
        this.insertAdapter = new SegmentInsertAdapter(databaseBase, 1);
        new SegmentDeleteAdapter(databaseBase, 0);
        this.clearStatement = new SegmentClearStatement(databaseBase);
    }

    /**
     * Returns every LogEntry row the query yields for the key, in cursor order, or an empty list
     * when none match.
     */
    @Override // app.download.db.SegmentDao
    public final ArrayList queryByTask(String str) {
        // The task key binds at position 1. A null key goes through bindNull instead of bindString.
        RoomSQLiteQuery createStatus = RoomSQLiteQuery.acquire(AppUtils.unscramble("STRbTdRsyE* k  k? TeEeEMrt=FhaLaECa s HDOW_ k"), 1);
        if (str == null) {
            createStatus.bindNull(1);
        } else {
            createStatus.bindString(1, str);
        }
        RoomDatabase databaseBase = this.database;
        databaseBase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(databaseBase, createStatus, false);
        try {
            // All eight columns are looked up by name inside try, so a missing column throws and
            // the finally block still closes the cursor.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("tkks_yae"));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("piistnoo"));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("lhegtn"));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("r_aneeyld"));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("time"));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("r_tctnueyor"));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("erult_x"));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, AppUtils.unscramble("eimfee_tlaxn"));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only the first, seventh and eighth columns are null-checked. The four long
                // columns and the int column are read with no check and passed in column order to
                // the LogEntry constructor.
                arrayList.add(new LogEntry(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getLong(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            cursor.close();
            createStatus.release();
        }
    }

    @Override // app.download.db.SegmentDao
    public final void insertSegments(LogEntry... segmentArr) {
        RoomDatabase databaseBase = this.database;
        databaseBase.assertNotSuspendingTransaction();
        databaseBase.beginTransaction();
        try {
            // The whole array goes through one insert call, so setTransactionSuccessful is reached
            // only if that call returns
            // normally.
            this.insertAdapter.insert(segmentArr);
            databaseBase.setTransactionSuccessful();
        } finally {
            databaseBase.endTransaction();
        }
    }

    @Override // app.download.db.SegmentDao
    public final void deleteByTask(String str) {
        RoomDatabase databaseBase = this.database;
        databaseBase.assertNotSuspendingTransaction();
        SegmentClearStatement segmentClearStatement = this.clearStatement;
        // The statement is bound before beginTransaction and returned to clearStatement in finally,
        // after endTransaction, even when executeUpdateDelete throws.
        SupportSQLiteStatement statement = segmentClearStatement.acquire();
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
            segmentClearStatement.release(statement);
        }
    }
}
