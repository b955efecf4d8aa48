/*
 * When its animation ends, posts the self-gift event for the pending combo's gift through the
 * layout, then schedules that gift again. The other three callbacks do nothing.
 */
package app.gift.anim;

import android.animation.Animator;

import com.normetra.app.live.lib_commons.model.gift.StreamerGift;
import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout;

import app.live.gift4.GiftComboState;

public final class GiftReplayListener implements Animator.AnimatorListener {
    public final LiveRoomGiftStreamerLayout layout;
    /**
     * Its fields are read at end time, so any change made to them while the animation runs is what
     * gets posted and scheduled.
     */
    public final GiftComboState pending;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        StreamerGift streamerGift = this.pending.gift;
        LiveRoomGiftStreamerLayout liveRoomGiftStreamerLayout = this.layout;
        LiveRoomGiftStreamerLayout.postSelfGiftEvent(liveRoomGiftStreamerLayout, streamerGift);
        // GiftAnimEndListener passes a slot index and 0L here; this listener passes comboEnd and
        // 400L.
        liveRoomGiftStreamerLayout.scheduleCombo(this.pending.gift, this.pending.comboEnd, 400L);
    }

    public GiftReplayListener(LiveRoomGiftStreamerLayout layout, GiftComboState pending) {
        this.layout = layout;
        this.pending = pending;
    }
}
