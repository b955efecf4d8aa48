package app.download.db;

import b9V.kO;
import b9V.s2;

import app.util.AppUtils;

public final class SegmentDeleteAdapter extends kO {
    public SegmentDeleteAdapter(s2 databaseBase, int i) {
        super(databaseBase, i);
    }

    @Override // b9V.kO
    public final String ab() {
        return AppUtils.unscramble("DEMTh`Rae Dsn? _ LRbrW`k?`i `r?FaaE_ o DlE`e ` `e=OTt=tN DH ot  A EdNxsyuE=kAk Tsi`p");
    }

    @Override // b9V.kO
    public final void aZ(cd5.iu supportSQLiteStatement, Object obj) {
        // Only label, offset and tag are bound, at positions 1 to 3. No other LogEntry field
        // affects this statement.
        LogEntry logEntry = (LogEntry) obj;
        String str = logEntry.label;
        if (str == null) {
            supportSQLiteStatement.NH(1);
        } else {
            supportSQLiteStatement.xs(1, str);
        }
        supportSQLiteStatement.Ad(2, logEntry.offset);
        String str2 = logEntry.tag;
        if (str2 == null) {
            supportSQLiteStatement.NH(3);
        } else {
            supportSQLiteStatement.xs(3, str2);
        }
    }
}
