package app.chatroom3;

import com.normetra.app.live.lib_commons.model.FollowDBInfo;

import java.util.concurrent.Callable;

/**
 * FollowDao2.updateFollows' write: the whole FollowDBInfo array updated through the DAO's updateFollow
 * adapter, in one transaction.
 */
public final class FollowUpdateArrayTask implements Callable<kotlin.Unit> {

    public final FollowDao2 dao;

    public final FollowDBInfo[] infos;

    public FollowUpdateArrayTask(FollowDao2 dao, FollowDBInfo[] infos) {
        this.dao = dao;
        this.infos = infos;
    }

    @Override
    public final kotlin.Unit call() throws Exception {
        dao.database.runInTransaction(() -> dao.updateFollow.handleMultiple(this.infos));
        return kotlin.Unit.INSTANCE;
    }
}
