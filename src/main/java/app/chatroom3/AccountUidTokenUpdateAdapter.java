package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds three parameters with the uid twice. For uid "u1" and token "t1" the bindings are 1:"u1",
 * 2:"t1", 3:"u1".
 */
public final class AccountUidTokenUpdateAdapter extends b9V.kO {

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("UEA oi ` `se Eu=A `no =co=RdPRa_E`cnWiDOuS s?`TTfdTH R`,  cuk`c?EBa?T iO ` net");
    }

    @Override
    public final void aZ(cd5.iu statement, Object entity) {
        final AccountInfo account_ = (AccountInfo) entity;
        boolean uidMissing = account_.getUid() == null;
        if (uidMissing) {
            statement.NH(1);
        } else {
            statement.xs(1, account_.getUid());
        }
        boolean tokenMissing = account_.getAccessToken() == null;
        if (tokenMissing) {
            statement.NH(2);
        } else {
            statement.xs(2, account_.getAccessToken());
        }
        // Position 3 repeats the uid from position 1, so both must change together if the
        // statement text changes.
        boolean keyUidMissing = account_.getUid() == null;
        if (keyUidMissing) {
            statement.NH(3);
        } else {
            statement.xs(3, account_.getUid());
        }
    }

    public AccountUidTokenUpdateAdapter(b9V.s2 database, int variant) {
        super(database, variant);
    }
}
