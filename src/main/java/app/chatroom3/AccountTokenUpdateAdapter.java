/*
 * Update adapter that forms the fallback half of AccountDao2's upsertAdapter. It binds uid, access
 * token and the uid again from one AccountInfo.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

public final class AccountTokenUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("UEc_` `,ek=H` Dat u ce?E`Aof`?s R= iT`oWd`o TE?ndnuci` SsP= Eicnua T ");
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        AccountInfo info = (AccountInfo) entity;
        boolean uidMissing = info.getUid() == null;
        if (uidMissing) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, info.getUid());
        }

        boolean tokenMissing = info.getAccessToken() == null;
        if (tokenMissing) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, info.getAccessToken());
        }

        // The uid is bound a second time at 3, so a null uid gives NULL at both 1 and 3. Example:
        // uid "u1" with token "t1" binds ("u1", "t1", "u1").
        boolean keyUidMissing = info.getUid() == null;
        if (keyUidMissing) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, info.getUid());
        }
    }

    public AccountTokenUpdateAdapter(final androidx.room.RoomDatabase database, int variant) {
        super(database);
    }
}
