/*
 * Animator listener that dismisses the holder's rank dialog when the animation ends.
 * SlideOutClickListener attaches it to the panel slide, so the dialog closes after the panel has
 * moved by the offset.
 */
package app.live.gift2;

import android.animation.Animator;
import android.app.Dialog;

public final class DismissOnAnimationEnd implements Animator.AnimatorListener {
    public final ConsumeRankHolder host;

    public DismissOnAnimationEnd(ConsumeRankHolder consumeRankHolder) {
        this.host = consumeRankHolder;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The dialog may be null, and then nothing is dismissed.
        Dialog dialog = this.host.getRankDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
