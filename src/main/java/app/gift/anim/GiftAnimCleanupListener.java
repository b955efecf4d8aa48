/*
 * Cleans up one gift slot when its animation ends. It resets the slot's child views and the slot
 * view, and moves the slot's animator from animatorGifts into animatorSet. It also clears the
 * slot's entries in the layout's maps, and posts message 1 when either gift queue still holds
 * items.
 */
package app.gift.anim;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout;

import app.ui2.ViewHelper;

import kotlin.collections.CollectionsKt;

public final class GiftAnimCleanupListener implements Animator.AnimatorListener {
    public final int index;
    public final LiveRoomGiftStreamerLayout layout;
    public final boolean skipRefill;
    public final View view;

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
        LiveRoomGiftStreamerLayout liveRoomGiftStreamerLayout = this.layout;
        // getOrNull gives null for an index outside activeAnimators, and a null result skips the
        // animator move below.
        Animator slotAnimator = CollectionsKt.getOrNull(liveRoomGiftStreamerLayout.activeAnimators, this.index);
        View view = this.view;
        View panel = view.findViewById(R.id.iez);
        TextView textView = (TextView) view.findViewById(R.id.ie0);
        ImageView imageView = (ImageView) view.findViewById(R.id.ie1);
        TextView textView2 = (TextView) view.findViewById(R.id.id2);
        TextView textView3 = (TextView) view.findViewById(R.id.id3);
        ViewHelper.resetText(panel);
        ViewHelper.resetText(textView);
        ViewHelper.resetView(imageView);
        ViewHelper.resetText(textView2);
        ViewHelper.resetText(textView3);
        ViewHelper.resetView(view);
        if (slotAnimator != null) {
            liveRoomGiftStreamerLayout.animatorSet.add(slotAnimator);
            liveRoomGiftStreamerLayout.animatorGifts.remove(slotAnimator);
        }
        // Boxing makes remove match the index as a value, never as a list position.
        liveRoomGiftStreamerLayout.slotAnimators.remove(Integer.valueOf(this.index));
        // The entry is set to false rather than removed, so the index stays present in slotHidden.
        liveRoomGiftStreamerLayout.slotHidden.put(this.index, Boolean.FALSE);
        // A true skipRefill suppresses the message; otherwise it is sent with zero delay only when
        // the normal or special queue is non-empty.
        if (!this.skipRefill && (liveRoomGiftStreamerLayout.normalQueue.items.size() > 0 || liveRoomGiftStreamerLayout.specialQueue.items.size() > 0)) {
            liveRoomGiftStreamerLayout.sendDelayedMessage(1, 0, 0L);
        }
    }

    public GiftAnimCleanupListener(LiveRoomGiftStreamerLayout layout, int index, View view, boolean skipRefill) {
        this.layout = layout;
        this.index = index;
        this.view = view;
        this.skipRefill = skipRefill;
    }
}
