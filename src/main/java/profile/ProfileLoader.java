/*
 * Runs a subclass's performLoad once on an IO-priority DelayedTask and lets other threads wait for
 * it. startLoad sets loadStarted under loadLock, so only the first call stores its handle and
 * schedules work. run executes performLoad under stateLock and then counts down loadedLatch.
 * onComplete calls flush on the stored handle. awaitLoaded returns at once after the latch opens,
 * throws if no load was started, and otherwise waits up to five seconds.
 */
package profile;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.profile.internal.ProfileLoadException;

import app.util.AppUtils;

import app.callbacks.CompletionCallback;
import app.callbacks.DelayedTask;
import app.callbacks.TaskPriority;

import app.dispatch3.DispatchMarker;
import app.dispatch3.EventDispatcher;
import app.dispatch3.ThreadHub;

import app.runtime.ReporterService;

import app.task4.TaskExecutor;
import app.task4.TaskStep;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Loads persisted profile data on an IO task and lets callers block until
 * the load has finished.
 */
public abstract class ProfileLoader implements TaskStep, CompletionCallback {

    /**
     * Held around performLoad in run.
     */
    public final Object stateLock = new Object();
    public final Object loadLock = new Object();
    public final @NonNull Context context;
    public final @NonNull DispatchMarker dispatcher;

    /**
     * Count of one, opened by run; nothing here resets it.
     */
    public final CountDownLatch loadedLatch = new CountDownLatch(1);
    public volatile boolean loadStarted = false;
    public volatile @Nullable LoadHandle loadHandle = null;

    public ProfileLoader(@NonNull final Context context,
                         @NonNull final DispatchMarker dispatcher) {

        this.context = context;
        this.dispatcher = dispatcher;

    }


    public abstract void performLoad();

    /**
     * Later calls return at once, and their handle argument is ignored.
     */
    public final void startLoad(final @NonNull LoadHandle loadHandle) {

        synchronized (loadLock) {

            if (loadStarted) {
                return;
            }

            loadStarted = true;
            this.loadHandle = loadHandle;
        }

        final EventDispatcher eventDispatcher = (EventDispatcher) dispatcher;
        final ThreadHub threadHub = eventDispatcher.threadHub;
        final Handler primaryHandler = threadHub.primaryHandler;
        final Handler secondaryHandler = threadHub.secondaryHandler;
        final ExecutorService executorService = ThreadHub.getExecutorService();

        // Uses a delay of 0, passing this both wrapped in a TaskExecutor and as the completion
        // callback.
        new DelayedTask(primaryHandler, secondaryHandler, executorService, TaskPriority.IO, eventDispatcher, new TaskExecutor<>(this), this).schedule(0L);

    }

    /**
     * Throws ProfileLoadException if called before startLoad, if the latch does not open within
     * 5000 ms, or wrapping an InterruptedException.
     */
    public final void awaitLoaded() throws ProfileLoadException {

        final boolean isLoaded;
        synchronized (loadLock) {
            isLoaded = (loadedLatch.getCount() == 0L);
        }

        if (isLoaded) {
            return;
        }

        synchronized (loadLock) {

            if (!loadStarted) {
                throw new ProfileLoadException(AppUtils.unscramble("Fdlpsplttc ra. as ee seiloioadbla tipsoeefefg .cdd etroraoedinem t"));
            }

        }

        try {

            // The wait happens outside loadLock, so run can still take that lock to count down.
            if (!loadedLatch.await(5000, TimeUnit.MILLISECONDS)) {
                throw new ProfileLoadException(AppUtils.unscramble("Fdlpsplioio to  losrtttrfeeeiua .imddd  e,ae"));

            }

        } catch (final InterruptedException ex) {
            throw new ProfileLoadException(ex);
        }

    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // TaskStep region
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Runs the load under the state lock, then releases any waiting callers.
     */
    @Override
    public final void run() {

        synchronized (stateLock) {
            performLoad();
        }

        synchronized (loadLock) {
            loadedLatch.countDown();
        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Callbacks region
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Flushes the load handle, if one was set.
     */
    @Override
    public final void onComplete() {

        final LoadHandle loadHandleMem;
        synchronized (loadLock) {
            loadHandleMem = loadHandle;
        }

        // The cast requires any handle passed to startLoad to be a ReporterService.
        if (loadHandleMem != null) {
            ((ReporterService) loadHandleMem).flush();
        }

    }
}
