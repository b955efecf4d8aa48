/*
 * Shared delete statement whose query, taken from unscramble, has one parameter.
 * AccountDao2.deleteAccount acquires it, binds the uid at 1 and releases it.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

public final class AccountDeleteStatement extends androidx.room.SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        StringDecoder2.unscramble("demoiw (eoufr=ta_e?fnh) odce  rintulce");
        return StringDecoder2.unscramble("demoiw (eoufr=ta_e?fnh) odce  rintulce");
    }

    public AccountDeleteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
