/*
 * Click handler that starts a feed refresh and ignores further taps for 600 ms. It disables the
 * clicked view, turns on the swipe-refresh spinner, flushes an analytics event carrying the
 * fragment's tab type, calls setVisibleState(true), and posts a ClickableResetRunnable to
 * re-enable the view.
 */
package app.video.feed;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics2.EventBuilder;
import app.util3.AppUtils;
import app.log.Reporter;
import app.log.Logs;
public final class ThrottledClickListener implements View.OnClickListener {
    public final View view;
    public final RecoVideoTabFragment feedFragment;

    public ThrottledClickListener(TextView view, RecoVideoTabFragment feedFragment) {
        this.view = view;
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        // Disabling the view first means taps during the next 600 ms are not delivered to this
        // listener.
        view.setClickable(false);
        RecoVideoTabFragment feedFragment = this.feedFragment;
        SwipeRefreshLayout refreshLayout = feedFragment.refreshLayout;
        refreshLayout.setRefreshing(true);

        EventBuilder event = new EventBuilder(AppUtils.unscramble("ptig_av_oeebda"));
        event.putParam(AppUtils.unscramble("from"), feedFragment.getTabType().name());
        event.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("e_hfpsemyrt"));

        Logs.Defaults.flush(event, false, 3);

        feedFragment.setVisibleState(true);
        // re-enable the view once the refresh has been started
        view.postDelayed(new ClickableResetRunnable(view), 600L);
    }
}
