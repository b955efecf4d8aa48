package app.chatroom3;

import app.util3.StringDecoder2;

/**
 * The statement text is unscrambled again each time createQuery is called.
 */
public final class ClearFollowsQuery extends androidx.room.SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        StringDecoder2.unscramble("DEMlsEOorFlE uReo Tf_Lw");
        return StringDecoder2.unscramble("DEMlsEOorFlE uReo Tf_Lw");
    }

    public ClearFollowsQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
