/*
 * Adapter that AccountDao2.deleteAll runs through handleMultiple. It binds each account's uid as
 * the statement's only parameter.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds one parameter: the uid at position 1, taking the bindNull branch when the uid is null.
 */
public final class AccountUidAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("DEMc_`Ri T ufEdERoo =FnW` tELc`O EHa? `nui");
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
    }

    public AccountUidAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
    }
}
