package app.chatroom3;

import com.normetra.app.live.lib_commons.model.UserStatus;

import java.util.concurrent.Callable;

public final class InsertUserStatusCallable implements Callable {
    public final UserInfoDao dao;
    public final UserStatus[] statuses;

    public InsertUserStatusCallable(UserInfoDao dao, UserStatus[] statuses) {
        this.dao = dao;
        this.statuses = statuses;
    }

    @Override
    public final Object call() throws Exception {
        UserInfoDao dao = this.dao;
        androidx.room.RoomDatabase db = dao.database;
        // endTransaction sits in finally, so it runs whether insert throws or not. setTransactionSuccessful is reached only when insert
        // returns normally.
        db.beginTransaction();
        try {
            dao.statusUpdateAdapter.handleMultiple(this.statuses);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
