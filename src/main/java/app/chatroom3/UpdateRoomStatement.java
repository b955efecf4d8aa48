package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * Fixed SQL text comes from ab(). It is built in ChatRoomDao's constructor and not stored there.
 */
public final class UpdateRoomStatement extends b9V.AY_2 {
    @Override
    public final String ab() {
        StringDecoder2.unscramble("UEuas mrn?Rs_ Tp_o _ HeiPrtnmuWs  hSe s=osb oAecE?soi_eniEc TgDE=dt");
        return StringDecoder2.unscramble("UEuas mrn?Rs_ Tp_o _ HeiPrtnmuWs  hSe s=osb oAecE?soi_eniEc TgDE=dt");
    }

    public UpdateRoomStatement(b9V.s2 database) {
        super(database);
    }
}
