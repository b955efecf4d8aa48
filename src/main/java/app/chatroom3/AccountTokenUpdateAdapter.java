package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Three parameters: uid, token, then the uid again. For uid "a" and token "b" the bindings are
 * 1:"a", 2:"b", 3:"a".
 */
public final class AccountTokenUpdateAdapter extends b9V.kO {

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("UEc_` `,ek=H` Dat u ce?E`Aof`?s R= iT`oWd`o TE?ndnuci` SsP= Eicnua T ");
    }

    @Override
    public final void aZ(cd5.iu statement, Object entity) {
        AccountInfo info = (AccountInfo) entity;
        boolean uidMissing = info.getUid() == null;
        if (uidMissing) {
            statement.NH(1);
        } else {
            statement.xs(1, info.getUid());
        }

        boolean tokenMissing = info.getAccessToken() == null;
        if (tokenMissing) {
            statement.NH(2);
        } else {
            statement.xs(2, info.getAccessToken());
        }

        // Position 3 must get the same uid as position 1. Both read getUid() with the same null
        // rule.
        boolean keyUidMissing = info.getUid() == null;
        if (keyUidMissing) {
            statement.NH(3);
        } else {
            statement.xs(3, info.getUid());
        }
    }

    public AccountTokenUpdateAdapter(final b9V.s2 database, int variant) {
        super(database, variant);
    }
}
