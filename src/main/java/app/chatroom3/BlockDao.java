package app.chatroom3;

import com.normetra.app.live.lib_commons.model.BlockDBInfo;

public interface BlockDao extends EntityDao<BlockDBInfo> {
    /**
     * getAll takes a gCZ.lf continuation, not the kotlin.coroutines.Continuation type used by deleteAll.
     */
    Object getAll(gCZ.lf continuation);

    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
