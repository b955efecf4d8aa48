package app.chatroom3;

import com.normetra.app.live.lib_commons.model.BlockDBInfo;

public interface BlockDao extends EntityDao<BlockDBInfo> {
    Object getAll(kotlin.coroutines.Continuation<? super java.util.List<BlockDBInfo>> continuation);

    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
