/*
 * Back-press callback for WebViewActivity that exits only on a second press, like
 * BackPressExitHandler. Here the window is the activity's timeoutMs and the time of the last press
 * is kept in lastLoadTime.
 */
package app.callback3;

import app.home.register.WebViewActivity;

import android.os.SystemClock;

import com.normetra.app.live.R;

import app.util3.ActivityStack;
import app.util3.ToastUtils;

import androidx.activity.OnBackPressedCallback;

public final class ProfileBackPressHandler extends OnBackPressedCallback {
    public final WebViewActivity activity;

    public ProfileBackPressHandler(WebViewActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        WebViewActivity activity = this.activity;
        // For example, with timeoutMs of 2000, presses at 5000 and 6500 are 1500 apart, so the
        // second press exits. Presses 3000 apart show the toast again and restart the window.
        if (SystemClock.elapsedRealtime() - activity.lastLoadTime > activity.timeoutMs) {
            activity.lastLoadTime = SystemClock.elapsedRealtime();
            ToastUtils.showShortRes(R.string.n0l);
        } else {
            ActivityStack.finishAllActivities();
        }
    }
}
