package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * Fixed SQL text comes from createQuery(). ChatRoomDao constructs this without keeping a reference.
 */
public final class DeleteRoomStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        StringDecoder2.unscramble("UEuas i=Hso DrhsEnWe_?gtoc sdTcn Ei s R=pSE _ ne o?_ioTsAiP");
        return StringDecoder2.unscramble("UEuas i=Hso DrhsEnWe_?gtoc sdTcn Ei s R=pSE _ ne o?_ioTsAiP");
    }

    public DeleteRoomStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
