/*
 * Loads one page of anchor results from LiveApi's PK rank endpoint for a room and keyword, and
 * streams them into searchResults for observers.
 */
package app.gift.send;

import androidx.lifecycle.ViewModelKt;
import app.base.BaseViewModel;
import app.flowops.FlowSeed;
import app.flowstate.FlowHolder;
import app.live.model4.AnchorMatch;
import app.live2.LiveApi;
import app.network3.RemoteServiceFactory;
import kotlinx.coroutines.flow.Flow;

public final class PkSearchViewModel extends BaseViewModel {

    public final FlowSeed<AnchorMatch> searchResults = new FlowSeed<>(0);
    public final void searchAnchors(int page, String roomId, String keyword) {
        // Page size is fixed at 20. A new FlowHolder is created and launched on every call, all
        // feeding the same searchResults.
        Flow flow = RemoteServiceFactory.getService(LiveApi.class, true, true).getPkRank(roomId, keyword, page, 20);
        new FlowHolder<AnchorMatch>(flow, searchResults).launch(ViewModelKt.getViewModelScope(this));
    }
}
