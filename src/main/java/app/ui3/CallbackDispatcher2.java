/*
 * Routes callbacks from several unrelated listener interfaces to one target object, casting the
 * target to the type each callback needs. The constructor only stores the target and the kind. The
 * item-click and load-more callbacks branch on kind. The completer, analytics, network-check and
 * response callbacks ignore kind and always cast the target to a single type. A target that does
 * not match what a callback expects makes that callback throw ClassCastException when it fires.
 */
package app.ui3;

import app.adapter.BaseAdapter;
import app.call.privatecall.CallChatFragment;
import app.camera.dispatch.CameraXInstance;
import app.camera.session.CameraExecutors;
import app.live.dispatch.TaskDispatcher;
import app.dranotix.OptionPicker;
import app.home.account.screens.settings.BlockListActivity;
import app.live.audit.PartyWallFragment;
import app.live.content.TabAdapter;
import app.live.signin.PartyWallCache;
import app.live.upload.BlockListViewModel;
import app.util3.ViewClicks;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.normetra.app.live.lib_commons.model.LiveThemeSubTab;
import com.netease.nimlib.abtest.c_2;
import com.netease.nimlib.net.http.request.b;
import com.netease.nimlib.network.d;
import com.netease.nimlib.push.a_2;

public final class CallbackDispatcher2 implements BaseAdapter.OnLoadMoreListener, CallbackToFutureAdapter.Resolver, ListenerSet.Event,
        BaseAdapter.OnItemChildClickListener, b.a, d {

    /**
     * Selects the branch in onItemChildClick (4 versus anything else) and in onLoadMoreRequested
     * (0 versus anything else).
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onItemChildClick(BaseAdapter adapter, View view, int i) {
        switch (this.kind) {
            case 4:
                Object obj = this.target;
                OptionPicker this$0 = (OptionPicker) obj;
                ViewClicks.disableClickBriefly(view);
                // The clicked position's item is cast to String, so the adapter behind a kind-4
                // dispatcher must hold Strings, or this throws ClassCastException.
                String str = (String) adapter.getItem(i);
                this$0.onSelected.invoke(str);
                return;
            // Every kind other than 4 closes the CallChatFragment's gift panel, whatever child
            // view or position was clicked.
            default:
                ((CallChatFragment) this.target).closeGiftPanel();
                return;
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraXInstance this$0 = (CameraXInstance) this.target;
        // The listener is registered on the shared shutdownFuture while INSTANCE_LOCK is held,
        // which keeps it in step with other code that locks on the same object. The TaskDispatcher
        // of kind 1 carries the completer and runs on CameraExecutors.get() once that future
        // finishes.
        synchronized (CameraXInstance.INSTANCE_LOCK) {
            TaskDispatcher taskDispatcher = new TaskDispatcher(1, this$0, completer);
            CameraXInstance.shutdownFuture.addListener(taskDispatcher, CameraExecutors.get());
        }
        // CallbackToFutureAdapter uses the returned object only as a debug label in the future's
        // toString.
        return "CameraX shutdown";
    }

    @Override
    public final void invoke(Object obj) {
        // The EventTime fixed at construction is passed, together with each listener that
        // ListenerSet hands in, to DefaultAnalyticsCollector.Ad.
        DefaultAnalyticsCollector.Ad((AnalyticsListener.EventTime) this.target, (AnalyticsListener) obj);
    }

    @Override
    public final void onLoadMoreRequested() {
        BlockListViewModel blockListViewModel = null;
        LiveThemeSubTab liveThemeSubTab = null;
        switch (this.kind) {
            // For BlockListActivity, refreshData is called with both flags false. DeferredTask
            // kind 0 passes both flags true for its initial load.
            case 0:
                Object obj = this.target;
                BlockListActivity this$0 = (BlockListActivity) obj;
                BlockListViewModel viewModel = this$0.viewModel;
                if (viewModel != null) {
                    blockListViewModel = viewModel;
                }
                blockListViewModel.refreshData(false, false);
                return;
            // Every other kind treats the target as a PartyWallFragment and loads more only for a
            // tab whose cache entry is missing or stale.
            default:
                Object obj2 = this.target;
                PartyWallFragment this$02 = (PartyWallFragment) obj2;
                TabAdapter tabAdapter = this$02.tabAdapter;
                if (tabAdapter != null) {
                    liveThemeSubTab = tabAdapter.getCurrentTab();
                }
                if (liveThemeSubTab != null) {
                    PartyWallCache cache = this$02.listCache;
                    PartyWallCache.Entry entry = (PartyWallCache.Entry) cache.entries.get(PartyWallCache.cacheKey(liveThemeSubTab));
                    // A missing entry or a stale one triggers a request. A fresh entry skips the
                    // request and falls through to loadMoreEnd.
                    if (entry == null || entry.stale) {
                        PartyWallCache.Entry latest = (PartyWallCache.Entry) cache.entries.get(PartyWallCache.cacheKey(liveThemeSubTab));
                        // The count is one more than the cached count, and a missing entry counts
                        // as 1. With no entry the request uses 2. A stale entry with loadCount 3
                        // requests 4.
                        int loadCount = (latest != null ? latest.loadCount : 1) + 1;
                        this$02.requestPartyList(loadCount, this$02.isFollowRoom, true, liveThemeSubTab, this$02.pageNumber, this$02.keyword, this$02.sortKey);
                        return;
                    }
                }
                // Reached when there is no tab adapter, no current tab, or a fresh cache entry.
                // The adapter is told that loading more has ended.
                this$02.getAdapter().loadMoreEnd(true);
                return;
        }
    }

    @Override
    public final void onNetworkCheckResult(boolean z) {
        // Forwards the network-check result, together with the target, to the static a_2.y.
        a_2.y((com.netease.nimlib.push.net.lbs.b) this.target, z);
    }

    @Override
    public final void onResponse(String str, int i, Throwable th) {
        // Forwards the response string, code and throwable, together with the target cast to c_2,
        // to c_2.bD.
        c_2.bD((c_2) this.target, str, i, th);
    }
}
