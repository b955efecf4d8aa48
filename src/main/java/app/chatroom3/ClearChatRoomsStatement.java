package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * Holds one fixed SQL text, returned by ab(). ChatRoomDao builds it without binding any entity.
 */
public final class ClearChatRoomsStatement extends b9V.AY_2 {
    @Override
    public final String ab() {
        StringDecoder2.unscramble("DEMuas Esi? gceWsn Fo_nedErsEoLpisE_H  RTs=oO_iRt h");
        return StringDecoder2.unscramble("DEMuas Esi? gceWsn Fo_nedErsEoLpisE_H  RTs=oO_iRt h");
    }

    public ClearChatRoomsStatement(b9V.s2 database) {
        super(database);
    }
}
