package app.live.dispatch;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.live.flow.DispatchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The camera's control: the executor its work runs on, the listeners that each capture result
 * is handed to (sessionCallback, also named resultCallback), the callbacks registered with their
 * executors, the precapture state, the session updates and the capture requests submitted for
 * the session. The camera device is not driven here: submitted requests wait in pendingRequests
 * for the session that sends them.
 */
public final class CameraHolder {

    /** Told of each capture result; true means the listener is done and is removed. */
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    /** The same listener under the name that the zoom and focus controls use. */
    public interface ResultListener extends CaptureResultListener {
    }

    /**
     * The session's capture callback: each completed result goes to the listeners on the
     * control's executor (DispatchRunnable, kind 1, hands it on and drops the listeners that are
     * done).
     */
    public static final class Callbacks extends CameraCaptureSession.CaptureCallback {
        public static final int STATIC_INIT = 0;
        public final HashSet<CaptureResultListener> listeners = new HashSet<>();
        public final Executor executor;

        public Callbacks(Executor executor) {
            this.executor = executor;
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            executor.execute(new DispatchRunnable(1, this, result));
        }
    }

    /** Camera callbacks, each with the executor it is delivered on. */
    public static final class CallbackRegistry {
        public final Set<Object> callbacks = new LinkedHashSet<>();
        public final Map<Object, Executor> executors = new HashMap<>();
    }

    /** The precapture state: whether the camera is active, and where its requests go. */
    public static final class Precapture {
        public boolean isActive;
        public final CameraHolder submitter;

        public Precapture(CameraHolder submitter) {
            this.submitter = submitter;
        }
    }

    /** Completers that wait for the session update: the next capture result completes them. */
    public static final class UpdateQueue implements CaptureResultListener {
        private final List<CallbackToFutureAdapter.Completer<Object>> waiting = new ArrayList<>();

        public synchronized void enqueue(CallbackToFutureAdapter.Completer completer) {
            waiting.add(completer);
        }

        @Override
        public boolean onCaptureResult(TotalCaptureResult result) {
            final List<CallbackToFutureAdapter.Completer<Object>> done;
            synchronized (this) {
                done = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (CallbackToFutureAdapter.Completer<Object> completer : done) {
                completer.set(null);
            }
            // Stays registered for later updates.
            return false;
        }
    }

    public final Executor executor;
    public final Callbacks sessionCallback;
    public final Callbacks resultCallback;
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
    public final Precapture precapture = new Precapture(this);
    public final UpdateQueue updateQueue = new UpdateQueue();
    /** Requests submitted for the session, oldest first. */
    public final List<Object> pendingRequests = new ArrayList<>();
    /** How many configurations are using the control; the controller raises it before one. */
    public int useCount;
    /** Bumped by each session update. */
    public long sessionUpdateId;

    public CameraHolder(Executor executor) {
        this.executor = executor;
        this.sessionCallback = new Callbacks(executor);
        this.resultCallback = this.sessionCallback;
        this.sessionCallback.listeners.add(updateQueue);
    }

    /** Submits requests for the session; they are queued on the control's executor. */
    public void submitCaptureRequests(List<?> requests) {
        executor.execute(new FragmentTaskRunnable(0, this, requests));
    }

    /** Queues the requests for the session (runs on the control's executor). */
    public void deliverResults(List<?> requests) {
        synchronized (pendingRequests) {
            pendingRequests.addAll(requests);
        }
    }

    /** Applies a session update (runs on the control's executor). */
    public void runDeferred() {
        sessionUpdateId++;
    }

    /** Ends one use of the control, after a configuration. */
    public void release() {
        if (useCount == 0) {
            throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
        }
        useCount--;
    }
}
