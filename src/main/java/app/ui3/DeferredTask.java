/*
 * Runnable that does one deferred step chosen by kind. Kind 0 shows the BlockListActivity refresh
 * indicator and then starts its data load with both flags true. Kind 8 repeats an RTC join on a
 * FrameLayout target. Every other kind reapplies a LivePipView's layout.
 */
package app.ui3;

import app.home.account.screens.settings.BlockListActivity;
import app.live.room3.LivePipView;
import app.live.support.DialogManager;
import app.live.upload.BlockListViewModel;

import android.app.Dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                BlockListActivity this$0 = (BlockListActivity) obj;
                SwipeRefreshLayout swipeRefreshLayout = this$0.refreshLayout;
                if (swipeRefreshLayout == null) {
                    swipeRefreshLayout = null;
                }
                // The spinner is turned on before refreshData so the indicator is visible while
                // the load runs. MultiCallbacks follows the same order for PartyWallFragment.
                swipeRefreshLayout.setRefreshing(true);
                BlockListViewModel viewModel = this$0.viewModel;
                if (viewModel == null) {
                    viewModel = null;
                }
                // Both flags true, unlike the load-more path in CallbackDispatcher2, which passes
                // both false.
                viewModel.refreshData(true, true);
                return;
            case 8:
                // RtcManager's engine was made asynchronously: the join that waited for it runs
                // again with the same layout.
                app.live.rtc.RtcManager.INSTANCE.prepareAndJoin((android.widget.FrameLayout) this.target);
                return;
            // Any kind other than 0 or 8 reapplies the picture-in-picture layout with false.
            default:
                Object obj4 = this.target;
                LivePipView this$03 = (LivePipView) obj4;
                boolean z = LivePipView.viewInflatedStatic;
                this$03.applyPipLayout(false);
                CopyOnWriteArrayList<Dialog> copyOnWriteArrayList = DialogManager.showingDialogs;
                return;
        }
    }
}
