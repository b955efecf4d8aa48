/*
 * Sends a room-manager role operation with a fixed operation string for the given room, user and
 * target through LiveApi. The request is wrapped in a FlowHolder, handed to DialogHelper and
 * started in the view model scope. The running holder is returned so the caller can observe its
 * result.
 */
package app.gift.send;

import androidx.lifecycle.ViewModelKt;
import app.base.BaseViewModel;
import app.flowstate.FlowHolder;
import app.live.dispatch.ConfigHolderKt;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import app.ui2.DialogHelper;
import app.util3.AppUtils;
import kotlinx.coroutines.CoroutineStart;

public final class PkSearchRepository extends BaseViewModel<Object> {

    public final FlowHolder<Object> requestSearch(String roomId, String userId, String targetId) {
        FlowHolder<Object> request = ConfigHolderKt.toStateHolder(RemoteServiceFactory.getService(LiveApi.class, true, true).operateRoomManagerRole(roomId, AppUtils.unscramble("reeovm"), userId, targetId));
        DialogHelper.notifyDismissed(request);
        request.launch(ViewModelKt.getViewModelScope(this), CoroutineStart.DEFAULT);
        return request;
    }
}
