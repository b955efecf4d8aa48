package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.MusicInfo;

public final class MusicDeleteAdapter extends b9V.kO {
    @Override
    public String ab() {
        return StringDecoder2.unscramble("DEMsnW  LRufEdEOc iE`o`TiR?_` Em H`=Fi ");
    }

    public MusicDeleteAdapter(b9V.s2 database, int i) {
        super(database,i);
    }

    @Override
    public void aZ(cd5.iu supportSQLiteStatement, Object o) {
        // Only the id is bound, at position 1. The other MusicInfo fields play no part.
        supportSQLiteStatement.Ad(1, ((MusicInfo) o).getId());
    }
}
