/*
 * Pairs insert SQL, decoded through StringDecoder2.unscramble on every createQuery call, with a
 * binder that reads relationship, rank time and uid from one FollowDBInfo. Its bind matches the
 * other three-parameter adapters here, so only the SQL text tells them apart.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import app.util3.StringDecoder2;

/**
 * Binds three parameters in a fixed order: relationship at 1, rank time at 2 and uid at 3. Each
 * null field takes bindNull instead of bindString or bindLong.
 */
public final class InsertOrReplaceFollow extends androidx.room.EntityInsertionAdapter<Object> {

    /**
     * The int argument is ignored. FollowDao2 builds one of these with 1 but keeps no reference to
     * it.
     */
    public InsertOrReplaceFollow(final androidx.room.RoomDatabase database, final int n) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("ITIEOlu ln`neiVS?SRR ores`iuA()O fsrha, ?EN`et,`L, T`oT)?OwimE lidNopUIa _`N``GR(k,r");
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        final FollowDBInfo followDBInfo = (FollowDBInfo)o;
        if (followDBInfo.getRelationship() == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, followDBInfo.getRelationship());
        }
        if (followDBInfo.getRankTime() == null) {
            supportSQLiteStatement.bindNull(2);
        }
        else {
            // Unboxing happens only after the null check, so a rank time of 7 is bound as 7L, and
            // a missing one becomes NULL without a NullPointerException.
            supportSQLiteStatement.bindLong(2, followDBInfo.getRankTime());
        }
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindString(3, followDBInfo.getUid());
        }
    }
}
