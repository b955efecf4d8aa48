package app.chatroom3;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.concurrent.Callable;

public final class UpdateUserInfoCallable implements Callable {
    public final UserDao_Impl dao;
    public final UserInfo[] users;

    public UpdateUserInfoCallable(UserDao_Impl dao, UserInfo[] users) {
        this.dao = dao;
        this.users = users;
    }

    @Override
    public final Object call() throws Exception {
        UserDao_Impl dao = this.dao;
        b9V.s2 db = dao.db;
        // jY is in finally and runs whether hW throws or not. jv is reached only after hW returns
        // normally.
        db.bD();
        try {
            dao.userInfoUpdateAdapter.hW(this.users);
            db.jv();
            return kotlin.Unit.INSTANCE;
        } finally {
            db.jY();
        }
    }
}
