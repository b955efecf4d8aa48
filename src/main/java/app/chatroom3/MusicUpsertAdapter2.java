/*
 * Serves as the update half of MusicDaoImpl's upsertionAdapter. When an insert hits a unique-key
 * conflict, this adapter binds the same MusicInfo into a seven-placeholder statement.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

public final class MusicUpsertAdapter2 extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public String createQuery() {
        return StringDecoder2.unscramble("UEsnSi a=n ``,a`,a W  DmiE`` a z?t=n`Hi?`f ?`m,=r l?`Pi = `eu?dR c`te ovEAo,`   =`hsn   ?`dT=iT?iuiE,`dpd`=_i");
    }

    public MusicUpsertAdapter2(androidx.room.RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object o) {
        MusicInfo musicInfo = (MusicInfo) o;
        // Slots 1 to 6 take id, path, name, size, duration, and invalid (1 or 0). Slot 7 takes the
        // id again, so both id slots always get the same value for one entity.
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
        supportSQLiteStatement.bindLong(7, musicInfo.getId());
    }
}
