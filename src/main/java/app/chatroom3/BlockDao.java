package app.chatroom3;

import com.normetra.app.live.lib_commons.model.BlockDBInfo;

public interface BlockDao extends BaseDao<BlockDBInfo> {
    /**
     * getAll takes a gCZ.lf continuation, not the rEv.aZ_2 type used by deleteAll.
     */
    Object getAll(gCZ.lf continuation);

    Object deleteAll(rEv.aZ_2<? super rCY.qI> continuation);
}
