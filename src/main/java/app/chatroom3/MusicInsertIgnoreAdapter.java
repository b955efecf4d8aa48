package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

/**
 * Binds the same six values in the same order as MusicInsertAdapter, with no second id. The text
 * from createQuery() must match that order, and invalid goes in as 1 or 0.
 */
public final class MusicInsertIgnoreAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    @Override
    public String createQuery() {
        return StringDecoder2.unscramble("ITIEOsn(,ha``rnndA ,?SRR c```ezu`a S?? O`iit`,ivV?,R u a,d`),)Gm``e,L,OTdmt`?NfnoEE_sl,iiUI,(oiNip N`a?`");
    }

    public MusicInsertIgnoreAdapter(androidx.room.RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object o) {
        MusicInfo musicInfo = (MusicInfo) o;
        supportSQLiteStatement.bindLong(1, musicInfo.getId());
        if (musicInfo.getPath() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, musicInfo.getPath());
        }
        if (musicInfo.getName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, musicInfo.getName());
        }
        supportSQLiteStatement.bindLong(4, musicInfo.getSize());
        supportSQLiteStatement.bindLong(5, musicInfo.getDuration());
        supportSQLiteStatement.bindLong(6, musicInfo.getInvalid() ? 1 : 0);
    }
}
