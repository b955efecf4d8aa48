/*
 * A job whose completion is computed by subclass hooks instead of being run as steps. initialize
 * attaches a context once and seeds the completed flag from buildInfo. updateState asks
 * evaluateDecision for a StepDecision, records any change of the flag, and may replace the pending
 * delayed task on the context's dispatcher. The fields context, completed, stateUpdated and
 * pendingTask are read and written under the static lock, which every BaseJob instance shares.
 * onStateChanged runs only after that lock is released, and only when the flag actually flipped.
 */
package app.job;

import app.callbacks.DelayedTask;
import app.callbacks.TaskPriority;
import app.device.AppUtils;
import app.info.PayConfig;
import app.job.runner.JobSpec2;
import app.midelix.JobContext;
import app.midelix.JobParameters;
import app.logging.Logger;
import app.task4.TaskExecutor;
import app.ui3.CallbackDispatcher;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class BaseJob<MideLixParametersType extends JobParameters> implements JobStatusListener<MideLixParametersType> {

    /**
     * One monitor shared by all BaseJob instances, not one per job, so every job's state changes
     * are serialized against each other.
     */
    public static final Object lock = new Object();

    public final String jobId; // 作业唯一标识
    public final List<String> dependencies; // 所有依赖作业 ID
    public final long createdAt = System.currentTimeMillis(); // 创建时间
    public final Logger logger;

    public DelayedTask pendingTask = null;
    public JobContext context; // 上下文（参数、调度器、作业组）
    public boolean completed = false;
    /**
     * Set by updateState so that an initialize which finishes later cannot overwrite a newer
     * decision with the config's starting value.
     */
    private boolean stateUpdated = false;

    public BaseJob(final Logger logger, final String jobId) {
        this.logger = logger;
        this.jobId = jobId;
        // This job type never has dependencies; the empty list is returned by getDependencies.
        this.dependencies = Collections.emptyList();
    }

    /**
     * Precondition for every call that needs parameters or the dispatcher: initialize must already
     * have stored a context, otherwise a RuntimeException is thrown.
     */
    public final JobContext requireContext() {
        if (this.context == null) {
            throw new RuntimeException(app.util3.AppUtils.unscramble("Dd nnlensiiew zeoaciptni atdye"));
        }
        return this.context;
    }

    public abstract PayConfig buildInfo(final MideLixParametersType params);

    public abstract StepDecision evaluateDecision(final MideLixParametersType params);

    public void onStateChanged(final MideLixParametersType params, final boolean completed) {
    }

    @Override
    public final void initialize(final JobContext<MideLixParametersType> context) {
        // Only the first initialize call takes effect; later calls return before buildInfo runs
        // and before anything is logged.
        synchronized (BaseJob.lock) {
            if (this.context != null) {
                return;
            }
            this.context = context;
        }
        // buildInfo runs outside the lock so subclass work does not hold up other jobs waiting on
        // the shared lock.
        final PayConfig state = this.buildInfo(context.params);
        // The starting completed flag is the config's enabled value, unless updateState already set it.
        synchronized (BaseJob.lock) {
            if (!this.stateUpdated) this.completed = state.enabled;
        }
        // Logs the starting state with the seconds elapsed since the parameters' start time and
        // since this job object was created.
        this.logger.log(new StringBuilder(app.util3.AppUtils.unscramble("Iadaaote lnzd l f uitoiitf e")).append(state.enabled ? app.util3.AppUtils.unscramble("cepmleot") : app.util3.AppUtils.unscramble("pnignde")).append(app.util3.AppUtils.unscramble(" at ")).append(AppUtils.elapsedSeconds(((JobParameters) this.requireContext().params).startTime)).append(app.util3.AppUtils.unscramble(" niStae  addersnscDnc  ssK ot")).append(AppUtils.elapsedSeconds(this.createdAt)).append(app.util3.AppUtils.unscramble(" niceoneesad cr sdsetc")).toString());
    }

    @Override
    public final void updateState(final boolean running) {
        final JobContext context = this.requireContext();
        // The decision is computed outside the lock; only applying it is synchronized.
        final StepDecision decision = this.evaluateDecision((MideLixParametersType) context.params);
        boolean log = false;
        synchronized (BaseJob.lock) {
            this.stateUpdated = true;
            // The log entry, the flag write and the later onStateChanged call happen only on a
            // real change; e.g. completed=false and a complete() decision sets completed=true and
            // log=true.
            if (this.completed != decision.completed) {
                this.logger.log(new StringBuilder(app.util3.AppUtils.unscramble("Ue ddotpt a")).append(decision.completed ? app.util3.AppUtils.unscramble("cepmleot") : app.util3.AppUtils.unscramble("pnignde")).append(app.util3.AppUtils.unscramble(" at ")).append(AppUtils.elapsedSeconds(((JobParameters) this.requireContext().params).startTime)).append(app.util3.AppUtils.unscramble(" niStae  addersnscDnc  ssK ot")).append(AppUtils.elapsedSeconds(this.createdAt)).append(app.util3.AppUtils.unscramble(" niceoneesad cr sdsetc")).toString());
                this.completed = decision.completed;
                log = true;
            }
            // A negative delay means keep the current schedule: pending() and complete() carry -1
            // and leave pendingTask untouched, while delayed(1500) logs 1.5 and schedules a new
            // task at 1500 ms.
            if (decision.delayMillis >= 0L) {
                this.logger.log(app.util3.AppUtils.unscramble("Rsadiu a epen dnute eqt") + decision.delayMillis / 1e3 + app.util3.AppUtils.unscramble(" nceossd"));
                // The old task is cancelled first, so a job has at most one pending task.
                if (this.pendingTask != null) this.pendingTask.cancel();
                this.pendingTask = null;

                final long delayMillis = decision.delayMillis;
                final JobSpec2 spec = context.group;
                // Throws NullPointerException when the context carries no group, before any task
                // is created.
                Objects.requireNonNull(spec);
                final TaskExecutor executor = new TaskExecutor<>(new CallbackDispatcher(spec, 6));
                final DelayedTask task = context.dispatcher.newTask(TaskPriority.Primary, executor);
                task.schedule(delayMillis);
                this.pendingTask = task;
            }
        }
        // Runs after the shared lock is released, with the decision's flag, so the hook is not
        // called while other jobs are blocked.
        if (log) this.onStateChanged((MideLixParametersType) context.params, decision.completed);
    }

    @Override
    public final String getId() {
        return this.jobId;
    }

    @Override
    public final List<String> getDependencies() {
        return this.dependencies;
    }

    @Override
    public final boolean isCompleted() {
        // Read under the lock so the value written by initialize or updateState on another thread
        // is seen.
        synchronized (BaseJob.lock) {
            return this.completed;
        }
    }
}
