/*
 * Shows a two-page ranking screen. initData finds the views, gives the ViewPager2 an adapter of
 * two FansRankFragment pages and links the TabLayout through a TabLayoutMediator. initListeners
 * then wires the toggle view and a RankPageChangeListener that restyles the header for each page.
 * The view fields are filled by initData and read by the listeners, so initData must run before
 * initListeners and before any click or page callback. onDestroyView detaches the mediator, and
 * playToggleTransition, called from ClickDebounceListener, fades the root layout.
 */
package app.live.ui5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.transition.TransitionManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.RankUpdateDateConfig;
import com.normetra.app.live.live.base_comm.BaseRoomParams;

import java.util.List;

import app.callback3.CallbackAdapter;
import app.config2.LiveState;
import app.display.ScreenMetrics;
import app.live.room6.PrivateRoomBaseFragment;
import app.storage.UiUtils;
import app.util3.AppResources;
import app.util3.AppUtils;

public final class RankFragment extends PrivateRoomBaseFragment {
    /**
     * Two titles resolved from string resources when the fragment is constructed, t67 first, then
     * t66.
     */
    public final List<String> tabTitles;
    public ConstraintLayout root;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public AppCompatImageView bannerImage;
    public TextView titleView;
    public View toggleView;
    public ImageView iconView;
    public TabLayoutMediator tabMediator;

    public static final int DEFAULT_PAGE = 0;

    public RankFragment() {
        super();
        this.tabTitles = kotlin.collections.CollectionsKt.listOf(new String[]{AppResources.getAppString(R.string.t67),
                AppResources.getAppString(R.string.t66)});
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ovs;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initListeners() {
        View view = toggleView;
        if (view == null) view = null;
        // The listener is bound to this same view, which it disables during each tap.
        view.setOnClickListener(new ClickDebounceListener(view, this));
        ViewPager2 app = viewPager;
        if (app == null) app = null;
        app.registerOnPageChangeCallback(new RankPageChangeListener(this));
    }

    @Override
    public final void initData() {
        View view = rootView;
        if (view == null) {
            view = null;
        }
        // rootView comes from the base fragment and must already be inflated. Each lookup below
        // fills a field that the listeners read later.
        root = view.findViewById(R.id.inr);
        viewPager = view.findViewById(R.id.jy3);
        tabLayout = view.findViewById(R.id.iwv);
        bannerImage = view.findViewById(R.id.k7r);
        titleView = view.findViewById(R.id.jgp);
        toggleView = view.findViewById(R.id.jt0);
        iconView = view.findViewById(R.id.kvd);
        ViewPager2 app = viewPager;
        if (app == null) app = null;
        final FragmentManager childFragmentManager = getChildFragmentManager();
        final Lifecycle lifecycle = getLifecycle();
        app.setAdapter(new FragmentStateAdapter(childFragmentManager, lifecycle) {
            @Override
            public final Fragment createFragment(int position) {
                PrivateRoomBaseFragment context = RankFragment.this;
                FansRankFragment result;
                if (position == 0) {
                    BaseRoomParams params = context.roomParams;
                    boolean roomFlag = params != null ? params.isPushRoom() : false;
                    FansRankFragment result2 = new FansRankFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean(AppUtils.unscramble("ihsosuRmPo"), roomFlag);
                    result2.setArguments(bundle2);
                    result = result2;
                    result.setRankType(0);
                } else {
                    BaseRoomParams params2 = context.roomParams;
                    boolean roomFlag2 = params2 != null ? params2.isPushRoom() : false;
                    FansRankFragment result3 = new FansRankFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean(AppUtils.unscramble("ihsosuRmPo"), roomFlag2);
                    result3.setArguments(bundle3);
                    result = result3;
                    result.setRankType(1);
                }
                return result;
            }

            @Override
            public final int getItemCount() {
                // Fixed at two pages, matching the two branches of createFragment.
                return 2;
            }
        });
        ViewPager2 app2 = viewPager;
        if (app2 == null) app2 = null;
        // With two pages, a limit of 1 keeps the neighbouring page alive, so both rank pages stay
        // created while swiping.
        app2.setOffscreenPageLimit(1);
        TabLayout app3 = tabLayout;
        if (app3 == null) app3 = null;
        ViewPager2 app4 = viewPager;
        if (app4 == null) app4 = null;
        // The mediator is stored so onDestroyView can detach it; a new one is created every time
        // initData runs.
        tabMediator = new TabLayoutMediator(app3, app4, new CallbackAdapter(this, 3));
        TabLayoutMediator mediator = tabMediator;
        mediator.attach();
        View app5 = bannerImage;
        if (app5 == null) app5 = null;
        ((ConstraintLayout.LayoutParams) app5.getLayoutParams()).height = (ScreenMetrics.INSTANCE.getScreenHeight() / 4) * 3;
        TextView app6 = titleView;
        if (app6 == null) app6 = null;
        String contentText = null;
        RankUpdateDateConfig rankConfig = LiveState.rankUpdateConfig;
        if (rankConfig != null) {
            contentText = rankConfig.getContentText();
        }
        // The config or its content text may be missing; this fallback keeps the config's null
        // away from setText.
        if (contentText == null) {
            contentText = AppUtils.unscramble("");
        }
        app6.setText(contentText);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        TabLayoutMediator mediator = tabMediator;
        // Detaching only while attached avoids a second detach. It unhooks the tab layout from a
        // pager whose views are going away.
        if (mediator != null && mediator.isAttached()) {
            mediator.detach();
        }
    }

    public final void playToggleTransition() {
        // A 200 ms fade targeted at root. beginDelayedTransition records the current scene, so the
        // visibility change made by the UiUtils call right after is animated rather than applied
        // at once.
        androidx.transition.Transition transition = new androidx.transition.Fade();
        transition.setDuration(200L);
        ConstraintLayout layout = root;
        transition.addTarget(layout == null ? null : layout);
        ConstraintLayout layout2 = root;
        TransitionManager.beginDelayedTransition(layout2 == null ? null : layout2, transition);
        ConstraintLayout layout3 = root;
        UiUtils.setVisibleIfTrue(layout3 != null ? layout3 : null, false);
    }
}
