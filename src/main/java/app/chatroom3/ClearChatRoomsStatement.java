package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * Holds one fixed SQL text, returned by createQuery(). ChatRoomDao builds it without binding any entity.
 */
public final class ClearChatRoomsStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        StringDecoder2.unscramble("DEMuas Esi? gceWsn Fo_nedErsEoLpisE_H  RTs=oO_iRt h");
        return StringDecoder2.unscramble("DEMuas Esi? gceWsn Fo_nedErsEoLpisE_H  RTs=oO_iRt h");
    }

    public ClearChatRoomsStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
