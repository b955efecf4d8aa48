/*
 * Holds the text of a shared statement that takes no arguments. MusicDaoImpl.deleteAll acquires
 * it, runs it as an update or delete, then releases it.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

public final class MusicClearQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public String createQuery() {
        StringDecoder2.unscramble("DEMifT _LOi sEcREoFunm");
        return StringDecoder2.unscramble("DEMifT _LOi sEcREoFunm");
    }

    public MusicClearQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
