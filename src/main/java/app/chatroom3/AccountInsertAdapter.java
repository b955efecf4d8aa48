package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds two parameters: the uid at 1 and the access token at 2. Each takes the NH branch when
 * null.
 */
public final class AccountInsertAdapter extends b9V.kO {

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("ITRCTctou`seVS?RE `n`dckA(S Icnie`ENPO_`s ,R fa))Au,L a`UL nEcE(OoioT?N ");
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
        // The token is checked separately, so an account with a uid but no token still binds
        // position 2.
        boolean tokenMissing = account_.getAccessToken() == null;
        if (tokenMissing) {
            statement.NH(2);
        } else {
            statement.xs(2, account_.getAccessToken());
        }
    }

    public AccountInsertAdapter(b9V.s2 database, int variant) {
        super(database, variant);
    }
}
