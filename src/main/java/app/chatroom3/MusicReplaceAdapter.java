/*
 * Binds a MusicInfo into a seven-placeholder update. Positions 1 to 6 carry id, path, name, size,
 * duration, and invalid as 1 or 0. Position 7 repeats the id.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

public final class MusicReplaceAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public String createQuery() {
        return StringDecoder2.unscramble("UEA ifEd?t a=s `t `l=H`=A `_ i,`` i r`id    RcS a, ednn R Omo`hm`,=aW`Rs pe`ivEPTT ?u,ETn`,o D`??`B=ziO= ?n?`? da=ii`u");
    }

    public MusicReplaceAdapter(androidx.room.RoomDatabase database, int i) {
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
        // Both id slots always get the same value, because getId() is read for position 1 and
        // again for position 7. The query text must therefore expect the id twice.
        supportSQLiteStatement.bindLong(7, musicInfo.getId());
    }
}
