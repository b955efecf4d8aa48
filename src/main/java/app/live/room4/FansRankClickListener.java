/*
 * Click handler for the fan-count text. It reveals the rank list panel with a 200 ms fade and
 * brings it to the first page, either by posting a refresh event or by moving the pager. It then
 * logs an analytics event with the user id, room type and room mode. The button is debounced for
 * 600 ms through ClickReenableTask.
 */
package app.live.room4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.diagnostics.MessageFilter;

import app.events5.EventBus;
import app.monitor.Analytics;
import app.live.event.RoomCmdEvent;
import app.gift.send.LiveRoomViewModel;
import app.live.ui5.RankFragment;
import app.log.Logs;
import app.storage.UiUtils;
import app.util3.AppUtils;
import app.analytics2.EventBuilder;

public final class FansRankClickListener implements View.OnClickListener {

    public final View button;
    public final FansRankFragment fragment;

    public FansRankClickListener(TextView textView, FansRankFragment fragment) {
        this.button = textView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.button;
        view2.setClickable(false);
        // The owning presenter supplies the rank fragment, room params and view model read below.
        FansRankFragment presenter = this.fragment;
        RankFragment rankFragment = presenter.rankListFragment;
        // rankListFragment is set in bindView; before that the panel step is skipped, but the
        // analytics event is still logged.
        if (rankFragment != null) {
            // A plain visibility transition, Fade.
            Transition transition = new androidx.transition.Fade();
            transition.setDuration(200L);
            ConstraintLayout constraintLayout = rankFragment.root;
            transition.addTarget(constraintLayout != null ? constraintLayout : null);
            ConstraintLayout constraintLayout2 = rankFragment.root;
            // The delayed transition must begin before the visibility change so that the change is
            // captured and animated by the fade.
            TransitionManager.beginDelayedTransition(constraintLayout2 != null ? constraintLayout2 : null, transition);
            ConstraintLayout constraintLayout3 = rankFragment.root;
            UiUtils.setVisibleIfTrue(constraintLayout3 != null ? constraintLayout3 : null, true);
            ViewPager2 viewPager2 = rankFragment.viewPager;
            // If the first page is already shown, moving the pager would change nothing, so
            // RoomCmdEvent 8208 is posted instead; otherwise the pager returns to page 0.
            if ((viewPager2 != null ? viewPager2 : null).getCurrentItem() == 0) {
                EventBus events = EventBus.INSTANCE;
                EventBus.post(new RoomCmdEvent(8208, 0));
            } else {
                ViewPager2 viewPager22 = rankFragment.viewPager;
                (viewPager22 != null ? viewPager22 : null).setCurrentItem(0);
            }
        }
        String unscramble = AppUtils.unscramble("clcki");
        Analytics.INSTANCE.getClass();
        String userId = Analytics.userId;
        // A missing user id is replaced by a fixed string, so the event always carries a value.
        String userIdOrEmpty = userId == null ? AppUtils.unscramble("") : userId;
        BaseRoomParams baseRoomParams = presenter.getRoomParams();
        // Room type as text, or -1 when there are no room params.
        String valueOf = String.valueOf(baseRoomParams != null ? baseRoomParams.getRoomType() : -1);
        LiveRoomViewModel liveRoomViewModel = presenter.viewModel;
        if (liveRoomViewModel == null) {
            liveRoomViewModel = null;
        }
        String valueOf2 = String.valueOf(liveRoomViewModel.getRoomModeValue());
        // Each putTwoEntries call adds two key/value pairs: first the click action and user id,
        // then the room type and room mode.
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("lulvri__tseeis"));
        MessageFilter.putTwoEntries("e_otncneaivt", builder, unscramble, "arnuoh_dci", userIdOrEmpty);
        MessageFilter.putTwoEntries("rymoTeop", builder, valueOf, "mtdepo_ye", valueOf2);
        // The event is flushed whether or not the rank panel was shown.
        Logs.Defaults.flush(builder, false, 3);
        // Debounce: the view stays unclickable until the delayed task runs.
        view2.postDelayed(new ClickReenableTask(view2), 600L);
    }
}
