/*
 * Adapts one stored object to four callback interfaces: future resolution, item clicks, load-more
 * and refresh. Each callback casts the same wrapped object to a different type, so an instance
 * serves only the callback that matches the type it was built with; any other call throws
 * ClassCastException.
 */
package app.live.dispatch;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BaseAdapter;
import app.diagnostics.RankType;
import app.live.feature.FollowListFragment;
import app.offline.resource.OfflineResourceWorker;
import app.util3.StringDecoder2;

import com.normetra.app.live.internal.activity.GameCategoryDetailActivity;
import com.normetra.app.live.internal.activity.user.UserTopFansRankActivity;
import com.normetra.app.live.lib_commons.model.RankItemInfo;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver,
        BaseAdapter.OnItemClickListener, BaseAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public final Object wrapped;

    public CallbackAdapter(Object obj) {
        this.wrapped = obj;
    }

    /**
     * Reloads the fragment's list through its view model, with the flags true and false.
     */
    @Override
    public final void onRefresh() {
        ((FollowListFragment) this.wrapped).viewModel.loadList(true, false);
    }

    /**
     * Posts a SwitchRunnable of kind 0 holding the completer to the camera's executor, which
     * completes the future later; the returned string only labels the future.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraHolder cameraHolder = (CameraHolder) this.wrapped;
        SwitchRunnable taskRunnable = new SwitchRunnable(0, cameraHolder, completer);
        cameraHolder.executor.execute(taskRunnable);
        return "triggerAf";
    }

    /**
     * A null uid for the clicked row is replaced by a decoded fallback before the download is
     * launched.
     */
    @Override
    public final void onItemClick(BaseAdapter quickAdapter, View view, int i) {
        UserTopFansRankActivity userTopFansRankActivity = (UserTopFansRankActivity) this.wrapped;
        int index = UserTopFansRankActivity.DEFAULT_INDEX;
        String uid = ((RankItemInfo) quickAdapter.getData().get(i)).getUid();
        if (uid == null) {
            uid = StringDecoder2.decode("");
        }
        OfflineResourceWorker.launchDownload(userTopFansRankActivity, uid, RankType.GiftRank, null, null, null, 56);
    }

    @Override
    public final void onLoadMoreRequested() {
        GameCategoryDetailActivity gameCategoryDetailActivity = (GameCategoryDetailActivity) this.wrapped;
        int page = GameCategoryDetailActivity.DEFAULT_PAGE;
        gameCategoryDetailActivity.loadMore();
    }
}
