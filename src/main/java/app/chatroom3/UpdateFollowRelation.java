/*
 * Supplies the update SQL, rebuilt through StringDecoder2.unscramble every time createQuery runs,
 * together with a per-entity binder. FollowDao2 keeps the one instance it builds in its
 * updateFollow field. The adapter compiles the text and then calls bind for each FollowDBInfo, so
 * the four bindings must follow the placeholder order in that text.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import app.util3.StringDecoder2;

/**
 * Binds four parameters from a FollowDBInfo: relationship at 1, rank time at 2 and uid at both 3
 * and 4. A null field takes bindNull.
 */
public final class UpdateFollowRelation extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {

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
            // The null check must come first: unboxing a null rank time for bindLong would throw
            // NullPointerException, while a value such as 12 is bound as 12L.
            supportSQLiteStatement.bindLong(2, followDBInfo.getRankTime());
        }
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindString(3, followDBInfo.getUid());
        }
        // The uid is read a second time for index 4, so a null uid puts NULL at both 3 and 4, and
        // a uid is bound as the same string twice.
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.bindNull(4);
        }
        else {
            supportSQLiteStatement.bindString(4, followDBInfo.getUid());
        }
    }

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("UEA lsSrii am i Eu=A `w``o``i?`W`  Ro lh,e`? ?Rora k, dTfEnr=H OesT `T ?dP_puDT`ie=l uEn=RBtO");
    }

    /**
     * The int argument is ignored; only the database reaches the superclass.
     */
    public UpdateFollowRelation(androidx.room.RoomDatabase database, int n) {
        super(database);
    }
}
