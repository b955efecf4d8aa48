package app.chatroom3;

import app.group2.GroupMemberInfo;
import app.util3.StringDecoder2;

/**
 * Binds only the entity's groupId, as parameter 1, to the SQL from createQuery(). A null groupId
 * binds NULL.
 */
public final class DeleteRoomByIdAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    public DeleteRoomByIdAdapter(androidx.room.RoomDatabase database, int onConflict) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        String str = ((GroupMemberInfo) entity).groupId;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
    }

    @Override
    public final String createQuery() {
        return StringDecoder2.unscramble("DEMohenEso`EFgcs  i E _sHsdTr_Ws OtR_ aE=u`?snpio`RieL`");
    }
}
