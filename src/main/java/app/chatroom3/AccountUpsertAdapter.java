/*
 * Insertion adapter behind AccountDao2.insert and insertAll, held in its entityInsertAdapter
 * field. insertAll passes a whole array, which Room binds and executes once per element.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds the uid at 1 and the access token at 2. A null in either takes the bindNull branch for that
 * position only.
 */
public final class AccountUpsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("ITIEOc_`iasnA ) NNci(,s`U,RO n `oV?O ooceSEItdk( au)NT` RnTG`?fSeu`cERL");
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
        // Example: uid "u1" with a null token binds ("u1", NULL).
        boolean tokenMissing = account_.getAccessToken() == null;
        if (tokenMissing) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, account_.getAccessToken());
        }
    }

    public AccountUpsertAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
    }
}
