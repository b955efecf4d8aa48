/*
 * Binds a UserStatus into a four-value statement for Room's EntityDeletionOrUpdateAdapter. The
 * positions are uid, isOnline, isBusy, then the uid again. isOnline and isBusy are text bound with
 * bindString, matching how the UserInfo adapters store those fields. UserInfoDao keeps one of
 * these in statusUpdateAdapter.
 */
package app.chatroom3;

import app.util3.StringDecoder2;

import com.normetra.app.live.lib_commons.model.UserStatus;

public final class UserStatusUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public final String createQuery() {
        // The unscrambled text must take exactly four values, in the order bind fills them.
        return StringDecoder2.unscramble("UEA roTd?Oe?B W `PORe``=s``y `=TO_S`i s E Ru  l,=uDTf nsRAsui`dB =H E iin i?nE`` ,u?i");
    }

    public UserStatusUpdateAdapter(androidx.room.RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        // A value that is not a UserStatus throws ClassCastException here, before any position is
        // bound.
        UserStatus status = (UserStatus) value;
        if (status.getUid() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status.getUid());
        }
        if (status.isOnline() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, status.isOnline());
        }
        if (status.isBusy() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, status.isBusy());
        }
        // Positions 1 and 4 both carry the uid. A null uid goes to bindNull at both.
        if (status.getUid() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, status.getUid());
        }
    }
}
