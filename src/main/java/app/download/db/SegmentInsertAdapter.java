package app.download.db;

import b9V.kO;
import b9V.s2;

import app.util.AppUtils;

/**
 * Binds one LogEntry to the statement text returned by ab().
 */
public final class SegmentInsertAdapter extends kO {
    public SegmentInsertAdapter(s2 databaseBase, int i) {
        super(databaseBase, i);
    }

    @Override // b9V.kO
    public final String ab() {
        return AppUtils.unscramble("ITRCTbTdtk`t,g`y`mr_txlxleA ,?,E E saays`teeieo`rtn S??NR Dr``iern`y,`f`E,? AT`_indtre`aU?)P` ,`aeuue(,OO(o``neV,Ekeh,tm?Len,_LShlti?s_,,k`?acR,,lN)_Io`p");
    }

    @Override // b9V.kO
    public final void aZ(cd5.iu supportSQLiteStatement, Object obj) {
        // Positions 1 to 8 take label, offset, length, position, timestamp, level, tag and
        // message, in that order. Reordering here requires the same change in the text from ab().
        // Null strings go through NH.
        LogEntry logEntry = (LogEntry) obj;
        String str = logEntry.label;
        if (str == null) {
            supportSQLiteStatement.NH(1);
        } else {
            supportSQLiteStatement.xs(1, str);
        }
        supportSQLiteStatement.Ad(2, logEntry.offset);
        supportSQLiteStatement.Ad(3, logEntry.length);
        supportSQLiteStatement.Ad(4, logEntry.position);
        supportSQLiteStatement.Ad(5, logEntry.timestamp);
        supportSQLiteStatement.Ad(6, logEntry.level);
        String str2 = logEntry.tag;
        if (str2 == null) {
            supportSQLiteStatement.NH(7);
        } else {
            supportSQLiteStatement.xs(7, str2);
        }
        String str3 = logEntry.message;
        if (str3 == null) {
            supportSQLiteStatement.NH(8);
        } else {
            supportSQLiteStatement.xs(8, str3);
        }
    }
}
