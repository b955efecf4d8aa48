/*
 * Deletes one MusicInfo per call by binding only its id to the single placeholder.
 * MusicDaoImpl.deleteAll(MusicInfo[]) runs it for every array element through handleMultiple, and
 * every other field is ignored.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

public final class MusicDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public String createQuery() {
        return StringDecoder2.unscramble("DEMsnW  LRufEdEOc iE`o`TiR?_` Em H`=Fi ");
    }

    public MusicDeleteAdapter(androidx.room.RoomDatabase database, int i) {
        super(database);
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object o) {
        supportSQLiteStatement.bindLong(1, ((MusicInfo) o).getId());
    }
}
