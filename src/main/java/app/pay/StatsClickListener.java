/*
 * Click handler that disables its button and re-queries the order through
 * PayStatusActivity.queryOrder. It then reports the same event payload as FinishClickListener,
 * built from the pay parameters, and re-enables the button 600 ms later through StatsReenableTask.
 * Unlike FinishClickListener it leaves the activity open.
 */
package app.pay;

import android.view.View;
import android.widget.TextView;

import app.events4.EventReporter;
import app.live.pay.status.PayStatusActivity;

import app.util3.AppUtils;

public final class StatsClickListener implements View.OnClickListener {
    public final View view;
    public final PayStatusActivity activity;

    public StatsClickListener(TextView btnStats, PayStatusActivity activity) {
        this.view = btnStats;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View btn = this.view;
        // The button stays unclickable until the re-enable task runs, so rapid taps do not start
        // repeated queries.
        btn.setClickable(false);
        int initialState = PayStatusActivity.INITIAL_STATE;
        PayStatusActivity a = this.activity;
        a.queryOrder();

        String channel = a.getPayParam().channel();
        String anchorName = a.getPayParam().getPayScene().name();
        String orderNo = a.getPayParam().getOrderId();
        String payCode = a.getPayParam().getPayTagId();
        String merchantNo = a.getPayParam().getTargetUid();
        String productId = a.getPayParam().getProductId();

        EventReporter.reportLongDefaults(
                AppUtils.unscramble("peaur_styl"),
                AppUtils.unscramble("pe_esl_crstloyua"),
                anchorName,
                null,
                orderNo,
                channel,
                null, null, productId, null, null, null, payCode,
                null, null, merchantNo, null, null, null,
                null, null, null, null, null,
                16740040
        );

        // 0x258 is 600 ms.
        btn.postDelayed(new StatsReenableTask(btn), 0x258L);
    }
}
