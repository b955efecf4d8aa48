/*
 * Binds one LogEntry to a statement whose text comes from AppUtils.unscramble: the label at
 * position 1, the offset at 2 and the tag at 3. A null label or tag is bound as SQL NULL.
 */
package app.download.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.AppUtils;

public final class SegmentDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public SegmentDeleteAdapter(RoomDatabase databaseBase, int i) {
        super(databaseBase);
    }

    @Override
    public final String createQuery() {
        return AppUtils.unscramble("DEMTh`Rae Dsn? _ LRbrW`k?`i `r?FaaE_ o DlE`e ` `e=OTt=tN DH ot  A EdNxsyuE=kAk Tsi`p");
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The adapter is typed on Object, so passing anything other than a LogEntry fails at this
        // cast with ClassCastException.
        LogEntry logEntry = (LogEntry) obj;
        String str = logEntry.label;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        supportSQLiteStatement.bindLong(2, logEntry.offset);
        String str2 = logEntry.tag;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
    }
}
