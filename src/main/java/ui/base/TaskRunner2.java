/*
 * Keeps at most one WeakCallbackTask per integer ID in a map. Each task runs in the background
 * with this object as its listener, and the unfinished silent tasks are cancelled when onFinished
 * is called.
 */
package ui.base;

import android.os.AsyncTask;

import app.core3.LogUtils;
import app.core3.LogUtils.TruncatedTag;
import app.core3.ThreadUtils.WeakCallbackTask;
import app.core3.ThreadUtils.WeakCallbackTask.TaskListener;
import app.live3.FragmentCallback;
import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class TaskRunner2 implements FragmentCallback, TaskListener {

    public final HashMap tasks = new HashMap();
    public final TruncatedTag log = new TruncatedTag(AppUtils.unscramble("AassrcPtrrbaeetnesBet"));

    public final void startTask(int taskId, boolean isSilent) {
        // An unfinished task with the same ID is cancelled and removed first; a finished one is
        // simply replaced by the put below.
        if (tasks.containsKey(taskId)) {
            WeakCallbackTask task = (WeakCallbackTask) tasks.get(taskId);
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
                tasks.remove(taskId);
            }
        }
        final WeakCallbackTask task = new WeakCallbackTask(taskId, isSilent, this);
        tasks.put(taskId, task);
        task.executeInBackground();
    }

    @Override
    public void onFinished() {
        LogUtils.logDebug(log, AppUtils.unscramble("ot:rD ynsoe") + this);
        // Only unfinished tasks whose silent flag is set are cancelled. Entries are not removed
        // here, so the map still holds them afterwards.
        for (Map.Entry entry : (Set<Map.Entry>) tasks.entrySet()) {
            final WeakCallbackTask task = (WeakCallbackTask) entry.getValue();
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED && task.silent) {
                task.cancel(true);
            }
        }
    }

}
