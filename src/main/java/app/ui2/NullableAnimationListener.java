/*
 * Forwards animation start as 0 and end as 1 to an optional callback; a null callback turns both
 * into no-ops, and repeats are ignored.
 */
package app.ui2;

import android.view.animation.Animation;

import kotlin.Unit;

public final class NullableAnimationListener implements Animation.AnimationListener
{
    public final kotlin.jvm.functions.Function1<Integer, Unit> callback;
    
    public NullableAnimationListener(final kotlin.jvm.functions.Function1<? super Integer, Unit> callback) {
        // The cast narrows the accepted function to the field's type; it is only ever invoked with
        // Integer arguments, so the calls stay type-correct.
        this.callback = (kotlin.jvm.functions.Function1<Integer, Unit>)callback;
    }
    
    public final void onAnimationEnd(final Animation animation) {
        final kotlin.jvm.functions.Function1<Integer, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(1);
        }
    }
    
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    public final void onAnimationStart(final Animation animation) {
        final kotlin.jvm.functions.Function1<Integer, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(0);
        }
    }
}
