/*
 * Click listener that opens the activity's pay confirmation and blocks repeat clicks on the same
 * view for 600 ms.
 */
package app.live.ui6;

import app.home.account.bind.ui.CoinCheckoutActivity;

import android.view.View;
import android.widget.ImageView;

public final class ClickThrottleListener implements View.OnClickListener {

        public final View view;
        public final CoinCheckoutActivity activity;

        public ClickThrottleListener(ImageView view, CoinCheckoutActivity activity) {
            this.view = view;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The view is disabled before the dialog opens, so further taps during the 600 ms
            // window are dropped.
            view.setClickable(false);

            String tag = CoinCheckoutActivity.channel;
            CoinCheckoutActivity a = activity;
            a.showPayConfirm();

            View v2 = view;
            // Re-enabling is posted to the view's own message queue, so it runs on the UI thread
            // after the delay.
            v2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    v2.setClickable(true);
                }
            }, 600L);
        }
    }
