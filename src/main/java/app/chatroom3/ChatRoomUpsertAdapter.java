package app.chatroom3;

import com.normetra.app.live.lib_commons.database.ImDatabase;

import app.group2.GroupMemberInfo;
import app.util3.StringDecoder2;

/**
 * Binds eleven parameters: the same ten columns in the same order as ChatRoomInsertAdapter, then
 * groupId again.
 */
public final class ChatRoomUpsertAdapter extends b9V.kO {
    public final ChatRoomDao dao;

    public ChatRoomUpsertAdapter(ChatRoomDao dao, ImDatabase database) {
        // Passes 0 as the second super argument, where ChatRoomInsertAdapter passes 1.
        super(database, 0);
        this.dao = dao;
    }

    @Override
    public final void aZ(cd5.iu statement, Object o) {
        GroupMemberInfo entity = (GroupMemberInfo) o;
        String str = entity.groupId;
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
        ChatRoomDao.getConverters(this.dao).getClass();
        // role, status and joinInfo must be non-null; their getValue() numbers are what get
        // stored.
        statement.Ad(6, entity.role.getValue());
        statement.Ad(7, (long) (entity.muted ? 1 : 0));
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.Ad(8, entity.status.getValue());
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.Ad(9, entity.joinInfo.getValue());
        statement.Ad(10, (long) (entity.pinned ? 1 : 0));
        // groupId is bound a second time at index 11. Adding a column means shifting this index so
        // it stays the last placeholder.
        String str5 = entity.groupId;
        if (str5 == null) {
            statement.NH(11);
        } else {
            statement.xs(11, str5);
        }
    }

    @Override
    public final String ab() {
        return StringDecoder2.unscramble("UEA uas` si wi a=i `eu=r `u=ss?ot`,u_` Es_=A `_sn`o od,``=ec o _ t gs gieW`o TOo_ ed``n?`mn,=m?u`a ptHedDRcis`e?  r `t` _?s s`Orss?  ?olsars_?iPgonre,`,,u` s hTn,be poR?t_`m?`=ERS_ni,u Em?==T,ttni_uBctp` oi`==emer");
    }
}
