package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import java.util.concurrent.Callable;

/**
 * FollowDao2.deleteFollow's write: one FollowDBInfo deleted by its key through the DAO's deleteByUid adapter,
 * in one transaction.
 */
public final class FollowDeleteTask implements Callable<kotlin.Unit> {

    public final FollowDao2 dao;

    public final FollowDBInfo info;

    public FollowDeleteTask(FollowDao2 dao, FollowDBInfo info) {
        this.dao = dao;
        this.info = info;
    }

    @Override
    public final kotlin.Unit call() throws Exception {
        dao.database.runInTransaction(() -> dao.deleteByUid.handle(this.info));
        return kotlin.Unit.INSTANCE;
    }
}
