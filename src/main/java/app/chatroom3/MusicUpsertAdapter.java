/*
 * Fills a seven-placeholder statement from a MusicInfo: the six stored fields come first and the
 * id again in the last slot. MusicDaoImpl builds one instance and keeps it in upsertAdapter.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

public final class MusicUpsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public String createQuery() {
        return StringDecoder2.unscramble("UERCui `=p ``,e?rn?v` E`POLmnE``=a z,t=n Hi?REcS t,=`d`i=R=  fian` oa?dT``??su,  E_ m  d A  =` Pd iEsh`Wiel ?`,i`A aDTio");
    }

    public MusicUpsertAdapter(androidx.room.RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object o) {
        MusicInfo musicInfo = (MusicInfo) o;
        // Positions 1 and 7 both take getId(), so the statement text must place the id in both.
        // invalid is stored as 1 when true and 0 otherwise.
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
