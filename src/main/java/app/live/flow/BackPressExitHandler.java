/*
 * Back-press callback for HomeActivity that uses the activity's resumeTimestamp field as the time
 * of the last press, reading and rewriting it here. A press arriving too late shows a toast and
 * restarts the timer. A timely press leaves in one of two ways: moving the task to the back when
 * PermissionDialogs.needsSpecialPermission() is true, or finishing every activity through
 * ActivityStack otherwise.
 */
package app.live.flow;

import app.home.HomeActivity;
import app.util3.ActivityStack;
import app.util3.ToastUtils;

import android.os.SystemClock;

import androidx.activity.OnBackPressedCallback;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.PermissionDialogs;

public final class BackPressExitHandler extends OnBackPressedCallback {
    public final HomeActivity activity;

    @Override
    public final void handleOnBackPressed() {
        HomeActivity homeActivity = this.activity;
        // A second back press within two seconds leaves the app
        if (SystemClock.elapsedRealtime() - homeActivity.resumeTimestamp > 2000L) {
            // Example: presses at 10000 and 11500 ms differ by 1500, so the second one exits.
            // Presses at 10000 and 12500 differ by 2500, so the timer restarts from 12500.
            homeActivity.resumeTimestamp = SystemClock.elapsedRealtime();
            ToastUtils.showShortRes(R.string.n0l);
        } else if (PermissionDialogs.needsSpecialPermission()) {
            homeActivity.moveTaskToBack(false);
        } else {
            ActivityStack.finishAllActivities();
        }
    }

    public BackPressExitHandler(HomeActivity activity) {
        // Passing true enables the callback at once, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.activity = activity;
    }
}
