package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * Fixed SQL text comes from createQuery(). It is built in ChatRoomDao's constructor and not stored there.
 */
public final class UpdateRoomStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        StringDecoder2.unscramble("UEuas mrn?Rs_ Tp_o _ HeiPrtnmuWs  hSe s=osb oAecE?soi_eniEc TgDE=dt");
        return StringDecoder2.unscramble("UEuas mrn?Rs_ Tp_o _ HeiPrtnmuWs  hSe s=osb oAecE?soi_eniEc TgDE=dt");
    }

    public UpdateRoomStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
