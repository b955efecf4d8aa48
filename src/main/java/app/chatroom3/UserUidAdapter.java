/*
 * Binds only a UserInfo's uid, at position 1, into the statement from createQuery. UserInfoDao
 * keeps it in deleteAdapter, and deleteAll runs it once per array element through handleMultiple.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserInfo;

public final class UserUidAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public final String createQuery() {
        // The unscrambled text must take exactly one value, the uid bound below.
        return StringDecoder2.unscramble("DEMefH` LRsoRdEO_WiE``uTrE?i`  u E =Fn ");
    }

    public UserUidAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // value must be a UserInfo. It is then used only through UserInfo.getUid.
        UserInfo properties = (UserInfo) value;
        if (properties.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, properties.getUid());
        }
    }
}
