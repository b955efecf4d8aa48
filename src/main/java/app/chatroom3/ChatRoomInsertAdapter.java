package app.chatroom3;

import com.normetra.app.live.lib_commons.database.ImDatabase;

import app.group2.GroupMemberInfo;
import app.util3.StringDecoder2;

/**
 * Binds one GroupMemberInfo to the ten positional parameters of the SQL returned by ab(). The bind
 * order here must match that statement's column order.
 */
public final class ChatRoomInsertAdapter extends b9V.kO {
    public final ChatRoomDao dao;

    public ChatRoomInsertAdapter(ChatRoomDao dao, ImDatabase database) {
        super(database, 1);
        this.dao = dao;
    }

    @Override
    public final void aZ(cd5.iu statement, Object o) {
        GroupMemberInfo entity = (GroupMemberInfo) o;
        String str = entity.groupId;
        // Null strings go through NH and non-null strings through xs. The same pattern repeats for
        // parameters 2 to 4.
        if (str == null) {
            statement.NH(1);
        } else {
            statement.xs(1, str);
        }
        String str2 = entity.userId;
        if (str2 == null) {
            statement.NH(2);
        } else {
            statement.xs(2, str2);
        }
        String str3 = entity.nickName;
        if (str3 == null) {
            statement.NH(3);
        } else {
            statement.xs(3, str3);
        }
        String str4 = entity.avatarUrl;
        if (str4 == null) {
            statement.NH(4);
        } else {
            statement.xs(4, str4);
        }
        statement.Ad(5, entity.level);
        // The converter result is discarded. Role, status and joinInfo are written as their
        // getValue() numbers, so each must be non-null or this throws.
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.Ad(6, entity.role.getValue());
        // Booleans are stored as 1 for true and 0 for false.
        statement.Ad(7, (long) (entity.muted ? 1 : 0));
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.Ad(8, entity.status.getValue());
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.Ad(9, entity.joinInfo.getValue());
        statement.Ad(10, (long) (entity.pinned ? 1 : 0));
    }

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("ITIEOohenso`nda``mc`litssrssritVS?,?,E  `_s`siw`eoeo`,ut,puo_)E,,,SGNu_ i`i`,r,``uu`peU?,)RTciso`cer_ao,sA,,RRpo__i_e,g`u(?  sn,`te_uL?Or`rm``g ?I(nu`t?Nten``?s,mmNdo_Omt?n ea,?ts,abg");
    }
}
