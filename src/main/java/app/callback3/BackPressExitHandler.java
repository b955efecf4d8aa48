/*
 * Back-press callback for RegisterActivity that exits only on a second press. A first press, or a
 * press more than 2000 ms after the last recorded one, stores the time and shows a toast. A second
 * press within 2000 ms hands off to ActivityStack.finishAllActivities.
 */
package app.callback3;

import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity;

import android.os.SystemClock;

import com.normetra.app.live.R;

import app.util3.ActivityStack;
import app.util3.ToastUtils;

import androidx.activity.OnBackPressedCallback;

public final class BackPressExitHandler extends OnBackPressedCallback {
    public final RegisterActivity activity;

    public BackPressExitHandler(RegisterActivity activity) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        RegisterActivity activity = this.activity;
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the window. For
        // example, a press at 10000 and another at 11500 are 1500 apart, which is not over 2000,
        // so the app exits.
        if (SystemClock.elapsedRealtime() - activity.lastBackPressTime > 2000L) {
            activity.lastBackPressTime = SystemClock.elapsedRealtime();
            ToastUtils.showShortRes(R.string.n0l);
        } else {
            ActivityStack.finishAllActivities();
        }
    }
}
