/*
 * Intercepts back presses on the coin checkout screen. When AppUtils.checkReviewEnabled is true it
 * finishes the activity at once. Otherwise a press that comes within the activity's interval of
 * the last recorded time finishes it, and any other press records the current time and shows the
 * pay confirmation.
 */
package app.live.ui6;

import app.home.account.bind.ui.CoinCheckoutActivity;

import android.os.SystemClock;

import androidx.activity.OnBackPressedCallback;
import app.util3.AppUtils;

public final class BackPressCallback extends OnBackPressedCallback {

        public final CoinCheckoutActivity activity;

        public BackPressCallback(CoinCheckoutActivity activity) {
            // Passing true makes the callback enabled as soon as it is created, so it receives
            // every back press from the start.
            super(true);
            this.activity = activity;
        }

        @Override
        public void handleOnBackPressed() {
            String tag = CoinCheckoutActivity.channel;
            CoinCheckoutActivity a = activity;

            boolean shouldClose = false;

            if (AppUtils.checkReviewEnabled()) {
                shouldClose = true;
            } else {
                // A second press within the timeout closes the screen.
                shouldClose = SystemClock.elapsedRealtime() - a.getLastPollTime() <= a.getIntervalMs();
            }

            // Example with an interval of 2000 ms and a last recorded time of 10000: a press at
            // 11500 gives 1500 <= 2000 and closes the screen; a press at 12500 records 12500 and
            // shows the confirmation instead.
            if (!shouldClose) {
                // The stamp is refreshed on each press that does not close the screen, so the
                // closing window restarts from the latest press.
                a.setLastPollTime(SystemClock.elapsedRealtime());
                a.showPayConfirm();
            } else {
                a.finish();
            }
        }
    }
