package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * The statement text is produced by StringDecoder2 each time createQuery() is called. Nothing is bound.
 */
public final class MusicTableClearQuery extends androidx.room.SharedSQLiteStatement {
    public MusicTableClearQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        StringDecoder2.unscramble("UEuas n=Hso DrhsEeWe_?gtoa sdTcn Ei s R=pSE _ ne o?_imTsAiP");
        return StringDecoder2.unscramble("UEuas n=Hso DrhsEeWe_?gtoa sdTcn Ei s R=pSE _ ne o?_imTsAiP");
    }

}
