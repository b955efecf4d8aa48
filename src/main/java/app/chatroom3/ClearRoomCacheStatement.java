package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * The statement deleteAllFollows executes inside its bracket. Its SQL text comes from ab().
 */
public final class ClearRoomCacheStatement extends b9V.AY_2 {
    @Override
    public final String ab() {
        StringDecoder2.unscramble("DEMuasEFrhsE ci peRtL_Tsog_nOo");
        return StringDecoder2.unscramble("DEMuasEFrhsE ci peRtL_Tsog_nOo");
    }

    public ClearRoomCacheStatement(b9V.s2 database) {
        super(database);
    }
}
