/*
 * Scroll listener that runs its ExposureTracker's check each time the list comes to rest, so items
 * passed during a fling are not reported.
 */
package app.util3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动状态监听器
 *
 * 功能：监听滚动状态变化，滚动停止时触发曝光检测
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final ExposureTracker exposureTracker;

    public ScrollStateListener(ExposureTracker exposureTracker) {
        this.exposureTracker = exposureTracker;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            exposureTracker.reportVisibleItem(recyclerView);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only defers to the base class; no exposure check happens while scrolling.
        super.onScrolled(recyclerView, dx, dy);
    }
}
