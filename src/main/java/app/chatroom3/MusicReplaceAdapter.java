package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

public final class MusicReplaceAdapter extends b9V.kO {
    @Override
    public String ab() {
        return StringDecoder2.unscramble("UEA ifEd?t a=s `t `l=H`=A `_ i,`` i r`id    RcS a, ednn R Omo`hm`,=aW`Rs pe`ivEPTT ?u,ETn`,o D`??`B=ziO= ?n?`? da=ii`u");
    }

    public MusicReplaceAdapter(b9V.s2 database, int i) {
        super(database,i);
    }

    /**
     * Positions 1 to 6 follow MusicInsertAdapter's order: id, path, name, size, duration, then
     * invalid as 1 or 0.
     */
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
        // The id is bound a second time here, so the statement text needs a seventh placeholder.
        supportSQLiteStatement.Ad(7, musicInfo.getId());
    }
}
