/*
 * Shows two FollowListFragment pages in a ViewPager2 linked to a TabLayout. initPresenter reads
 * the starting index from the intent. onInitViews binds the views, picks the tab titles by
 * AppUtils.isVideoPicReviewer, attaches the adapter and mediator, and selects that index.
 * onInitData wires the close button. Swiping is disabled, so pages change only through tab clicks
 * handled by the mediator or through setCurrentItem.
 */
package app.home.live.ui.pages.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.R;

import app.base.BaseActivity;
import app.live.feature.FollowListFragment;
import app.listener2.MultiActionListener;
import app.splash.ClickDispatcher;
import app.upload2.StatusViewUtils;
import app.util3.AppUtils;
import app.util3.KeyCodes;

import java.util.ArrayList;

public final class TabsActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;


    /**
     * Intent extra, 0 when absent; ViewPager2.setCurrentItem clamps values outside 0..1 to that
     * range.
     */
    public int initialTab;

    public ImageView closeButton;

    /**
     * Set by the instance initializer before any lifecycle call, so both title choices in
     * onInitViews agree.
     */
    public final boolean useAltLabels;

    public static final class PagerAdapter extends FragmentStateAdapter {
        /**
         * Holds 1 and 2; position 0 gets 1 and position 1 gets 2.
         */
        public final ArrayList<Integer> pageIds;

        public PagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            this.pageIds = kotlin.collections.CollectionsKt.arrayListOf(1, 2);
        }

        @Override
        public final Fragment createFragment(int i) {
            int initialState = FollowListFragment.INITIAL_STATE;
            Number number = (Number) this.pageIds.get(i);
            int initialState2 = number.intValue();
            Bundle arguments = new Bundle();
            arguments.putInt(AppUtils.unscramble("fwe_lpyootl"), initialState2);
            arguments.putBoolean(AppUtils.unscramble("ioirn_f_masm"), false);
            FollowListFragment fragment = new FollowListFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public final int getItemCount() {
            // 2, matching the two titles built in onInitViews.
            return pageIds.size();
        }
    }

    {
        useAltLabels = AppUtils.isVideoPicReviewer();
    }

    @Override
    public final void onInitViews() {
        ArrayList<String> tabTitleList;
        TabLayout tabLayout;
        ViewPager2 pager;
        TabLayoutMediator mediator;
        TabLayout tabTabLayout;
        ViewPager2 v;
        tabLayout = (TabLayout)this.rootView.findViewById(R.id.i01);
        this.tabLayout = tabLayout;
        pager = (ViewPager2)this.rootView.findViewById(R.id.jy7);
        this.viewPager =pager;
        View closeView = this.rootView.findViewById(R.id.kx6);
        int i3 = useAltLabels ? R.string.t1d : R.string.t6q;
        // Both titles come from the same set as i3: useAltLabels true gives t1d then t1e, and
        // false gives t6q then t6k.
        tabTitleList = kotlin.collections.CollectionsKt.arrayListOf(StatusViewUtils.getString2(i3), StatusViewUtils.getString2(useAltLabels ? R.string.t1e : R.string.t6k));
        this.closeButton = (ImageView) closeView;
        // The selected-tab indicator is removed when KeyCodes.isPrimaryKeyPressed() returns false.
        if (!KeyCodes.isPrimaryKeyPressed()) {
            tabTabLayout = tabLayout;
            tabTabLayout.setSelectedTabIndicator(null);
        }

        tabTabLayout = tabLayout;
        tabTabLayout.addOnTabSelectedListener(new TabSelectionListener());
        v = pager;
        v.setAdapter(new TabsActivity.PagerAdapter(this));
        pager.setUserInputEnabled(false);
        // With autoRefresh true, the mediator rebuilds the tabs when the adapter data changes;
        // with smoothScroll false, a tab click jumps straight to its page. MultiActionListener
        // receives the title list.
        mediator = new TabLayoutMediator(tabLayout, pager, true, false, new MultiActionListener(tabTitleList, 1));
        mediator.attach();
        // Uses initialTab as set by initPresenter; if that has not run yet, the field still holds
        // 0.
        pager.setCurrentItem(this.initialTab);

    }

    @Override
    public final void initPresenter() {
        this.initialTab = this.getIntent().getIntExtra(AppUtils.unscramble("inexd"), 0);

    }

    @Override
    public final void onInitListeners() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.j13;
    }

    @Override
    public final void onInitData() {
        // closeButton is bound in onInitViews, so this needs that method to have run first.
        this.closeButton.setOnClickListener(new ClickDispatcher(this, 1));
    }

    public static final int DEFAULT_VALUE = 0x0;

    @Override
    public final boolean isDarkTheme() {
        return true;
    }
}
