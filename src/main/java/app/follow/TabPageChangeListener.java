package app.follow;

import androidx.viewpager2.widget.ViewPager2;

import com.normetra.app.live.R;

import analytics.CallStats;
import analytics.EventName;
import analytics.TabName;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FollowTabFragment fragment;

    public TabPageChangeListener(FollowTabFragment followTabFragment) {
        this.fragment = followTabFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        // The superclass handles the default part of the callback first.
        super.onPageSelected(i);
        int i2 = FollowTabFragment.FIRST_INDEX;
        FollowTabFragment followTabFragment = this.fragment;
        followTabFragment.getClass();
        // Tab switches are only reported while the fragment is resumed.
        if (followTabFragment.isResumed()) {
            Integer num = kotlin.collections.CollectionsKt.getOrNull(followTabFragment.tabTypes, i);
            // A null lookup for this position skips the report.
            if (num != null) {
                // Only the following tab (follow_tab_main, whose page lists the followed girls)
                // counts as FOLLOW_GIRL; every other type reports FOLLOW_ROOM. The same tab name
                // fills both value arguments.
                String value = (num.intValue() == R.string.follow_tab_main ? TabName.FOLLOW_GIRL : TabName.FOLLOW_ROOM).getValue();
                CallStats.reportSimpleTransfer(EventName.FOLLOW_TAB.getValue(), value, value);
            }
        }
    }
}
