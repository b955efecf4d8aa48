/*
 * Listens on the animation of one danmaku TextView. When that animation ends or is cancelled, it
 * hands the TextView back to the WinGameDanmakuView and calls playNext. The handled flag limits
 * this to once per run of the animation, because Android calls onAnimationEnd after
 * onAnimationCancel. onAnimationStart clears the flag so a restarted animator can trigger it
 * again.
 */
package app.ui.anim;

import android.animation.Animator;
import android.widget.TextView;

import com.normetra.app.live.lib_commons.widget.WinGameDanmakuView;

public final class DanmakuAnimatorListener implements Animator.AnimatorListener {
    public final WinGameDanmakuView danmakuView;
    public final TextView textView;
    /**
     * True once the view has been recycled for the current run. It prevents a second
     * recycleTextView and a second playNext.
     */
    private boolean handled;

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
        handled = false;
    }

    public DanmakuAnimatorListener(WinGameDanmakuView winGameDanmakuView, TextView textView) {
        this.danmakuView = winGameDanmakuView;
        this.textView = textView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (handled) {
            return;
        }
        handled = true;
        int i = WinGameDanmakuView.STATIC_INIT;
        WinGameDanmakuView winGameDanmakuView = this.danmakuView;
        // The TextView is recycled before playNext, so it is already released when the next item
        // starts.
        winGameDanmakuView.recycleTextView(this.textView);
        winGameDanmakuView.playNext();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        if (handled) {
            return;
        }
        handled = true;
        int i = WinGameDanmakuView.STATIC_INIT;
        WinGameDanmakuView winGameDanmakuView = this.danmakuView;
        winGameDanmakuView.recycleTextView(this.textView);
        winGameDanmakuView.playNext();
    }
}
