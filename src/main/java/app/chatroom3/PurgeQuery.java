package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * The statement text comes from unscramble and is decoded again on every ab call.
 */
public final class PurgeQuery  extends b9V.AY_2{
    @Override
    public final String ab() {
        StringDecoder2.AppUtils.unscramble("UEuas r=Hso DrhsEeWe_?gtoo sdTcn Ei s R=pSE _ ne o?_ilTsAiP");
        return StringDecoder2.AppUtils.unscramble("UEuas r=Hso DrhsEeWe_?gtoo sdTcn Ei s R=pSE _ ne o?_ilTsAiP");
    }

    public PurgeQuery(b9V.s2 database) {
        super(database);
    }
}
