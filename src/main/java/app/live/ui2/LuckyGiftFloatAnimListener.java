/*
 * When a lucky gift float animation ends, stops the view's marquee text and posts a follow-up
 * action to it. The start, repeat and cancel callbacks do nothing.
 */
package app.live.ui2;

import android.animation.Animator;

import app.dispatch2.TaskRunnable;

import com.normetra.app.live.live.view.LuckyGiftFloatAnimView;

public final class LuckyGiftFloatAnimListener implements android.animation.Animator.AnimatorListener {
    public final LuckyGiftFloatAnimView view;

    public LuckyGiftFloatAnimListener(LuckyGiftFloatAnimView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LuckyGiftFloatAnimView luckyGiftFloatAnimView = this.view;
        luckyGiftFloatAnimView.marqueeText.setMarquee(false);
        // Posting queues the follow-up on the marquee text's UI message queue, so it runs after
        // this end callback returns rather than inside it.
        luckyGiftFloatAnimView.marqueeText.post(new TaskRunnable(luckyGiftFloatAnimView, 7));
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
