/*
 * Routes a click by which. 0 drives a tap-counting RetryPolicy held by an AboutActivity's view
 * model, and 1 sends a back press through the activity's dispatcher. 2 disables a
 * TextDetailActivity's close button, logs an event and asks UpdateChecker's callback to check. Any
 * other value cancels a LayoutDirDialog. target is cast to the type each branch expects, so a
 * mismatch throws ClassCastException.
 */
package app.ui3;

import androidx.activity.ComponentActivity;
import app.home.live.ui.pages.tabs.AboutActivity;
import app.live.notice.TextDetailActivity;

import android.view.View;
import android.widget.TextView;

import app.log.Logs;
import app.base.LayoutDirDialog;
import app.debug.RetryPolicy;
import app.analytics2.EventBuilder;
import app.feature.Presenter;
import app.live.tabs.BooleanFlags;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import update.UpdateChecker;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import androidx.core.content.ContextCompat;

import cyneRio.FJD.QEUNw._KEYgUsQohy;

public final class DispatchClickListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    public DispatchClickListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        // Records whether an earlier tap time exists. It starts true and is cleared below when
        // startTime is 0, as on the first tap.
        boolean z = true;
        switch (i) {
            case 0:
                RetryPolicy retryPolicy = ((AboutActivity) this.target).viewModel.getRetryPolicy();
                // Once the policy has fired, each later tap runs the action at once with no
                // counting.
                if (retryPolicy.cancelled) {
                    retryPolicy.action.invoke();
                    _KEYgUsQohy.hOQ(1865115186);
                } else {
                    // Taps count only while each follows the previous one within the delay.
                    long currentTimeMillis = System.currentTimeMillis();
                    long j2 = retryPolicy.startTime;
                    if (j2 == 0) {
                        z = false;
                    }
                    // Example with maxRetries 5 and delayMillis 1000: taps at 0, 400 and 900 ms
                    // bring attemptCount to 3 and report 2 left. A tap at 2000 ms comes 1100 ms
                    // after the last one, so the count and start time reset and that tap is not
                    // counted.
                    if (z && currentTimeMillis - j2 > retryPolicy.delayMillis) {
                        retryPolicy.attemptCount = 0;
                        retryPolicy.startTime = 0L;
                    } else {
                        retryPolicy.startTime = currentTimeMillis;
                        retryPolicy.attemptCount++;
                        int maxRetries = retryPolicy.maxRetries;
                        int i2 = maxRetries - retryPolicy.attemptCount;
                        Function1<Integer, Unit> function1 = retryPolicy.onRetry;
                        if (function1 != null) {
                            function1.invoke(Integer.valueOf(i2));
                        }
                        // Reaching maxRetries runs the action, zeroes the count and sets
                        // cancelled. From then on the branch above handles every tap.
                        if (retryPolicy.attemptCount >= maxRetries) {
                            retryPolicy.action.invoke();
                            retryPolicy.attemptCount = 0;
                            retryPolicy.cancelled = true;
                        }
                    }
                }
                _KEYgUsQohy.UkCEUjLE(true, AppUtils.unscramble("wzASMy"), 1366585247, 0.13687692882071045,
                        AppUtils.unscramble("oZiF"), AppUtils.unscramble("YRqxsHFHc"));
                return;
            case 1:
                ComponentActivity backActivity = (ComponentActivity) this.target;
                backActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                TextDetailActivity checkUpdateActivity = (TextDetailActivity) this.target;
                TextView textView = checkUpdateActivity.closeButton;
                // Made unclickable before the check, so taps during it are ignored. Nothing in
                // this branch makes the button clickable again.
                textView.setClickable(false);
                Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("ueciarc_ctlodpf_ke")), false, 3);
                TextView textView2 = checkUpdateActivity.closeButton;
                textView2.setBackground(ContextCompat.getDrawable(checkUpdateActivity, R.drawable.gb7));
                try {
                    // BooleanFlags.DISABLED picks which checker method runs. A null callback means
                    // no check at all.
                    if (BooleanFlags.DISABLED) {
                        Presenter.Checker checker = UpdateChecker.callback;
                        if (checker != null) {
                            checker.isInstalled(checkUpdateActivity);
                        }
                    } else {
                        Presenter.Checker checker2 = UpdateChecker.callback;
                        if (checker2 != null) {
                            checker2.isApplicable(checkUpdateActivity);
                        }
                    }
                    return;
                } catch (Exception e) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    String str = AppUtils.unscramble("UeetreadHppl");
                    LiveEventHandler.appendAndLogError("Ueerdlrar=ppeeH rto", new StringBuilder(), e, logger2, str);
                    return;
                }
            default:
                ((LayoutDirDialog) this.target).cancel();
                return;
        }
    }
}
