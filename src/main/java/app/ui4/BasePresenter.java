/*
 * Holds a map of background jobs for a presenter. When its owner is destroyed, it cancels each job
 * that has not finished and empties the map. cancel(true) allows a running job to be interrupted,
 * and finished jobs are left alone. Values must be AsyncHelper.AsyncJob, because onDestroy casts
 * each one.
 */
package app.ui4;

import android.os.AsyncTask;

import app.identity.AsyncHelper;
import app.identity.Logger;

import app.util3.AppUtils;

import fragments.DestroyListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BasePresenter implements DestroyListener {
    public final Logger.LogTag logTag = new Logger.LogTag(AppUtils.unscramble("AasPnsBytrPecrbatseaerte"));
    public final HashMap tasks = new HashMap<>();

    @Override
    public void onDestroy() {
        Logger.debug(this.logTag, AppUtils.unscramble("ot:rD ynsoe") + this);
        Iterator it = tasks.entrySet().iterator();
        while (it.hasNext()) {
            AsyncTask asyncJob = (AsyncHelper.AsyncJob) ((Map.Entry) it.next()).getValue();
            if (asyncJob != null) {
                AsyncTask.Status status = asyncJob.getStatus();
                if (status != AsyncTask.Status.FINISHED) {
                    asyncJob.cancel(true);
                }
            }
        }
        // After clearing, a second onDestroy finds nothing to cancel.
        tasks.clear();
    }
}
