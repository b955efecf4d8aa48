package app.chatroom3;

import com.normetra.app.live.lib_commons.model.AccountInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Besides what EntityDao<AccountInfo> declares, each method here takes its continuation last and
 * returns Object.
 */
public interface AccountDao extends EntityDao<AccountInfo> {
    Object getAll(Continuation<? super List<AccountInfo>> continuation);

    Object getAccount(String id, Continuation<? super AccountInfo> continuation);

    Object deleteAccount(String id, Continuation<? super Unit> continuation);

    Object saveAccount(AccountInfo account, Continuation<? super Unit> continuation);
}
