/*
 * Declares coroutine-style block-list access on top of EntityDao<BlockDBInfo>. The entity type is
 * BlockDBInfo, while getAll resumes with a list of BlockInfo.
 */
package app.chatroom3;

import com.normetra.app.live.lib_commons.model.BlockDBInfo;
import com.normetra.app.live.lib_commons.model.BlockInfo;

public interface BlockDao extends EntityDao<BlockDBInfo> {
    Object getAll(kotlin.coroutines.Continuation<? super java.util.List<BlockInfo>> continuation);

    Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
