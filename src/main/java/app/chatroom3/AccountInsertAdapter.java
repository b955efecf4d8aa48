/*
 * Insertion adapter that AccountDao2.saveAccount runs inside its own transaction to write one
 * AccountInfo.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds two parameters: the uid at 1 and the access token at 2. Each takes the bindNull branch when
 * null.
 */
public final class AccountInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("ITRCTctou`seVS?RE `n`dckA(S Icnie`ENPO_`s ,R fa))Au,L a`UL nEcE(OoioT?N ");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any entity that is not an AccountInfo.
        final AccountInfo account_ = (AccountInfo) entity;
        boolean uidMissing = account_.getUid() == null;
        if (uidMissing) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, account_.getUid());
        }
        // Example: for uid "u1" and a null token, the bindings are ("u1", NULL).
        boolean tokenMissing = account_.getAccessToken() == null;
        if (tokenMissing) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, account_.getAccessToken());
        }
    }

    public AccountInsertAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
    }
}
