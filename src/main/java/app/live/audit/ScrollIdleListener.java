package app.live.audit;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;
import app.util3.CountdownTimers;

public final class ScrollIdleListener extends RecyclerView.OnScrollListener {
    public final DetailResponse owner;

    public ScrollIdleListener(DetailResponse detailResponse) {
        this.owner = detailResponse;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        DetailResponse detailResponse = this.owner;
        // Going idle starts a 60000 ms ticker bound to the owner's lifecycle. Any other state
        // cancels the stored job, so no refresh runs mid-scroll.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            int flag = DetailResponse.FLAG;
            detailResponse.refreshJob = CountdownTimers.launchTicker(60000L, androidx.lifecycle.LifecycleKt.getCoroutineScope(detailResponse.getLifecycle()), new RefreshLambda(detailResponse));
            return;
        }
        Job job = detailResponse.refreshJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}
