/*
 * Animator listener used in two forms. The view form makes its view fully opaque when an animation
 * starts. At the end it looks up the gift for the finished animator's slot and schedules that gift
 * again. The gift form has no start work; at the end it copies the shared combo count into its
 * gift and schedules that gift at its own index with 0L.
 */
package app.gift.anim;

import android.animation.Animator;
import android.view.View;

import com.normetra.app.live.lib_commons.model.gift.StreamerGift;
import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout;

import app.ui2.ViewHelper;
import kotlin.jvm.internal.Ref;

public final class GiftAnimEndListener implements Animator.AnimatorListener {
    public final LiveRoomGiftStreamerLayout layout;
    public final View view;
    // Set only by the four-value form: the combo's closing bounce hands the slot back here.
    public final StreamerGift gift;
    /**
     * Shared counter box; its value is read when the animation ends, not when this listener is
     * built.
     */
    public final Ref.IntRef combo;
    /**
     * Set to -1 in the view form, which never reads it.
     */
    public final int index;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        View view = this.view;
        // The gift form has no view, so its start callback does nothing.
        if (view == null) {
            return;
        }
        ViewHelper.resetAnimation(view);
        view.setAlpha(1.0f);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        LiveRoomGiftStreamerLayout liveRoomGiftStreamerLayout = this.layout;
        // After the closing bounce the gift keeps the number shown, and the slot steps again or
        // posts its leave check.
        if (this.gift != null) {
            this.gift.setCurrentCombo(this.combo.element);
            liveRoomGiftStreamerLayout.scheduleCombo(this.gift, this.index, 0L);
            return;
        }
        // The slot is the animator's position in activeAnimators, or -1 if it is absent;
        // scheduling happens only when getGiftAt returns a gift.
        int indexOf = liveRoomGiftStreamerLayout.activeAnimators.indexOf(animator);
        StreamerGift giftAt = liveRoomGiftStreamerLayout.getGiftAt(indexOf);
        if (giftAt != null) {
            liveRoomGiftStreamerLayout.scheduleCombo(giftAt, indexOf, 0L);
        }
    }

    public GiftAnimEndListener(LiveRoomGiftStreamerLayout layout, View view) {
        this.layout = layout;
        this.view = view;
        this.gift = null;
        this.combo = null;
        this.index = -1;
    }

    public GiftAnimEndListener(StreamerGift gift, Ref.IntRef combo, LiveRoomGiftStreamerLayout layout, int index) {
        this.layout = layout;
        this.view = null;
        this.gift = gift;
        this.combo = combo;
        this.index = index;
    }
}
