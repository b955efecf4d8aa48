package app.ui2;

import android.os.CountDownTimer;

import core.Unit;

/**
 * Forwards CountDownTimer events to callbacks. Either callback may be null and that event is then
 * skipped.
 */
public final class TickTimer extends CountDownTimer
{
    public final Functions.Function0<Unit> onFinishCallback;
    public final Functions.Function1<Long, Unit> onTickCallback;
    
    public TickTimer(final long millisInFuture, final long countDownInterval, final Functions.Function0<Unit> onFinishCallback, final Functions.Function1<? super Long, Unit> onTickCallback) {
        super(millisInFuture, countDownInterval);
        this.onFinishCallback = onFinishCallback;
        // The wildcard is narrowed so onTick can pass a Long.
        this.onTickCallback = (Functions.Function1<Long, Unit>)onTickCallback;
    }
    
    public final void onFinish() {
        final Functions.Function0<Unit> onFinishCallback = this.onFinishCallback;
        if (onFinishCallback != null) {
            onFinishCallback.invoke();
        }
    }
    
    public final void onTick(final long millisUntilFinished) {
        final Functions.Function1<Long, Unit> onTickCallback = this.onTickCallback;
        if (onTickCallback != null) {
            // millisUntilFinished is the remaining time, passed on unchanged.
            onTickCallback.invoke(millisUntilFinished);
        }
    }
}
