package app.chatroom3;

import com.normetra.app.live.lib_commons.model.UserStatus;

import java.util.concurrent.Callable;

public final class InsertUserStatusCallable implements Callable {
    public final UserDao_Impl dao;
    public final UserStatus[] statuses;

    public InsertUserStatusCallable(UserDao_Impl dao, UserStatus[] statuses) {
        this.dao = dao;
        this.statuses = statuses;
    }

    @Override
    public final Object call() throws Exception {
        UserDao_Impl dao = this.dao;
        b9V.s2 db = dao.db;
        // jY sits in finally, so it runs whether eI throws or not. jv is reached only when eI
        // returns normally.
        db.bD();
        try {
            dao.userStatusInsertionAdapter.eI(this.statuses);
            db.jv();
            return rCY.qI.y;
        } finally {
            db.jY();
        }
    }
}
