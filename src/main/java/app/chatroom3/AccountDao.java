package app.chatroom3;

import com.normetra.app.live.lib_commons.model.AccountInfo;

import java.util.List;

/**
 * Besides what BaseDao<AccountInfo> declares, each method here takes its continuation last and
 * returns Object.
 */
public interface AccountDao extends BaseDao<AccountInfo> {
    Object getAll(rEv.aZ_2<? super List<AccountInfo>> continuation);

    Object getAccount(String id, rEv.aZ_2<? super AccountInfo> continuation);

    Object deleteAccount(String id, rEv.aZ_2<? super rCY.qI> continuation);

    Object saveAccount(AccountInfo account, rEv.aZ_2<? super rCY.qI> continuation);
}
