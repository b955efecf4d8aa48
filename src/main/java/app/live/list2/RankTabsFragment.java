/*
 * Bottom-anchored ranking sheet, 428 dp wide and without dimming, that puts a tab bar over a
 * ViewPager2. For interviewees it shows a tip instead of tabs and a single rank list page.
 * Everyone else gets two tabs: the rank list and the card list. The titles built in initViews and
 * the page count from TabPagerAdapter both branch on CommonHelpers.isInterviewee, so the two stay
 * in step when TabLayoutMediator labels each page. A show event is logged when the view is ready,
 * and a text line shows content from the shared rank update config.
 */
package app.live.list2;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.analytics2.EventBuilder;
import app.base.BaseDialogFragment;
import app.collections.TabTitleStrategy;
import app.config2.LiveState;
import app.log.Logs;
import app.storage.UiUtils;
import app.support.CommonHelpers;
import app.ui2.ViewHelper;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.RankUpdateDateConfig;

import java.util.ArrayList;
import java.util.List;

public final class RankTabsFragment extends BaseDialogFragment {

    @Override
    public final int getWindowWidth() {
        // The pixel value from dpToPxFloat is truncated to an int.
        return (int) UiUtils.dpToPxFloat(428);
    }

    @Override
    public final int getWindowHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final float getDimAmount() {
        // A dim amount of zero leaves whatever is behind the sheet fully visible.
        return 0f;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final void onViewReady() {
        // A show event is built and flushed each time the view becomes ready.
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("ll__icfkkr_tunigaeyv"));
        builder.putParam(AppUtils.unscramble("e_otncneaivt"), AppUtils.unscramble("show"));
        Logs.Defaults.flush(builder, false, 3);

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.ox8;
    }

    @Override
    public final void initViews() {
        // contentView is the inherited root view, and nothing is set up when it is null.
        View view = this.contentView;
        if (view == null) {
            return;
        }

        // Only the root view is null-checked, and the pager and content text view are used below
        // without checks, so the layout must contain both.
        TextView tipView = view.findViewById(R.id.jco);
        ViewPager2 viewPager = view.findViewById(R.id.iq8);
        TabLayout tabLayout = view.findViewById(R.id.iq_);
        TextView contentTextView = view.findViewById(R.id.jcu);

        List<String> tabTitles = new ArrayList<>();
        // The first title is always present, and the second is added only for non-interviewees.
        String rankObserverTitle = StatusViewUtils.getString2(R.string.tdq);
        tabTitles.add(rankObserverTitle);
        
        if (CommonHelpers.isInterviewee()) {
            ViewHelper.hide(tabLayout);
            ViewHelper.show(tipView);
        } else {
            ViewHelper.show(tabLayout);
            ViewHelper.hide(tipView);
            String rankInterviewerTitle = StatusViewUtils.getString2(R.string.tdl);
            tabTitles.add(rankInterviewerTitle);
        }

        if (tabLayout != null) {
            // On selection the listener calls setTabBold with true on the new tab and with false
            // on the tab that was left.
            tabLayout.addOnTabSelectedListener(new TabSelectionListener());
        }

        // Using the child fragment manager and this fragment's lifecycle makes each page a child
        // of this sheet, tied to its lifetime.
        FragmentManager fragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragmentManager, lifecycle);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setUserInputEnabled(true);

        // Titles are given in page order, with index 0 for the rank list.
        TabTitleStrategy tabTitleStrategy = new TabTitleStrategy(tabTitles, 1);
        // The two flags enable auto-refresh, so the tabs are rebuilt when the adapter's data
        // changes, and turn off smooth scrolling, so tapping a tab jumps straight to its page.
        new TabLayoutMediator(tabLayout, viewPager, true, false, tabTitleStrategy).attach();
        viewPager.setCurrentItem(0);

        RankUpdateDateConfig rankUpdateConfig = LiveState.rankUpdateConfig;
        String contentText = rankUpdateConfig != null ? rankUpdateConfig.getContentText() : null;
        // Falls back to a fixed string when there is no config or it has no text.
        contentTextView.setText(contentText == null ? AppUtils.unscramble("") : contentText);
    }

    public final class TabPagerAdapter extends FragmentStateAdapter {
        @Override
        public int getItemCount() {
            // This must equal the number of titles built in initViews: one page for interviewees
            // and two otherwise.
            return CommonHelpers.isInterviewee() ? 1 : 2;
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 is always the rank list, and any other position gives the card list.
            if (position == 0) {
                return new RankListFragment();
            }

            return new CardListFragment();
        }

        public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }
    }

    /**
     * Static and stateless, so one instance can serve the tab bar for the whole lifetime of the
     * sheet.
     */
    public static final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            StatusViewUtils.setTabBold(tab, true);
            CharSequence label = tab.getText();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            StatusViewUtils.setTabBold(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    public static final int TAB_COUNT_DEFAULT = 0;
}
