package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds the uid at 1 and the access token at 2. Each null value goes through NH instead of xs.
 */
public final class AccountTokenReplaceAdapter extends b9V.kO {

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("ITOc_`iasnA ) `nodckV(STu ,T ?Rcf`eEEo`sUIicLN(`NuSt)n?oe,a` ");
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
        // A null token does not stop the uid binding above; each position is decided
        // independently.
        boolean tokenMissing = account_.getAccessToken() == null;
        if (tokenMissing) {
            statement.NH(2);
        } else {
            statement.xs(2, account_.getAccessToken());
        }
    }

    public AccountTokenReplaceAdapter(b9V.s2 database, int variant) {
        super(database, variant);
    }
}
