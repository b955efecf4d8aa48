package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * The statement text is unscrambled again each time ab is called.
 */
public final class ClearFollowsQuery extends b9V.AY_2 {

    @Override
    public final String ab() {
        StringDecoder2.AppUtils.unscramble("DEMlsEOorFlE uReo Tf_Lw");
        return StringDecoder2.AppUtils.unscramble("DEMlsEOorFlE uReo Tf_Lw");
    }

    public ClearFollowsQuery(b9V.s2 database) {
        super(database);
    }
}
