package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import app.util3.StringDecoder2;

/**
 * Binds four parameters from a FollowDBInfo: relationship at 1, rank time at 2 and uid at both 3
 * and 4. A null field takes NH.
 */
public final class UpdateFollowRelation extends b9V.kO {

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
        // Indices 3 and 4 both get the same uid, so the statement text must keep two uid
        // placeholders in that order.
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.NH(3);
        }
        else {
            supportSQLiteStatement.xs(3, followDBInfo.getUid());
        }
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.NH(4);
        }
        else {
            supportSQLiteStatement.xs(4, followDBInfo.getUid());
        }
    }

    @Override
    public final String ab() {
        return StringDecoder2.AppUtils.unscramble("UEA lsSrii am i Eu=A `w``o``i?`W`  Ro lh,e`? ?Rora k, dTfEnr=H OesT `T ?dP_puDT`ie=l uEn=RBtO");
    }

    public UpdateFollowRelation(b9V.s2 database, int n) {
        super(database, n);
    }
}
