/*
 * Handles three callbacks on one stored target. A swipe refresh on the game tab stops the header's
 * animation effects and reloads content, an item click on the photo wall filter selects a filter,
 * and a task step cancels a job group. Each method casts target to its own type, so an instance
 * works only for the callback its target matches.
 */
package app.ui3;

import app.adapter.BaseAdapter;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import app.dranotix.PhotoWallFilter;
import app.game.actions.GameTabFragment;
import app.job.runner.JobSpec2;
import app.task4.TaskStep;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.midelix.JobGroup;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normetra.app.live.lib_commons.widget.AnimEffectView;

import java.util.Iterator;

public final class CallbackDispatcher implements BaseAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, TaskStep {
    /**
     * Only onItemClick reads type: the photo wall filter's clicks.
     */
    public final int type;
    /**
     * Cast in each method to the type that callback serves.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Stops each effect in the header adapter's data in order, then reloads. loadContent runs even
     * after a failed stop, because the loop's catch only breaks.
     */
    @Override
    public final void onRefresh() {
        GameTabFragment gameTabFragment = (GameTabFragment) this.target;
        int initialIndex = GameTabFragment.initialIndex;
        Iterator it = gameTabFragment.getHeaderAdapter().data.iterator();
        while (it.hasNext()) {
            try {
                AnimEffectView animEffectView = (AnimEffectView) it.next();
                animEffectView.stopCurrent();
            } catch (Exception e) {
                LiveEventHandler.appendAndLogError("dcyarqrre-th Fru ircEoeos", new StringBuilder(), e, Logger2.instance, AppUtils.unscramble("xolgs-h"));
                // the remaining effects are skipped after the first failure
                break;
            }
        }
        gameTabFragment.loadContent();
    }

    @Override
    public final void onItemClick(BaseAdapter baseAdapter, View view, int i) {
        switch (this.type) {
            default: {
                PhotoWallFilter photoWallFilter = (PhotoWallFilter) this.target;
                String str = PhotoWallFilter.savedTypeKey;
                // Passes the clicked position together with the fixed kind 3.
                photoWallFilter.selectFilter(3, i);
                return;
            }
        }
    }

    /**
     * As a task step, cancels the target job group.
     */
    @Override
    public final void run() {
        ((JobGroup) (JobSpec2) this.target).cancel();
    }
}
