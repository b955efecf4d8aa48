/*
 * Hides the game-won tips view when its animation ends, first handing off to a ShowTipsAction
 * supplied by the caller. The start and repeat callbacks do nothing.
 */
package app.live.ui2;

import android.view.View;
import android.view.animation.Animation;

import app.live.dialog2.ShowTipsAction;

import com.normetra.app.live.live.view.MicGameWonTipsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MicGameWonTipsListener implements Animation.AnimationListener {
    /**
     * Stored as a Function0 so onAnimationEnd can invoke it without depending on the
     * ShowTipsAction type.
     */
    public final Function0<Unit> callback;
    public final MicGameWonTipsView tipsView;

    public MicGameWonTipsListener(ShowTipsAction showTipsAction, MicGameWonTipsView micGameWonTipsView) {
        this.callback = showTipsAction;
        this.tipsView = micGameWonTipsView;
    }

    /**
     * The callback runs before the view is hidden. The tips view also stops taking layout space.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        this.callback.invoke();
        this.tipsView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
