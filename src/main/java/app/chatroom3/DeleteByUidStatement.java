package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import app.util3.StringDecoder2;

/**
 * Binds a single parameter from a FollowDBInfo: the uid at index 1, using NH when the uid is null
 * and xs otherwise.
 */
public final class DeleteByUidStatement extends b9V.kO {
    public DeleteByUidStatement(final b9V.s2 database, final int n) {
        super(database, n);
    }

    @Override
    public final String ab() {
        return StringDecoder2.AppUtils.unscramble("DEMlu Ed? `w`  E _HiLfe`EoW=OETs rR`uFoRl");
    }

    @Override
    public final void aZ(final cd5.iu supportSQLiteStatement, final Object o) {
        final FollowDBInfo followDBInfo = (FollowDBInfo)o;
        if (followDBInfo.getUid() == null) {
            supportSQLiteStatement.NH(1);
        }
        else {
            supportSQLiteStatement.xs(1, followDBInfo.getUid());
        }
    }
}
