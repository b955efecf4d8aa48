/*
 * Click handler for a finish button on PayStatusActivity. It disables the button, reports a click
 * event built from the activity's pay parameters, finishes the activity, and re-enables the button
 * 600 ms later through FinishReenableTask.
 */
package app.pay;

import android.view.View;
import android.widget.TextView;

import app.events4.EventReporter;
import app.live.pay.status.PayStatusActivity;

import app.util3.AppUtils;

public final class FinishClickListener implements View.OnClickListener {
    public final View view;
    public final PayStatusActivity activity;

    public FinishClickListener(TextView btnFinish, PayStatusActivity activity) {
        this.view = btnFinish;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        View btn = this.view;
        // Disabling first blocks repeat clicks until the re-enable task runs.
        btn.setClickable(false);
        PayStatusActivity a = this.activity;

        String channel = a.getPayParam().channel();
        String anchorName = a.getPayParam().getPayScene().name();
        String orderNo = a.getPayParam().getOrderId();
        String payCode = a.getPayParam().getPayTagId();
        String merchantNo = a.getPayParam().getTargetUid();
        String productId = a.getPayParam().getProductId();

        // Arguments are positional, so moving a value to another slot changes which field it is
        // reported as.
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

        a.finish();
        // 0x258 is 600 ms.
        btn.postDelayed(new FinishReenableTask(btn), 0x258L);
    }
}
