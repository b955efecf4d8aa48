/*
 * Gives Room's deletion-or-update adapter an update SQL text, decoded anew by
 * StringDecoder2.unscramble on each createQuery call, and a binder that fills four placeholders
 * from one FollowDBInfo: relationship, rank time, then the uid twice. Its bind body is the same as
 * UpdateFollowRelation's, so the two differ only in their SQL text. Any change to bind must keep
 * the placeholder order of that text.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import app.util3.StringDecoder2;

public final class UpdateFollowRank extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("UElu `th=ri=u=H` Df_Sen ae, Ei?`sTi`n dWdAoEo?miR=o`s`?  wl,`  rk P TEe ua`r?plTi ``");
    }

    /**
     * The int argument is not read. FollowDao2 builds this with 0 and keeps no reference.
     */
    public UpdateFollowRank(androidx.room.RoomDatabase database, int n) {
        super(database);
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
            // The rank time is unboxed to a long only after the null check, so 5 becomes 5L and
            // null becomes NULL without throwing.
            supportSQLiteStatement.bindLong(2, followDBInfo.getRankTime());
        }
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindString(3, followDBInfo.getUid());
        }
        // The uid is read a second time for index 4, so a null uid gives bindNull at both 3 and 4.
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.bindNull(4);
        }
        else {
            supportSQLiteStatement.bindString(4, followDBInfo.getUid());
        }
    }
}
