package app.chatroom3;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class UpdateUserInfoCallable implements Callable {
    public final UserInfoDao dao;
    public final UserInfo[] users;

    public UpdateUserInfoCallable(UserInfoDao dao, UserInfo[] users) {
        this.dao = dao;
        this.users = users;
    }

    @Override
    public final Object call() throws Exception {
        UserInfoDao dao = this.dao;
        androidx.room.RoomDatabase db = dao.database;
        // endTransaction is in finally and runs whether insert throws or not. setTransactionSuccessful is reached only after insert returns
        // normally.
        db.beginTransaction();
        try {
            dao.upsertionAdapter.upsert(this.users);
            db.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
