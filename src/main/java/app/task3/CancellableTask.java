package app.task3;

import android.text.TextUtils;

import app.info.PayLauncher;
import app.info.PayRouter;

public final class CancellableTask extends BaseTask {
    public String taskKey;

    public CancellableTask() {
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
