/*
 * Makes the layout's root view fully opaque as soon as an animation starts; the other three
 * callbacks do nothing.
 */
package app.gift.anim;

import android.animation.Animator;
import android.view.View;

import com.normetra.lib.gift.view.LiveRoomGiftStreamerLayout;

import app.ui2.ViewHelper;

public final class RootFadeInListener implements Animator.AnimatorListener {
    public final LiveRoomGiftStreamerLayout layout;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        // The root view is fetched at each start rather than when the listener is built, and its
        // current animation is reset before alpha goes to 1.
        View rootView = this.layout.getRootView();
        ViewHelper.resetAnimation(rootView);
        rootView.setAlpha(1.0f);
    }

    public RootFadeInListener(LiveRoomGiftStreamerLayout layout) {
        this.layout = layout;
    }
}
