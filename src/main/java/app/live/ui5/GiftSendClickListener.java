/*
 * Sends one unit of the gift chosen in the gift panel to the room's anchor.
 * RechargeRewardHolder.PayLauncher.tryShow first gets the click for the LiveRoomPay scene, and
 * sending goes on only when it returns false. Nothing happens when there is no rounds info, no
 * gift or no panel controller. A gift priced above the user's coins shows a toast to interviewees,
 * and for other users it posts an ErrorWrapper with code 4116. Otherwise the controller is set up
 * with the anchor as recipient, the combo is recorded and sendGift is called. Clicks on the view
 * are blocked for 600 ms after each tap.
 */
package app.live.ui5;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.GiftInfo;
import com.normetra.app.live.lib_commons.model.SendGiftFromType;
import com.normetra.app.live.lib_commons.model.live.AnchorInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.data.MicGiftUserInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.util3.AppResources;
import app.util3.AppUtils;
import app.util3.ToastUtils;
import app.events5.EventBus;
import app.live.model4.EventSceneInfo;
import app.live.model4.GiftRoundsInfo;
import app.live.gift2.LiveGiftPanel;
import app.live.gift2.RechargeRewardHolder;
import app.live.features.ErrorWrapper;
import app.data.UserSession;
import app.support.CommonHelpers;

public final class GiftSendClickListener implements View.OnClickListener {
    public final View targetView;
    public final GiftPanelFragment fragment;

    public GiftSendClickListener(TextView textView, GiftPanelFragment giftPanelFragment) {
        this.targetView = textView;
        this.fragment = giftPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.targetView;
        view2.setClickable(false);
        GiftPanelFragment giftPanelFragment = this.fragment;
        FragmentActivity fragmentActivity = giftPanelFragment.getHostActivity();
        EventScene scene = EventScene.LiveRoomPay;
        // When tryShow returns true, the click ends here and only the re-enable step runs; a null
        // host activity is passed on as null.
        if (!RechargeRewardHolder.PayLauncher.tryShow(fragmentActivity == null ? null : fragmentActivity, scene)) {
            GiftRoundsInfo giftRoundsInfo = giftPanelFragment.giftRoundsInfo;
            if (giftRoundsInfo != null) {
                GiftInfo gift = giftRoundsInfo.getGift();
                if (gift != null) {
                    // The value from getLaunchCount serves as the coin balance. A gift costing 100
                    // with a balance of 80 goes to the insufficient branch, while a balance of
                    // exactly 100 sends it, because only a strictly larger price blocks the send.
                    int coins = UserSession.prefs.getLaunchCount();
                    if (gift.getDisplayCoins() > coins) {
                        if (CommonHelpers.isInterviewee()) {
                            ToastUtils.showShort(AppResources.getAppString(R.string.tl6));
                        } else {
                            BaseRoomParams roomParams = giftPanelFragment.roomParams;
                            // The event carries the LiveRoomPay scene and the anchor uid, which is
                            // null when the fragment has no room params.
                            EventBus.post(new ErrorWrapper(4116, new EventSceneInfo(scene, roomParams != null ? roomParams.getAnchorUid() : null)));
                        }
                    } else {
                        LiveGiftPanel giftPanelControllerD = giftPanelFragment.giftPanelController;
                        if (giftPanelControllerD != null) {
                            LiveRoomInfo value = giftPanelFragment.viewModel.getRoomInfo().getValue();
                            AnchorInfo anchorInfo = value != null ? value.getAnchorInfo() : null;
                            View view3 = giftPanelFragment.rootView;
                            // The FrameLayout is looked up in the activity hosting rootView by the
                            // raw id 2131364212, the same container LiveRoomFragment3 fills with
                            // its GiftRoomFragment.
                            FrameLayout frameLayout = (FrameLayout) ((Activity) (view3 == null ? null : view3).getContext()).findViewById(2131364212);
                            // The recipient is built from the room info's anchor, and each field
                            // is null when the room has no anchor info.
                            MicGiftUserInfo micGiftUserInfo = new MicGiftUserInfo();
                            micGiftUserInfo.setUid(anchorInfo != null ? anchorInfo.getAnchorUid() : null);
                            micGiftUserInfo.setNickName(anchorInfo != null ? anchorInfo.getNickname() : null);
                            micGiftUserInfo.setAvatarUrl(anchorInfo != null ? anchorInfo.getAvatarUrl() : null);
                            micGiftUserInfo.setRole(AppUtils.unscramble("owern"));
                            BaseRoomParams baseRoomParams = giftPanelFragment.roomParams;
                            // The receiver uid comes from the room params, not from the anchor
                            // info above, and falls back to the unscrambled value when it is
                            // absent.
                            String anchorUid = baseRoomParams != null ? baseRoomParams.getAnchorUid() : null;
                            if (anchorUid == null) {
                                anchorUid = AppUtils.unscramble("");
                            }
                            BaseRoomParams baseRoomParams2 = giftPanelFragment.roomParams;
                            // Without room params, -1 is passed as the room type.
                            int roomType = baseRoomParams2 != null ? baseRoomParams2.getRoomType() : -1;
                            giftPanelControllerD.setParams(frameLayout, AppUtils.unscramble("live"), anchorUid, micGiftUserInfo, AppUtils.unscramble(""), roomType);
                            // The combo is recorded with a count of 1 before the send call is
                            // made.
                            giftPanelControllerD.recordGiftCombo(gift, 1);
                            String type = SendGiftFromType.WantGiftPanel.getType();
                            BaseRoomParams baseRoomParams3 = giftPanelFragment.roomParams;
                            String from = baseRoomParams3 != null ? baseRoomParams3.getFrom() : null;
                            // Sends a count of 1, tagged as coming from the want-gift panel, with
                            // no sender message or repeat count.
                            LiveGiftPanel.sendGift(giftPanelControllerD, gift, AppUtils.unscramble("gwftni_at"), type, 1, 1, from, null, null, AppUtils.unscramble("seigln"), 1, null, null, 0);
                        }
                    }
                }
            }
        }
        view2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                view2.setClickable(true);
            }
        }, 600L);
    }
}
