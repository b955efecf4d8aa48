package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * The statement deleteAllFollows executes inside its bracket. Its SQL text comes from createQuery().
 */
public final class ClearRoomCacheStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        StringDecoder2.unscramble("DEMuasEFrhsE ci peRtL_Tsog_nOo");
        return StringDecoder2.unscramble("DEMuasEFrhsE ci peRtL_Tsog_nOo");
    }

    public ClearRoomCacheStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
