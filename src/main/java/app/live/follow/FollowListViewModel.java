package app.live.follow;

import androidx.lifecycle.ViewModel;
import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.followtab.FollowItemInfo;
import app.livedata.ObservableValue;
import app.live.model.RoomTimer;
import app.util3.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

public final class FollowListViewModel extends ViewModel {
    /**
     * FollowListLoadTask sets lastSeen here from the page offset after each successful page.
     */
    public final RoomTimer paging = new RoomTimer(0L, 0L, 20L, true, AppUtils.unscramble(""));
    /**
     * Starts true and is replaced by the server's has_more on each successful page.
     */
    public boolean hasMore = true;
    public final ObservableValue<RefreshInfo<FollowItemInfo>> followList = new ObservableValue<>(null);

    /**
     * Loads the page that paging points at into followList (FollowListLoadTask): a refresh replaces
     * the list, any other load appends the page.
     */
    public final Object loadFollowList(boolean refresh, Continuation<? super Unit> continuation) {
        return CoroutineScopeKt.coroutineScope(new FollowListLoadTask(this, refresh, null), continuation);
    }
}
