/*
 * Forwards animation start and end to a callback as 0 and 1 and ignores repeats; the callback is
 * invoked without a null check, so it must be non-null.
 */
package app.ui2;

import android.view.animation.Animation;

import app.chat.session2.AnimationCallback;

import kotlin.Unit;

public final class IntAnimationListener implements Animation.AnimationListener
{
    public final kotlin.jvm.functions.Function1<Integer, Unit> callback;
    
    public IntAnimationListener(final AnimationCallback callback) {
        this.callback = callback;
    }
    
    public final void onAnimationEnd(final Animation animation) {
        this.callback.invoke(1);
    }
    
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    public final void onAnimationStart(final Animation animation) {
        this.callback.invoke(0);
    }
}
