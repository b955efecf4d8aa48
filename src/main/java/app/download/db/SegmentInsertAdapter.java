package app.download.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.AppUtils;

/**
 * Binds one LogEntry to the statement text returned by createQuery().
 */
public final class SegmentInsertAdapter extends EntityInsertionAdapter<Object> {
    public SegmentInsertAdapter(RoomDatabase databaseBase, int i) {
        super(databaseBase);
    }

    @Override
    public final String createQuery() {
        return AppUtils.unscramble("ITRCTbTdtk`t,g`y`mr_txlxleA ,?,E E saays`teeieo`rtn S??NR Dr``iern`y,`f`E,? AT`_indtre`aU?)P` ,`aeuue(,OO(o``neV,Ekeh,tm?Len,_LShlti?s_,,k`?acR,,lN)_Io`p");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Positions 1 to 8 take label, offset, length, position, timestamp, level, tag and
        // message, in that order. Reordering here requires the same change in the text from
        // createQuery().
        // Null strings go through bindNull.
        LogEntry logEntry = (LogEntry) obj;
        String str = logEntry.label;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        supportSQLiteStatement.bindLong(2, logEntry.offset);
        supportSQLiteStatement.bindLong(3, logEntry.length);
        supportSQLiteStatement.bindLong(4, logEntry.position);
        supportSQLiteStatement.bindLong(5, logEntry.timestamp);
        supportSQLiteStatement.bindLong(6, logEntry.level);
        String str2 = logEntry.tag;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str2);
        }
        String str3 = logEntry.message;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str3);
        }
    }
}
