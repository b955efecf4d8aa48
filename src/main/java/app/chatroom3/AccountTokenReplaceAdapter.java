/*
 * Insertion adapter that forms the insert half of AccountDao2's upsertAdapter. An update adapter
 * takes over for an entity when this insert hits a key conflict.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds the uid at 1 and the access token at 2. Each null value goes through bindNull instead of bindString.
 */
public final class AccountTokenReplaceAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("ITOc_`iasnA ) `nodckV(STu ,T ?Rcf`eEEo`sUIicLN(`NuSt)n?oe,a` ");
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
        // Example: an account with uid "u1" and token "t1" binds ("u1", "t1"), and a null token
        // binds ("u1", NULL).
        boolean tokenMissing = account_.getAccessToken() == null;
        if (tokenMissing) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, account_.getAccessToken());
        }
    }

    public AccountTokenReplaceAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
    }
}
