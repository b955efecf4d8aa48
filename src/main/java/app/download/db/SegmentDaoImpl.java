package app.download.db;

import Qu.Qu_2;

import android.database.Cursor;

import b9V.s2;
import b9V.wT;

import app.collections.MessageConverter;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Reads, inserts and clears LogEntry rows keyed by a task string. Writes use the same try/finally
 * shape as DownloadRecordDaoImpl, so jY always runs.
 */
public final class SegmentDaoImpl implements SegmentDao {
    public final s2 database;
    public final SegmentInsertAdapter insertAdapter;
    public final SegmentClearStatement clearStatement;

    public SegmentDaoImpl(s2 databaseBase) {
        this.database = databaseBase;
        this.insertAdapter = new SegmentInsertAdapter(databaseBase, 1);
        new SegmentDeleteAdapter(databaseBase, 0);
        this.clearStatement = new SegmentClearStatement(databaseBase);
    }

    @Override // app.download.db.SegmentDao
    public final ArrayList queryByTask(String str) {
        // The task key binds at position 1. A null key goes through NH instead of xs.
        wT createStatus = MessageConverter.createStatus("STRbTdRsyE* k  k? TeEeEMrt=FhaLaECa s HDOW_ k", "STRbTdRsyE* k  k? TeEeEMrt=FhaLaECa s HDOW_ k", 1);
        if (str == null) {
            createStatus.NH(1);
        } else {
            createStatus.xs(1, str);
        }
        s2 databaseBase = this.database;
        databaseBase.ab();
        Cursor cursor = YI.de.ue(databaseBase, createStatus, false);
        try {
            int columnIndexOrThrow = Qu_2.C0(cursor, AppUtils.unscramble("tkks_yae"));
            int columnIndexOrThrow2 = Qu_2.C0(cursor, AppUtils.unscramble("piistnoo"));
            int columnIndexOrThrow3 = Qu_2.C0(cursor, AppUtils.unscramble("lhegtn"));
            int columnIndexOrThrow4 = Qu_2.C0(cursor, AppUtils.unscramble("r_aneeyld"));
            int columnIndexOrThrow5 = Qu_2.C0(cursor, AppUtils.unscramble("time"));
            int columnIndexOrThrow6 = Qu_2.C0(cursor, AppUtils.unscramble("r_tctnueyor"));
            int columnIndexOrThrow7 = Qu_2.C0(cursor, AppUtils.unscramble("erult_x"));
            int columnIndexOrThrow8 = Qu_2.C0(cursor, AppUtils.unscramble("eimfee_tlaxn"));
            // Each row becomes one LogEntry. Text columns may be null, and numeric columns are
            // read directly. An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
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
        s2 databaseBase = this.database;
        databaseBase.ab();
        databaseBase.bD();
        try {
            // The whole array goes through one hW call, so jv is reached only if that call returns
            // normally.
            this.insertAdapter.hW(segmentArr);
            databaseBase.jv();
        } finally {
            databaseBase.jY();
        }
    }

    @Override // app.download.db.SegmentDao
    public final void deleteByTask(String str) {
        s2 databaseBase = this.database;
        databaseBase.ab();
        SegmentClearStatement segmentClearStatement = this.clearStatement;
        // The statement is bound before bD and returned to clearStatement in finally, after jY,
        // even when eN throws.
        cd5.iu statement = segmentClearStatement.y();
        if (str == null) {
            statement.NH(1);
        } else {
            statement.xs(1, str);
        }
        databaseBase.bD();
        try {
            statement.eN();
            databaseBase.jv();
        } finally {
            databaseBase.jY();
            segmentClearStatement.bD(statement);
        }
    }
}
