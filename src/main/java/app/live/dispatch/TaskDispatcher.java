/*
 * Packs one of several unrelated deferred actions into a single Runnable so it can be posted to an
 * executor. The constructor stores an integer selector and two untyped operands. run() switches on
 * the selector, casts both operands to the types that branch expects and performs the action.
 * Selectors 0 through 6 cover a camera use-case reset, CameraX shutdown, submitting a capture
 * request, recording an analytics event, saving a preference string, a call on a
 * SphericalGLSurfaceView and a guarded kill of the app's own process; any other value takes the
 * default branch. Instances share nothing with each other, but branches read and write static
 * state of the classes they touch.
 */
package app.live.dispatch;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsScheduler;
import app.analytics.Event2;
import app.analytics.EventCollection;
import app.analytics.EventLogger;
import app.analytics.EventState;
import app.analytics.FlushReason;
import app.analytics.FlushSettings;
import app.analytics.PreferenceStore;
import app.backoff.BackgroundCheck;
import app.backoff.DeviceState;
import app.backoff.ProcessState;
import app.camera.dispatch.CaptureRequest2;
import app.camera.dispatch.CaptureSession;
import app.camera.dispatch.CaptureTask;
import app.camera.dispatch.CameraXInstance;
import app.camera.dispatch.ClickActionHandler;
import app.camera.dispatch.UseCase;
import app.feedback.Logger;
import app.feedback.ProcessLabels;
import app.futures.FutureHelper;
import shield.CrashGuard;
import app.text.StringDecoder;
import com.netease.nimlib.net.download.d;
import com.netease.nimlib.net.download.e;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.common.util.concurrent.ListenableFuture;
import com.normetra.lib.goldeneye.lifecycle.supervisor.KillScheduler;
import com.normetra.lib.goldeneye.lifecycle.supervisor.ProcessToken;
import com.normetra.lib.goldeneye.lifecycle.supervisor.Supervisor;
import com.normetra.lib.goldeneye.lifecycle.supervisor.SupervisorRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Executor work item; {@code kind} selects which action runs with the two captured values.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Chooses the branch in run(); it is fixed at construction, and values outside 0 to 6 fall to
     * the default branch.
     */
    public final int kind;

    /**
     * First operand, whose real type depends on kind, for example a CameraController for 0 or a
     * String preference key for 4; a mismatch surfaces as a ClassCastException only when run()
     * executes.
     */
    public final Object first;

    /**
     * Second operand, cast the same way; for kind 1 it must be the Completer that receives the
     * shutdown result.
     */
    public final Object second;

    /**
     * Stores the values without checking that kind and operand types agree.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraController controller = (CameraController) this.first;
                UseCase useCase = (UseCase) this.second;
                controller.debugLog("Use case " + useCase + " RESET", null);
                // Records the use case's current session config under a key built from its name
                // plus its hashCode, so two instances with the same name stay distinct, before the
                // session is rebuilt.
                controller.attachState.updateUseCase(useCase.getName() + useCase.hashCode(), useCase.sessionConfig);
                // The order is reset, then config update, then reopen: the session is rebuilt from
                // the refreshed attach state, and it is reopened only when the camera is OPENED.
                controller.resetCaptureSession();
                controller.updateCaptureSessionConfig();
                if (controller.state == CameraController.State.OPENED) {
                    controller.openCaptureSession();
                }
                break;
            }
            case 1: {
                CameraXInstance instance = (CameraXInstance) this.first;
                Object lock = instance.stateLock;
                ListenableFuture future;
                synchronized (lock) {
                    // Under stateLock, callbacks posted with the retry_token object are dropped
                    // first, so a queued retry cannot run after shutdown begins.
                    instance.handler.removeCallbacksAndMessages("retry_token");
                    switch (instance.initState) {
                        // An instance that was never initialized needs no teardown, so it moves
                        // straight to SHUTDOWN with an already completed future.
                        case UNINITIALIZED: {
                            instance.initState = CameraXInstance.InitState.SHUTDOWN;
                            future = FutureHelper.immediateFuture(null);
                            break;
                        }
                        case INITIALIZING: {
                            // Shutdown during initialization is rejected, and the exception
                            // escapes run() to whatever executes this task.
                            throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                        }
                        case INITIALIZED: {
                            instance.initState = CameraXInstance.InitState.SHUTDOWN;
                            // There is no break here: after shutdownFuture is created, this case
                            // falls into default, which assigns it to future, so a fresh shutdown
                            // and any later call share the same future.
                            instance.shutdownFuture = CallbackToFutureAdapter.getFuture(new ClickActionHandler(instance));
                        }
                        // Any state not listed above reuses the stored shutdownFuture.
                        default: {
                            future = instance.shutdownFuture;
                            break;
                        }
                    }
                }
                // Runs after the synchronized block, so stateLock is already released when the
                // chosen future is linked to the Completer passed in second.
                FutureHelper.propagate(true, future, (CallbackToFutureAdapter.Completer) this.second, AppUtils.getShared());
                break;
            }
            case 2: {
                CaptureSession.SessionCallbackWrapper session =
                        (CaptureSession.SessionCallbackWrapper) ((CaptureSession.SessionHolder) this.first).callback;

                CaptureRequest2 request = (CaptureRequest2) this.second;
                CaptureRequest2 captureRequest = request;
                // Converts the request's config to a map and hands a CaptureTask carrying the
                // session id, callback and timeout to the session's own executor instead of
                // running it on this thread.
                session.session.executor.execute(new CaptureTask(captureRequest, session.id, captureRequest.getConfig().toMap(), session.callback, session.timeout));
                break;
            }
            case 3: {
                AnalyticsEvent key = (AnalyticsEvent) this.first;
                Event2 event = (Event2) this.second;
                String tag = AnalyticsScheduler.tag;
                // The branch is skipped entirely once CrashGuard has marked AnalyticsScheduler as
                // crashing; any Throwable below is reported to CrashGuard rather than thrown.
                if (!CrashGuard.crashingObjects.contains(AnalyticsScheduler.class)) {
                    try {
                        EventCollection collection = AnalyticsScheduler.collection;
                        synchronized (collection) {
                            // The event is added only when the collection already holds state for
                            // this key, otherwise it is dropped, though the flush check below
                            // still runs.
                            EventState state = collection.getState(key);
                            if (state != null) {
                                state.addEvent(event);
                            }
                        }
                        String loggerTag = EventLogger.tag;
                        // Flush at once past the threshold unless only explicit flushes are allowed; otherwise schedule one
                        if (EventLogger.companion.getFlushBehavior() != FlushSettings.FlushBehavior.EXPLICIT_ONLY
                                && AnalyticsScheduler.collection.eventCount() > AnalyticsScheduler.flushThreshold) {
                            // With a threshold of 100, the 101st queued event triggers an
                            // immediate flush, because the test is strictly greater than.
                            AnalyticsScheduler.flush(FlushReason.EVENT_THRESHOLD);
                        } else if (AnalyticsScheduler.scheduledFlush == null) {
                            // At most one delayed flush is pending: when scheduledFlush is already
                            // set nothing new is scheduled, and under EXPLICIT_ONLY this branch
                            // can still schedule one.
                            AnalyticsScheduler.scheduledFlush = AnalyticsScheduler.executor.schedule(AnalyticsScheduler.flushRunnable, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable t) {
                        CrashGuard.handleThrowable(AnalyticsScheduler.class, t);
                    }
                }
                break;
            }
            case 4: {
                String key = (String) this.first;
                String value = (String) this.second;
                PreferenceStore store = PreferenceStore.instance;
                if (!CrashGuard.crashingObjects.contains(PreferenceStore.class)) {
                    try {
                        // Initializes the store lazily on first use, so preferences is set before
                        // it is edited.
                        if (!PreferenceStore.initialized.get()) {
                            PreferenceStore.instance.initialize();
                        }
                        SharedPreferences preferences = PreferenceStore.preferences;
                        // apply() updates the in-memory values at once and writes to disk
                        // asynchronously, so this branch does not wait on storage.
                        preferences.edit().putString(key, value).apply();
                    } catch (Throwable t) {
                        CrashGuard.handleThrowable(PreferenceStore.class, t);
                    }
                }
                break;
            }
            case 5: {
                // Passes the view and its SurfaceTexture to the view's static method.
                SphericalGLSurfaceView.y((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                break;
            }
            case 6: {
                KillScheduler.ByteArrayKeySerializer endpoint = (KillScheduler.ByteArrayKeySerializer) this.first;
                ProcessToken token = (ProcessToken) this.second;
                int count = KillScheduler.ByteArrayKeySerializer.count;
                // The process is only killed when it is idle, in the foreground and the device is unlocked
                if (ProcessState.tracker.isBusy() || BackgroundCheck.isInBackground() || DeviceState.isLocked()) {
                    // In both branches pending kill work is cleared first and the registered
                    // supervisor, if any, is notified; its exceptions are swallowed so they cannot
                    // change the outcome.
                    KillScheduler.clearPending();
                    StringDecoder.decode("");
                    try {
                        Supervisor supervisor = SupervisorRegistry.supervisor;
                        if (supervisor != null) {
                            supervisor.onKillSkipped(token);
                        }
                    } catch (Throwable ignored) {}

                    Logger.instance.d(SupervisorRegistry.tag(), "ee43d0b0");
                    break;
                } else {
                    KillScheduler.clearPending();
                    StringDecoder.decode("");

                    try {
                        Supervisor supervisor = SupervisorRegistry.supervisor;
                        if (supervisor != null) {
                            supervisor.onKill(token);
                        }
                    } catch (Throwable ignored) {
                    }

                    Logger.instance.e(SupervisorRegistry.tag(), "actual kill !!! supervisor = " + SupervisorRegistry.supervisor);
                    String labelPrefix = ProcessLabels.prefix;
                    String osLabel = ProcessLabels.labelFor(endpoint.value);
                    // Without an ActivityManager the branch throws before any task is removed or
                    // the process is killed.
                    if (ProcessState.activityManager == null) {
                        throw new IllegalStateException(StringDecoder.decode("Nnl Tid itaOetizeiy"));
                    }
                    // Starts empty, so if getAppTasks or the matching loop throws, no task is
                    // removed but the process is still killed.
                    ActivityManager.AppTask[] toRemove = new ActivityManager.AppTask[0];
                    StringDecoder.decode("");
                    try {
                        Iterable<ActivityManager.AppTask> tasks = ProcessState.activityManager.getAppTasks();
                        List<ActivityManager.AppTask> matched = new ArrayList<>();
                        for (ActivityManager.AppTask task : tasks) {
                            // Only tasks whose info matches the label derived from the endpoint's
                            // value are collected.
                            if (ProcessState.matchesTask(task.getTaskInfo(), osLabel)) {
                                matched.add(task);
                            }
                        }
                        toRemove = matched.toArray(new ActivityManager.AppTask[0]);
                    } catch (Throwable ignored) {
                    }
                    for (ActivityManager.AppTask task : toRemove) {
                        Logger.instance.e(SupervisorRegistry.tag(), "removed task " + task.getTaskInfo());
                        // Each matched task is finished and removed from recents before the
                        // process kills itself.
                        task.finishAndRemoveTask();
                    }
                    // Kills this app's own process by its pid, so the break that follows is not
                    // expected to be reached.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                }
            }
            default: {
                // Any kind other than 0 to 6 ends here, and both operands are cast for d.gK.
                d.gK((d) this.first, (e) this.second);
            }
        }
    }
}
