package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.AccountInfo;

/**
 * Binds the uid at 1 and the access token at 2. A null in either takes the NH branch for that
 * position only.
 */
public final class AccountUpsertAdapter extends b9V.kO {

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("ITIEOc_`iasnA ) NNci(,s`U,RO n `oV?O ooceSEItdk( au)NT` RnTG`?fSeu`cERL");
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
        // The bindings match AccountInsertAdapter's order, so both statement texts must keep uid
        // first and token second.
        boolean tokenMissing = account_.getAccessToken() == null;
        if (tokenMissing) {
            statement.NH(2);
        } else {
            statement.xs(2, account_.getAccessToken());
        }
    }

    public AccountUpsertAdapter(b9V.s2 database, int variant) {
        super(database, variant);
    }
}
