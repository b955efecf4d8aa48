/*
 * When a game float animation ends, stops the view's marquee text and posts a follow-up action to
 * it. The start, repeat and cancel callbacks do nothing.
 */
package app.live.ui2;

import android.animation.Animator;

import app.dispatch4.ActionRunnable;

import com.normetra.app.live.live.view.LiveGameFloatAnimView;

public final class GameFloatAnimListener implements android.animation.Animator.AnimatorListener {
    public final LiveGameFloatAnimView view;

    public GameFloatAnimListener(LiveGameFloatAnimView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LiveGameFloatAnimView liveGameFloatAnimView = this.view;
        liveGameFloatAnimView.marqueeText.setMarquee(false);
        // Posting queues the follow-up on the marquee text's UI message queue, so it runs after
        // this end callback returns rather than inside it.
        liveGameFloatAnimView.marqueeText.post(new ActionRunnable(liveGameFloatAnimView, 11));
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
