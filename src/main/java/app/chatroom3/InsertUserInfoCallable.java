package app.chatroom3;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class InsertUserInfoCallable implements Callable {
    public final UserDao_Impl dao;
    public final UserInfo[] users;

    public InsertUserInfoCallable(UserDao_Impl dao, UserInfo[] users) {
        this.dao = dao;
        this.users = users;
    }

    @Override
    public final Object call() throws Exception {
        UserDao_Impl dao = this.dao;
        b9V.s2 db = dao.db;
        // Because jY is in finally, it runs even when eI throws. jv runs only if eI completes
        // without an exception.
        db.bD();
        try {
            dao.userInfoInsertionAdapter.eI(this.users);
            db.jv();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.jY();
        }
    }
}
