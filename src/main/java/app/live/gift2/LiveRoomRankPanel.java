/*
 * Room presenter that sizes and places a LiveRankEnterAnimView and controls its entrance
 * animation. bindView stretches the view to the full screen size from ScreenMetrics, scales it to
 * 0.9 when isLocked is true, sets the inner container's bottom margin by room kind, and attaches
 * the view through ViewHelper. Event 4162 with a UserProfile6 posts a runnable built from the
 * adjusted profile onto the view. Event 4121 stops the animation and empties its queue. Release
 * and room info do nothing.
 */
package app.live.gift2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normetra.app.live.lib_commons.model.user.IntimacyRelationInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.normetra.app.live.live.view.LiveRankEnterAnimView;

import view.ScreenMetrics;

import dispatch.LiveStreamFragment;

import view.ScreenMetrics;



import room.presenter.BaseRoomPresenter;

import rankconfig.RankDisplayConfig;

import app.live.features.ErrorWrapper;

import app.live.model4.UserProfile6;

import org.greenrobot.eventbus.Subscribe;

import app.storage.UiUtils;

import app.util3.Logger2;
import util.StringCodec;

import app.gift.send.LiveRoomViewModel;

import app.ui2.ViewHelper;

import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class LiveRoomRankPanel extends BaseRoomPresenter {
    public LiveRankEnterAnimView rankAnimView;

    @Override
    public final void bindView(View view) {
        new RankDisplayConfig();
        LiveRankEnterAnimView liveRankEnterAnimView = (LiveRankEnterAnimView) view.findViewById(
                com.normetra.app.live.R.id.jcn);
        rankAnimView = liveRankEnterAnimView;
        // The cast requires the view to sit in a ConstraintLayout. Width and height are then set
        // to the screen size in pixels from ScreenMetrics.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) (liveRankEnterAnimView != null ? liveRankEnterAnimView.getLayoutParams()
                : null);
        layoutParams.width = ScreenMetrics.screenWidth;
        layoutParams.height = ScreenMetrics.screenHeight;
        LiveRankEnterAnimView liveRankEnterAnimView2 = rankAnimView;
        if (liveRankEnterAnimView2 != null) {
            liveRankEnterAnimView2.setLayoutParams(layoutParams);
        }
        // Type-zero rooms scale the whole animation to 90%, as GiftRoomFragment does with its streamer.
        if (isLocked()) {
            LiveRankEnterAnimView liveRankEnterAnimView3 = rankAnimView;
            if (liveRankEnterAnimView3 != null) {
                liveRankEnterAnimView3.setScale(0.9f);
            }
        }
        LiveRankEnterAnimView liveRankEnterAnimView4 = rankAnimView;
        if (liveRankEnterAnimView4 != null) {
            boolean extraGiftSpecie = isPkOrSpecial();
            // Container bottom margin by case. PK or special rooms use screen height minus width
            // plus 20 scaled dp; a 2400 by 1080 screen gives 1320 px plus that dp value. Locked
            // rooms use a quarter of the height plus 50 dp, so 600 px plus dp(50) on a 2400 px
            // screen. All other rooms use 280 scaled dp. The PK check comes first, so a room that
            // is both PK and locked gets the first margin.
            View view2 = liveRankEnterAnimView4.getContainer();
            if (extraGiftSpecie) {
                float f = ScreenMetrics.screenHeight - ScreenMetrics.screenWidth;
                float f2 = UiUtils.dpToPxScaled(20);
                ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) view2.getLayoutParams();
                // The cast to int truncates, so fractional pixels are dropped.
                layoutParams2.bottomMargin = (int) (f + f2);
                view2.setLayoutParams(layoutParams2);
            } else if (isLocked()) {
                float f3 = ScreenMetrics.screenHeight * 0.25f;
                float dpToPxFloat = UiUtils.dpToPxFloat(50);
                ViewGroup.MarginLayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) view2.getLayoutParams();
                layoutParams3.bottomMargin = (int) (f3 + dpToPxFloat);
                view2.setLayoutParams(layoutParams3);
            } else {
                float dpToPxScaled = UiUtils.dpToPxScaled(280);
                ViewGroup.MarginLayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) view2.getLayoutParams();
                layoutParams4.bottomMargin = (int) dpToPxScaled;
                view2.setLayoutParams(layoutParams4);
            }
        }
        ViewHelper.attachTo(rankAnimView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(ErrorWrapper errorWrapper) {
        int i = errorWrapper.code;
        IntimacyRelationInfo intimacyRelationInfo = null;
        // Only codes 4121 and 4162 are acted on; any other code returns at once, as does a 4162
        // payload that is not a UserProfile6.
        if (i != 4121) {
            if (i == 4162) {
                Object data = errorWrapper.data;
                UserProfile6 userProfile6;
                if (data instanceof UserProfile6) {
                    userProfile6 = (UserProfile6) data;
                } else {
                    userProfile6 = null;
                }
                if (userProfile6 != null) {
                    LiveRoomViewModel liveRoomViewModel = viewModel;
                    // When the profile belongs to the local user it keeps its own intimacy
                    // relation info; for anyone else, withIntimacyRelationInfo receives null.
                    UserProfile6 withIntimacyRelationInfo = UserProfile6.withIntimacyRelationInfo(
                            userProfile6, (liveRoomViewModel == null ? null : liveRoomViewModel).isSelfUser() ? userProfile6.getIntimacyRelationInfo() : intimacyRelationInfo);
                    Logger2.INSTANCE.d(StringCodec.unscramble("RnnnlmAtreooilreCtEmoor"),
                            StringCodec.unscramble("ino=f") + withIntimacyRelationInfo);
                    LiveRankEnterAnimView liveRankEnterAnimView = rankAnimView;
                    if (liveRankEnterAnimView != null) {
                        liveRankEnterAnimView.post(
                                new LiveStreamFragment(6, this,
                                        withIntimacyRelationInfo));
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Code 4121 hides the container and resets the name effect, animating flag, current item,
        // queue and animator set, so no queued entrance plays afterwards.
        LiveRankEnterAnimView liveRankEnterAnimView2 = rankAnimView;
        if (liveRankEnterAnimView2 != null) {
            UiUtils.setVisibleIfTrue(liveRankEnterAnimView2.getContainer(), false);
            liveRankEnterAnimView2.getNameEffectView().reset();
            liveRankEnterAnimView2.setAnimating(false);
            liveRankEnterAnimView2.setCurrentItem(null);
            liveRankEnterAnimView2.getQueue().clear();
            liveRankEnterAnimView2.getAnimatorSet().cancel();
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    public LiveRoomRankPanel(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

}
