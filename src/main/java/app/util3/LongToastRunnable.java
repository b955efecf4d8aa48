/*
 * Runnable that shows its message as a long toast with the application context, and shows nothing
 * when ToastUtils.isBlank returns true.
 */
package app.util3;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public final class LongToastRunnable implements Runnable {
    public final String message;
    public final Context context;

    public LongToastRunnable(String message, Application app) {
        this.message = message;
        this.context = app;
    }

    @Override
    public void run() {
        if (!ToastUtils.isBlank(message)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
