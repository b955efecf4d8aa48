/*
 * Requests one gift rank page through UserApi2.getUserGiftRank, sending a one-element list of
 * RankRequestInfo as JSON. toStateHolder wraps the call into a FlowHolder. The holder is launched
 * in the repository's viewModelScope and returned for the caller to observe.
 */
package app.gift.send;

import androidx.lifecycle.ViewModelKt;

import com.normetra.app.live.lib_commons.model.PageInfo;
import com.normetra.app.live.lib_commons.model.RankRequestInfo;

import java.util.ArrayList;

import app.live.api.UserApi2;
import app.base.BaseViewModel;
import app.data.UserSession;
import app.flowstate.FlowHolder;
import app.live.dispatch.ConfigHolderKt;
import app.network3.RemoteServiceFactory;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;
import kotlinx.coroutines.CoroutineStart;

public final class RankRepository extends BaseViewModel {

    // Set bits in flags replace source, userId and pageSize with their defaults.
    public static FlowHolder requestRank(RankRepository repository, String roomId,
                                           String source, String userId,
                                           int pageNo, int rankType, int pageSize, int flags) {

        String sourceValue = (flags & 2) != 0 ? AppUtils.unscramble("") : source;
        if ((flags & 4) != 0) {
            userId = UserSession.getSavedUid(); }
        String actualUserId = userId;
        // Example: flags 36 sets bits 4 and 32, so userId becomes the saved uid and pageSize
        // becomes 50, while source is kept.
        int size = (flags & 32) != 0 ? 50 : pageSize;

        ArrayList<RankRequestInfo> requests = new ArrayList<>();
        PageInfo pageInfo = new PageInfo(pageNo, size);
        requests.add(new RankRequestInfo(roomId, sourceValue, actualUserId, rankType, pageInfo));
        String listStr = JsonUtil.toJson(requests);
        UserApi2 api = RemoteServiceFactory.getService(UserApi2.class, true, true);
        FlowHolder resultFlow = ConfigHolderKt.toStateHolder(api.getUserGiftRank(AppUtils.unscramble("hrikni_au"), listStr));

        // The holder is launched before it is returned, so the request starts without the caller
        // doing anything more.
        resultFlow.launch(ViewModelKt.getViewModelScope(repository), CoroutineStart.DEFAULT);
        return resultFlow;
    }
}
