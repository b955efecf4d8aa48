/*
 * Provides a shared single-thread executor and a main-looper Handler, plus AsyncTask helpers that
 * queue onto that executor. All such tasks therefore run one at a time, in submission order.
 * WeakCallbackTask calls onTaskRun in the background and onTaskDone on the main thread. It holds
 * the listener weakly, so a pending task does not keep the listener alive.
 */
package app.core3;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
  public static final ExecutorService executor = Executors.newSingleThreadExecutor();
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());



  public static abstract class SerialTask< Params, Progress, Result > extends AsyncTask< Params, Progress, Result > {


    // runs the task on the shared single-thread executor
    public final void executeInBackground() {
      // As with any AsyncTask, each instance can start only once, and a second call throws
      // IllegalStateException.
      super.executeOnExecutor( executor );
    }

  }


  public static final class WeakCallbackTask extends SerialTask<Object, Object, Object> {
    public final WeakReference< TaskListener > listenerRef;
    public final Integer taskId;
    public final boolean silent;

    public interface TaskListener {
      void onTaskRun(int taskId);

      void onTaskDone(int taskId);
    }

    public WeakCallbackTask(Integer taskId, boolean silent, TaskListener listener) {
      super();
      this.listenerRef = new WeakReference<>(listener);
      this.taskId = taskId;
      this.silent = silent;
    }

    @Override
    public final Object doInBackground(Object[] params) {
      WeakReference< TaskListener > listenerRef = this.listenerRef;
      // If the listener was collected before the task ran, nothing is called but the task still
      // completes.
      TaskListener listener = listenerRef.get();
      if ( listener != null )
        listener.onTaskRun( taskId );
      return null;
    }

    @Override
    public final void onPostExecute(Object result) {
      // Runs on the main thread after doInBackground. The listener is fetched again because it may
      // have been collected between the two steps.
      super.onPostExecute(result);
      WeakReference< TaskListener > listenerRef = this.listenerRef;
      TaskListener listener = listenerRef.get();
      if ( listener != null )
        listener.onTaskDone( taskId );
    }
  }
}
