package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

/**
 * Binds a MusicInfo to positions 1 to 6 in the order id, path, name, size, duration, invalid. The
 * text from ab() must place its values in that order, and invalid goes in as 1 or 0.
 */
public final class MusicInsertAdapter extends b9V.kO {
    @Override
    public String ab() {
        return StringDecoder2.unscramble("ITRCTui `tn,euoiiVS?,NOLNsfiaas`in`U,?EEIi```ir,dE?) O_d,ztaL,REc,edv ,Pmp``A? (``?Ro`)Sn,( m,`l` `A hn?a");
    }

    public MusicInsertAdapter(b9V.s2 database, int i) {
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
    }
}
