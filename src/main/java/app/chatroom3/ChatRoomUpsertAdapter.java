/*
 * Binds a GroupMemberInfo for the update that InsertRoomsCallable runs through handle() when an
 * insert hits a primary key conflict. Parameters 1 to 10 follow the same field order and encodings
 * as ChatRoomInsertAdapter, so a column change must be mirrored in both bind methods and both SQL
 * texts. groupId is then bound a second time, as parameter 11.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.database.ImDatabase;

import app.group2.GroupMemberInfo;
import app.util3.StringDecoder2;

public final class ChatRoomUpsertAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Used to reach getConverters while binding.
     */
    public final ChatRoomDao dao;

    public ChatRoomUpsertAdapter(ChatRoomDao dao, ImDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        GroupMemberInfo entity = (GroupMemberInfo) o;
        String str = entity.groupId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = entity.userId;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = entity.nickName;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = entity.avatarUrl;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        statement.bindLong(5, entity.level);
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.bindLong(6, entity.role.getValue());
        statement.bindLong(7, (long) (entity.muted ? 1 : 0));
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.bindLong(8, entity.status.getValue());
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.bindLong(9, entity.joinInfo.getValue());
        statement.bindLong(10, (long) (entity.pinned ? 1 : 0));
        // Parameter 11 repeats groupId, so a null groupId binds NULL in both positions.
        String str5 = entity.groupId;
        if (str5 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str5);
        }
    }

    @Override
    public final String createQuery() {
        // Room compiles this text for its statement and binds each entity into it with the bind
        // method above.
        return StringDecoder2.unscramble("UEA uas` si wi a=i `eu=r `u=ss?ot`,u_` Es_=A `_sn`o od,``=ec o _ t gs gieW`o TOo_ ed``n?`mn,=m?u`a ptHedDRcis`e?  r `t` _?s s`Orss?  ?olsars_?iPgonre,`,,u` s hTn,be poR?t_`m?`=ERS_ni,u Em?==T,ttni_uBctp` oi`==emer");
    }
}
