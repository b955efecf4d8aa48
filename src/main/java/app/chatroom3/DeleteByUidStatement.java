package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import app.util3.StringDecoder2;

/**
 * Binds a single parameter from a FollowDBInfo: the uid at index 1, using bindNull when the uid is null
 * and bindString otherwise.
 */
public final class DeleteByUidStatement extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    public DeleteByUidStatement(final androidx.room.RoomDatabase database, final int n) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("DEMlu Ed? `w`  E _HiLfe`EoW=OETs rR`uFoRl");
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        final FollowDBInfo followDBInfo = (FollowDBInfo)o;
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, followDBInfo.getUid());
        }
    }
}
