package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * Binds only the uid, at position 1.
 */
public final class UserUidAdapter extends b9V.kO {
    /**
     * The text returned here must take this one value.
     */
    @Override
    public final String ab() {
        return StringDecoder2.unscramble("DEMefH` LRsoRdEO_WiE``uTrE?i`  u E =Fn ");
    }

    public UserUidAdapter(b9V.s2 database, int kind) {
        super(database, kind);
    }

    @Override
    public final void aZ(cd5.iu statement, Object value) {
        // value must be a UserInfo. It is then used only through UserInfo.getUid.
        UserInfo properties = (UserInfo) value;
        if (properties.getUid() == null) {
            statement.NH(1);
        } else {
            statement.xs(1, properties.getUid());
        }
    }
}
