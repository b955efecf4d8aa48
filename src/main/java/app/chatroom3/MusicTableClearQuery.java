package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * The statement text is produced by StringDecoder2 each time ab() is called. Nothing is bound.
 */
public final class MusicTableClearQuery extends b9V.AY_2 {
    public MusicTableClearQuery(b9V.s2 database) {
        super(database);
    }

    @Override
    public String ab() {
        StringDecoder2.unscramble("UEuas n=Hso DrhsEeWe_?gtoa sdTcn Ei s R=pSE _ ne o?_imTsAiP");
        return StringDecoder2.unscramble("UEuas n=Hso DrhsEeWe_?gtoa sdTcn Ei s R=pSE _ ne o?_imTsAiP");
    }

}
