/*
 * One class serves three callback interfaces, and each method casts the single stored target to a
 * different type. Item clicks need a RandomMatchListFragment, child clicks need an
 * HourRankFragment, and tab configuration needs a UserProfileActivity. An instance must therefore
 * be registered only for the callback that matches its target, or the cast throws
 * ClassCastException. Item clicks place a call and log an event, child clicks open a ranked user's
 * profile, and tab setup inflates custom tab views.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.RankItemInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

import app.util3.AppUtils;
import app.util3.KeyCodes;

import app.live.ui5.HourRankFragment;
import photowall.RandomMatchListFragment;
import app.call.flow.CallHelper;
import app.analytics2.EventBuilder;
import app.labels.Labels;
import app.log.Reporter;
import app.log.Logs;
import app.tabs.TabHelper;
import app.adapter.BaseAdapter;



/**
 * Shared callback object: each method casts {@link #target} to the type it serves.
 */
public final class RoomCallbackDispatcher implements TabLayoutMediator.TabConfigurationStrategy, BaseAdapter.OnItemClickListener, BaseAdapter.OnItemChildClickListener {
    /**
     * Supplied by the caller and cast on each callback, so its runtime type decides which method
     * may be used.
     */
    public final Object target;

    public RoomCallbackDispatcher(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onItemClick(BaseAdapter adapter, View view, int i) {
        RandomMatchListFragment randomMatchListFragment = (RandomMatchListFragment) this.target;
        int defaultTabIndex = RandomMatchListFragment.DEFAULT_TAB_INDEX;
        UserInfo userInfo = randomMatchListFragment.getAdapter().getItem(i);

        // Only clicks on this specific child view of a non-null item start a call.
        if (userInfo != null && view.getId() == R.id.i3z) {
            FragmentActivity fragmentActivity = randomMatchListFragment.getActivity();
            if (fragmentActivity != null) {
                EventScene scene = EventScene.PhotoWallVideo;
                // Labels.defaultText is set before the call is placed, and its value depends on
                // whether the user is live.
                if (userInfo.isLivingStatus()) {
                    String previousLabel = Labels.defaultText;
                    Labels.defaultText = AppUtils.unscramble("PWollhoat");
                } else {
                    String previousLabel = Labels.defaultText;
                    Labels.defaultText = AppUtils.unscramble("");
                }
                // Places the call with the item's uid, the PhotoWallVideo scene and the user's
                // call-experience flag, and no values for the other options.
                CallHelper.placeCall(fragmentActivity, userInfo.getUid(), null, scene, null, null, 0L, null, userInfo.getCanExperienceCall(), null, null, 0, null, null);
                EventBuilder fy = new EventBuilder(AppUtils.unscramble("p__ocovcollwet_lhkadii"));
                fy.putParam(AppUtils.unscramble("ttaueg_dri"), userInfo.getUid());

                String s_3 = AppUtils.unscramble("hneistaaam_");
                // The flag is true when (i+1)%6 is 1 or 4, which means i%3 == 0: i=0 gives 1
                // (true), i=3 gives 4 (true), i=1 gives 2 (false).
                int slot = (i + 1) % 6;
                fy.putParam(s_3, String.valueOf(slot == 1 || slot == 4));
                Logs.Defaults.flush(fy, false, 3);
            }
        }
    }

    @Override
    public final void onItemChildClick(BaseAdapter adapter, View view, int i) {
        HourRankFragment hourRankFragment = (HourRankFragment) this.target;
        int defaultIndex = HourRankFragment.DEFAULT_INDEX;
        // getOrNull returns null for an out-of-range position instead of throwing, and the
        // instanceof check drops items of other types, so such clicks do nothing.
        Object itemAt = kotlin.collections.CollectionsKt.getOrNull(adapter.getData(), i);
        RankItemInfo rankItemInfo = null;
        if ((itemAt instanceof RankItemInfo)) {
            rankItemInfo = (RankItemInfo) itemAt;
        }
        if (rankItemInfo != null) {
            hourRankFragment.openUserProfile(rankItemInfo.getUid());
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        UserProfileActivity activity = (UserProfileActivity) this.target;
        // tabTitles holds string resource ids by position, and positions past its end get no
        // custom tab view.
        Integer num = kotlin.collections.CollectionsKt.getOrNull(activity.tabTitles, i);
        if (num != null) {
            int titleRes = num;
            // The tab color depends on KeyCodes.INSTANCE.isActive().
            int tabColor = TabHelper.getTabColor(KeyCodes.INSTANCE.isActive());
            TabHelper.inflateTabView(activity.getLayoutInflater(), tab, titleRes, false, tabColor, 5);
        }
    }
}
