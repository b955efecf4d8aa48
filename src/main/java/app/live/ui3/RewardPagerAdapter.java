/*
 * ViewPager2 adapter with exactly two pages, each a PlayGameRewardDialog. Position 0 gets the
 * daily reward info and any other position the weekly info, and both get the room params of the
 * host GameRewardDialogFragment.
 */
package app.live.ui3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.live.ui5.PlayGameRewardDialog;
import app.util3.AppUtils;

import com.normetra.app.live.live.data.PlayGameAllRewardInfo;

public final class RewardPagerAdapter extends FragmentStateAdapter {
    public final PlayGameAllRewardInfo rewardInfo;
    public final GameRewardDialogFragment fragment;

    public RewardPagerAdapter(PlayGameAllRewardInfo playGameAllRewardInfo, GameRewardDialogFragment gameRewardDialogFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);

        rewardInfo = playGameAllRewardInfo;
        fragment = gameRewardDialogFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        // Only position 0 is tested, so position 1, and any unexpected position, falls through to
        // the weekly page.
        if (i == 0) {

            // Room params are read from the fragment each time a page is created, not when the
            // adapter is built.
            return PlayGameRewardDialog.Companion.newInstance(rewardInfo.getGameRewardDailyInfo(), AppUtils.unscramble("dalyi"), fragment.getRoomParams());
        }
        return PlayGameRewardDialog.Companion.newInstance(rewardInfo.getGameRewardWeeklyInfo(), AppUtils.unscramble("wyekle"), fragment.getRoomParams());
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        return 2;
    }
}
