package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import app.util3.StringDecoder2;

/**
 * Binds three parameters in a fixed order: relationship at 1, rank time at 2 and uid at 3. Each
 * null field takes NH instead of xs or Ad.
 */
public final class ReplaceFollowStatement extends b9V.kO {
    public ReplaceFollowStatement(final b9V.s2 database, final int n) {
        super(database, n);
    }

    @Override
    public final String ab() {
        return StringDecoder2.AppUtils.unscramble("ITOlu ln`neiVS?SNos`ipk,)E,R`_rsr` (N ea,mA,Iwtad?T`iu?lo`)rT (`fioU`hL eE");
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
    }
}
