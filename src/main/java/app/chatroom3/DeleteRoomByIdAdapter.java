package app.chatroom3;

import app.group2.GroupMemberInfo;
import app.util3.StringDecoder2;

/**
 * Binds only the entity's groupId, as parameter 1, to the SQL from ab(). A null groupId binds
 * NULL.
 */
public final class DeleteRoomByIdAdapter extends b9V.kO {
    public DeleteRoomByIdAdapter(b9V.s2 database, int onConflict) {
        super(database, onConflict);
    }

    @Override
    public final void aZ(cd5.iu statement, Object entity) {
        String str = ((GroupMemberInfo) entity).groupId;
        if (str == null) {
            statement.NH(1);
        } else {
            statement.xs(1, str);
        }
    }

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("DEMohenEso`EFgcs  i E _sHsdTr_Ws OtR_ aE=u`?snpio`RieL`");
    }
}
