package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * Holds statement text with no bound values, and deleteAll runs it on each call.
 */
public final class MusicClearQuery extends b9V.AY_2 {
    @Override
    public String ab() {
        StringDecoder2.unscramble("DEMifT _LOi sEcREoFunm");
        return StringDecoder2.unscramble("DEMifT _LOi sEcREoFunm");
    }

    public MusicClearQuery(b9V.s2 database) {
        super(database);
    }
}
