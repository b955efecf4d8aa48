/*
 * Forwards CountDownTimer ticks and completion to optional callbacks, skipping either one when it
 * is null. Nothing fires until start is called; for example 3000 ms with a 1000 ms interval gives
 * a tick roughly each second with the remaining milliseconds, then one onFinish.
 */
package app.ui2;

import android.os.CountDownTimer;

import kotlin.Unit;

public final class TickTimer extends CountDownTimer
{
    public final kotlin.jvm.functions.Function0<Unit> onFinishCallback;
    public final kotlin.jvm.functions.Function1<Long, Unit> onTickCallback;
    
    public TickTimer(final long millisInFuture, final long countDownInterval, final kotlin.jvm.functions.Function0<Unit> onFinishCallback, final kotlin.jvm.functions.Function1<? super Long, Unit> onTickCallback) {
        super(millisInFuture, countDownInterval);
        this.onFinishCallback = onFinishCallback;
        this.onTickCallback = (kotlin.jvm.functions.Function1<Long, Unit>)onTickCallback;
    }
    
    public final void onFinish() {
        final kotlin.jvm.functions.Function0<Unit> onFinishCallback = this.onFinishCallback;
        if (onFinishCallback != null) {
            onFinishCallback.invoke();
        }
    }
    
    public final void onTick(final long millisUntilFinished) {
        final kotlin.jvm.functions.Function1<Long, Unit> onTickCallback = this.onTickCallback;
        if (onTickCallback != null) {
            onTickCallback.invoke(millisUntilFinished);
        }
    }
}
