/*
 * Update adapter that binds three parameters from an AccountInfo: the uid at 1, the access token
 * at 2 and the uid again at 3. AccountDao2's constructor builds one on its handle.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

public final class AccountUidTokenUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("UEA oi ` `se Eu=A `no =co=RdPRa_E`cnWiDOuS s?`TTfdTH R`,  cuk`c?EBa?T iO ` net");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        final AccountInfo account_ = (AccountInfo) entity;
        boolean uidMissing = account_.getUid() == null;
        if (uidMissing) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, account_.getUid());
        }
        boolean tokenMissing = account_.getAccessToken() == null;
        if (tokenMissing) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, account_.getAccessToken());
        }
        // The uid check repeats for position 3, so a null uid yields NULL at both 1 and 3.
        // Example: uid "u1" with a null token binds ("u1", NULL, "u1").
        boolean keyUidMissing = account_.getUid() == null;
        if (keyUidMissing) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, account_.getUid());
        }
    }

    public AccountUidTokenUpdateAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
    }
}
