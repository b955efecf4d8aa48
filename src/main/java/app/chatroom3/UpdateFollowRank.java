package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import app.util3.StringDecoder2;

/**
 * Binds the same four values in the same order as UpdateFollowRelation: relationship at 1, rank
 * time at 2 and uid at 3 and 4.
 */
public final class UpdateFollowRank extends b9V.kO {

    @Override
    public final String ab() {
        return StringDecoder2.AppUtils.unscramble("UElu `th=ri=u=H` Df_Sen ae, Ei?`sTi`n dWdAoEo?miR=o`s`?  wl,`  rk P TEe ua`r?plTi ``");
    }

    public UpdateFollowRank(b9V.s2 database, int n) {
        super(database, n);
    }

    @Override
    public final void aZ(final cd5.iu supportSQLiteStatement, final Object o) {
        final FollowDBInfo followDBInfo = (FollowDBInfo)o;
        if (followDBInfo.getRelationship() == null) {
            supportSQLiteStatement.NH(1);
        }
        else {
            supportSQLiteStatement.xs(1, followDBInfo.getRelationship());
        }
        if (followDBInfo.getRankTime() == null) {
            supportSQLiteStatement.NH(2);
        }
        else {
            supportSQLiteStatement.Ad(2, followDBInfo.getRankTime());
        }
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.NH(3);
        }
        else {
            supportSQLiteStatement.xs(3, followDBInfo.getUid());
        }
        // The uid is read a second time for index 4, so a null uid gives NH at both 3 and 4.
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.NH(4);
        }
        else {
            supportSQLiteStatement.xs(4, followDBInfo.getUid());
        }
    }
}
