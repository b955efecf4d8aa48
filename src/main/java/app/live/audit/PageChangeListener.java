/*
 * Pager callback for the live wall. On each page change it stores the position and selects the
 * matching tab once initialTabSelected is set. It then refreshes the tab title. If the fragment is
 * resumed, it reports a transfer from the anchor live tab to either the party wall or the live
 * wall page.
 */
package app.live.audit;

import androidx.viewpager2.widget.ViewPager2;

import com.normetra.app.live.R;

import analytics.CallStats;
import analytics.PageKind;
import analytics.TabType;
import collections.ListJoiner;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final LiveWallFragment fragment;

    public PageChangeListener(LiveWallFragment liveWallFragment) {
        this.fragment = liveWallFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        LiveWallFragment liveWallFragment = this.fragment;
        liveWallFragment.setSelectedTabPosition(i);
        // selectTab runs only after the initial tab selection has happened.
        if (liveWallFragment.initialTabSelected) {
            liveWallFragment.selectTab(i);
        }
        liveWallFragment.updateTabTitle();
        if (liveWallFragment.isResumed()) {
            // When itemAt gives null for this position, nothing is reported.
            Integer num = ListJoiner.itemAt(i, liveWallFragment.getTabTypes());
            if (num != null) {
                // The tab type R.string.t1y maps to the party wall key; any other type maps to the
                // live wall key.
                String s = (num.intValue() == R.string.t1y ? PageKind.PARTY_WALL : PageKind.LIVE_WALL).getKey();
                CallStats.reportSimpleTransfer(TabType.ANCHOR_LIVE_TAB.getKey(), s, s);
            }
        }
    }
}
