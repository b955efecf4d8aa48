/*
 * Shares a main-thread Handler and a single-thread executor, both created once in the static
 * initializer, plus an AsyncTask base type. Tasks given to backgroundExecutor run one at a time in
 * submission order.
 */
package app.identity;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncHelper {
    public static final ExecutorService backgroundExecutor;
    public static final Handler mainHandler;

    public static final class AsyncJob extends AbstractTask {
        // Always throws a NullPointerException.
        @Override
        public final Object doInBackground(Object[] params) {
            throw null;
        }

        // Always throws a NullPointerException.
        @Override
        public final void onPostExecute(Object result) {
            super.onPostExecute(result);
            throw null;
        }
    }

    public abstract static class AbstractTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    }

    static {
        // The Handler is bound to the main looper, so posted work runs on the UI thread whichever
        // thread posts it.
        mainHandler = new Handler(Looper.getMainLooper());
        backgroundExecutor = Executors.newSingleThreadExecutor();
    }
}
