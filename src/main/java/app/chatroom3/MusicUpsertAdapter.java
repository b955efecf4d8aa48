package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

/**
 * This is the adapter MusicDaoImpl.insert uses. It binds id, path, name, size, duration and
 * invalid at 1 to 6, then the id again at 7, so both positions always carry the same value.
 */
public final class MusicUpsertAdapter extends b9V.kO {
    @Override
    public String ab() {
        return StringDecoder2.unscramble("UERCui `=p ``,e?rn?v` E`POLmnE``=a z,t=n Hi?REcS t,=`d`i=R=  fian` oa?dT``??su,  E_ m  d A  =` Pd iEsh`Wiel ?`,i`A aDTio");
    }

    public MusicUpsertAdapter(b9V.s2 database, int i) {
        super(database,i);
    }

    @Override
    public void aZ(cd5.iu supportSQLiteStatement, Object o) {
        MusicInfo musicInfo = (MusicInfo) o;
        supportSQLiteStatement.Ad(1, musicInfo.getId());
        if (musicInfo.getPath() == null) {
            supportSQLiteStatement.NH(2);
        } else {
            supportSQLiteStatement.xs(2, musicInfo.getPath());
        }
        if (musicInfo.getName() == null) {
            supportSQLiteStatement.NH(3);
        } else {
            supportSQLiteStatement.xs(3, musicInfo.getName());
        }
        supportSQLiteStatement.Ad(4, musicInfo.getSize());
        supportSQLiteStatement.Ad(5, musicInfo.getDuration());
        supportSQLiteStatement.Ad(6, musicInfo.getInvalid() ? 1 : 0);
        supportSQLiteStatement.Ad(7, musicInfo.getId());
    }
}
