/*
 * On click, hides the activity's back button, takes the display coin value from the activity's
 * payment parameters, and starts PayRepository's trader-model fetch, with a TraderListRefresher
 * bound to the activity as its callback. The clicked view stays unclickable for 600 ms so that
 * repeated taps do not start overlapping fetches.
 */
package app.live.ui6;

import app.home.account.bind.ui.CoinCheckoutActivity;
import app.ui2.ViewHelper;
import app.upload2.PayRepository;

import com.normetra.app.live.lib_commons.model.PaymentParamModel;

import android.view.View;
import android.widget.LinearLayout;

public final class PaymentClickListener implements View.OnClickListener {

        public final View view;
        public final CoinCheckoutActivity activity;

        public PaymentClickListener(LinearLayout view, CoinCheckoutActivity activity) {
            this.view = view;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            view.setClickable(false);
            CoinCheckoutActivity a = activity;

            LinearLayout backButton = a.backButton;
            LinearLayout target = backButton != null ? backButton : null;
            // The back button is hidden while the fetch runs. hide receives null when
            // there is no back button.
            ViewHelper.hide(target);
            PayRepository repo = PayRepository.INSTANCE;


            PaymentParamModel params = a.paymentParams;
            // The payment parameters must already be set when the click arrives, because their
            // coin value is read directly and passed on to the fetch.
            String coins = (params != null ? params : null).findDisplayCoins();

            TraderListRefresher callback = new TraderListRefresher(a);

            // The fetch is only started here. The view is unlocked by the timer below, not when
            // the fetch completes, so a slow fetch can still be followed by a new click.
            repo.fetchTraderModel(a, true, coins, callback);

            View v2 = view;
            v2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    v2.setClickable(true);
                }
            }, 600L);
        }
    }
