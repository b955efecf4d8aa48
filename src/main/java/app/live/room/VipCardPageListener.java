/*
 * Keeps a VipCardActivity's tab strip and data in step with its banner pager. On each page
 * selection it records the index, selects the matching tab, cancels any refresh still running and
 * launches a new VipCardRefresh in the activity's lifecycle scope. The scroll callbacks do
 * nothing.
 */
package app.live.room;

import androidx.lifecycle.LifecycleKt;

import com.google.android.material.tabs.TabLayout;
import com.normetra.app.live.internal.activity.VipCardActivity;
import com.youth.banner.listener.OnPageChangeListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class VipCardPageListener implements OnPageChangeListener {
    public final VipCardActivity this$0;

    public VipCardPageListener(VipCardActivity vipCardActivity) {
        this.this$0 = vipCardActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(final int i) {
        this.this$0.setSelectedIndex(i);
        TabLayout tabLayout = this.this$0.tabLayout;
        TabLayout tabLayout2 = tabLayout;
        if (tabLayout == null) {
            tabLayout2 = null;
        }
        TabLayout.Tab tabAt = tabLayout2.getTabAt(i);
        if (tabAt != null) {
            tabAt.select();
        }
        // The index is read back from the activity rather than taken from i, so the refresh uses
        // whatever setSelectedIndex stored.
        final int refreshType = this.this$0.getSelectedIndex();
        Job job2 = this.this$0.getCoroutineJob();
        if (job2 != null) {
            // Cancelling the previous job before launching stops an earlier page's refresh from
            // running alongside the new one.
            job2.cancel(null);
        }
        final VipCardActivity vipCardActivity = this.this$0;
        vipCardActivity.setCoroutineJob(BuildersKt.launch(LifecycleKt.getCoroutineScope(vipCardActivity.getLifecycle()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> VipCardRefreshKt.VipCardRefresh(vipCardActivity, refreshType, false, continuation)));
    }
}
