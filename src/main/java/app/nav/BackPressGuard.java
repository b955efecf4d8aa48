/*
 * Back-press handler for TextDetailActivity whose timing lives in a static field of that activity
 * class, so every instance shares one two-second window.
 */
package app.nav;

import androidx.activity.OnBackPressedCallback;

import app.live.notice.TextDetailActivity;

import android.os.SystemClock;

import com.normetra.app.live.R;

import app.util3.ActivityStack;
import app.util3.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Shows a hint on the first back press; a second one within two seconds closes all activities. */
public final class BackPressGuard extends OnBackPressedCallback {
    public final TextDetailActivity host;

    public BackPressGuard(TextDetailActivity host) {
        super(true);
        this.host = host;
    }

    @Override
    public final void handleOnBackPressed() {
        int entryMode = TextDetailActivity.FLAGS_NONE;
        // elapsedRealtime ignores wall-clock changes. With a hint at 10000 ms, a press at 11500 ms
        // finishes all activities, while a press at 12500 ms shows the hint again and restarts the
        // window.
        if (SystemClock.elapsedRealtime() - TextDetailActivity.lastShownTime > 2000L) {
            TextDetailActivity.lastShownTime = SystemClock.elapsedRealtime();
            Lazy toasts = ToastUtils.mainLooperLazy;
            ToastUtils.showShortRes(R.string.n0l);
        } else {
            ActivityStack.finishAllActivities();
        }
    }
}
