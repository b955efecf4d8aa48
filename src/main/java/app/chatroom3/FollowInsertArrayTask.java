package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import java.util.concurrent.Callable;

/**
 * FollowDao2.insertFollows' write: the whole FollowDBInfo array through the DAO's insertFollow adapter, in one
 * transaction.
 */
public final class FollowInsertArrayTask implements Callable<kotlin.Unit> {

    public final FollowDao2 dao;

    public final FollowDBInfo[] infos;

    public FollowInsertArrayTask(FollowDao2 dao, FollowDBInfo[] infos) {
        this.dao = dao;
        this.infos = infos;
    }

    @Override
    public final kotlin.Unit call() throws Exception {
        dao.database.runInTransaction(() -> dao.insertFollow.insert(this.infos));
        return kotlin.Unit.INSTANCE;
    }
}
