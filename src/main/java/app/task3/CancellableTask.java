package app.task3;

import android.text.TextUtils;

import java.util.UUID;

import app.info.PayLauncher;
import app.info.PayRouter;

public final class CancellableTask extends BaseTask {
    public String taskKey;

    public CancellableTask() {
    }

    /**
     * Starts a new payment session under a fresh key: PaymentFlowActivity registers the session's
     * launcher with PayRouter and starts the payment under this key.
     */
    @Override
    public final void refresh() {
        this.taskKey = UUID.randomUUID().toString();
    }


    @Override
    public final  void onDestroy() {
        super.onDestroy();
        // A null or empty key skips the lookup; a launcher is released only if the router returns
        // one.
        if (!TextUtils.isEmpty(this.taskKey)) {
            PayLauncher launcher = PayRouter.getLauncher(this.taskKey);
            if (launcher != null) {
                launcher.release();
            }

        }
    }
}
