/*
 * Runnable that shows the string resource resId as a short toast with the application context. A
 * resId of 0 is skipped, because Android never assigns 0 as a resource ID.
 */
package app.util3;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public final class ResShortToastRunnable implements Runnable {
    public final int resId;
    public final Context context;

    public ResShortToastRunnable(int resId, Application app) {
        this.resId = resId;
        this.context = app;
    }

    @Override
    public void run() {
        int resId = this.resId;
        if (resId != 0) {
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
        }
    }
}
