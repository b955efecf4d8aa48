package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds one parameter: the uid at position 1, taking the NH branch when the uid is null.
 */
public final class AccountUidAdapter extends b9V.kO {

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("DEMc_`Ri T ufEdERoo =FnW` tELc`O EHa? `nui");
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
    }

    public AccountUidAdapter(b9V.s2 database, int variant) {
        super(database, variant);
    }
}
