package app.chatroom3;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class InsertUserInfoCallable implements Callable {
    public final UserInfoDao dao;
    public final UserInfo[] users;

    public InsertUserInfoCallable(UserInfoDao dao, UserInfo[] users) {
        this.dao = dao;
        this.users = users;
    }

    @Override
    public final Object call() throws Exception {
        UserInfoDao dao = this.dao;
        androidx.room.RoomDatabase db = dao.database;
        // Because endTransaction is in finally, it runs even when insert throws. setTransactionSuccessful runs only if insert completes
        // without an exception.
        db.beginTransaction();
        try {
            dao.insertAdapter.insert(this.users);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
