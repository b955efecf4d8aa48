/*
 * Writes one GroupMemberInfo as a new row. Room compiles the SQL from createQuery() and calls bind
 * for each entity passed to insert(). ChatRoomDao.insert and InsertRoomsCallable reach it through
 * the DAO's insertAdapter field. The three enum fields are stored as their getValue() ints and the
 * two booleans as 1 or 0, which is the encoding the DAO's read path turns back into objects.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.database.ImDatabase;

import app.group2.GroupMemberInfo;
import app.util3.StringDecoder2;

/**
 * Binds one GroupMemberInfo to the ten positional parameters of the SQL returned by createQuery().
 * The bind order here must match that statement's column order.
 */
public final class ChatRoomInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public final ChatRoomDao dao;

    public ChatRoomInsertAdapter(ChatRoomDao dao, ImDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // An argument that is not a GroupMemberInfo fails here with ClassCastException.
        GroupMemberInfo entity = (GroupMemberInfo) o;
        String str = entity.groupId;
        // Null strings go through bindNull and non-null strings through bindString. The same pattern repeats for
        // parameters 2 to 4.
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
        // role, status and joinInfo are dereferenced without a null check, so an entity with any
        // of them null fails with NullPointerException.
        statement.bindLong(6, entity.role.getValue());
        // For example, muted true binds 1 and false binds 0; the read side treats any nonzero
        // value as true.
        statement.bindLong(7, (long) (entity.muted ? 1 : 0));
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.bindLong(8, entity.status.getValue());
        ChatRoomDao.getConverters(this.dao).getClass();
        statement.bindLong(9, entity.joinInfo.getValue());
        statement.bindLong(10, (long) (entity.pinned ? 1 : 0));
    }

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("ITIEOohenso`nda``mc`litssrssritVS?,?,E  `_s`siw`eoeo`,ut,puo_)E,,,SGNu_ i`i`,r,``uu`peU?,)RTciso`cer_ao,sA,,RRpo__i_e,g`u(?  sn,`te_uL?Or`rm``g ?I(nu`t?Nten``?s,mmNdo_Omt?n ea,?ts,abg");
    }
}
