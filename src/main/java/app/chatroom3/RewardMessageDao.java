package app.chatroom3;

import com.normetra.app.live.lib_commons.model.MsgRewardInfo;

/**
 * Adds nothing of its own, so every operation comes from EntityDao.
 */
public interface RewardMessageDao extends EntityDao<MsgRewardInfo> {
}
