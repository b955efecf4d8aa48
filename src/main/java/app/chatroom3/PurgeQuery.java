package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * The statement text comes from unscramble and is decoded again on every createQuery call.
 */
public final class PurgeQuery  extends androidx.room.SharedSQLiteStatement{
    @Override
    public final String createQuery() {
        StringDecoder2.unscramble("UEuas r=Hso DrhsEeWe_?gtoo sdTcn Ei s R=pSE _ ne o?_ilTsAiP");
        return StringDecoder2.unscramble("UEuas r=Hso DrhsEeWe_?gtoo sdTcn Ei s R=pSE _ ne o?_ilTsAiP");
    }

    public PurgeQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
