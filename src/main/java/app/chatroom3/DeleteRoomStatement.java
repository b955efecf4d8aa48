package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * Fixed SQL text comes from ab(). ChatRoomDao constructs this without keeping a reference.
 */
public final class DeleteRoomStatement extends b9V.AY_2 {
    @Override
    public final String ab() {
        StringDecoder2.unscramble("UEuas i=Hso DrhsEnWe_?gtoc sdTcn Ei s R=pSE _ ne o?_ioTsAiP");
        return StringDecoder2.unscramble("UEuas i=Hso DrhsEnWe_?gtoc sdTcn Ei s R=pSE _ ne o?_ioTsAiP");
    }

    public DeleteRoomStatement(b9V.s2 database) {
        super(database);
    }
}
