/*
 * A step-based job state machine. start posts a StartTask, and step outcomes go through
 * transitionTo, which posts a JobTransitionTask to the dispatcher. handleResult then moves the
 * state to RunningAsync, RunningDelay, RunningWaitForDependencies or Complete and arms the
 * matching task. Resume reasons check the group's dependency sets and either schedule a
 * ResumeRunnable through scheduleResume or fall back to waiting. Runner fields are guarded by a
 * static lock shared by all runners, and group data by the group's own lock. Completion calls
 * onComplete, removes OneShot jobs from the group and makes the group refresh and dispatch.
 */
package app.job.runner;

import android.util.Pair;

import app.callback3.CallbackAdapter;
import app.callback3.ItemEventDispatcher;
import app.callbacks.DelayedTask;
import app.callbacks.TaskPriority;
import app.dispatch3.EventDispatcher;
import app.dispatch3.ThreadHub;
import app.engine.DeviceInfoUtils;
import app.midelix.JobContext;
import app.midelix.JobGroup;
import app.midelix.JobParameters;
import app.logging.Logger;
import app.startup.StartTask;
import app.task4.TaskExecutor;

import java.util.List;

import static app.util3.AppUtils.unscramble;

public abstract class JobRunner<MideLixParametersType extends JobParameters, MideLixPostDataType> implements JobController<MideLixParametersType> {

    /**
     * Shared by every JobRunner instance; it guards state, the three task slots, context,
     * initialized and queuedResume.
     */
    public static final Object lock = new Object();

    public final String id; // 作业唯一标识
    public final String name; // 作业名称
    public final TaskPriority scheduler; // 恢复任务使用的调度优先级
    public final List<String> dependencies; // 所有依赖作业 ID
    public final JobSpec type; // 作业的类型标识
    public final long createdAt = System.currentTimeMillis(); // 创建时间
    public final Logger logger;

    /**
     * The three task slots are all cancelled at the start of handleResult, so only the task armed
     * for the newest result stays live.
     */
    public DelayedTask pendingTask = null;
    public DelayedTask asyncTask = null;
    public DelayedTask delayTask = null;

    public JobContext context; // 上下文（参数、调度器、作业组）
    public boolean initialized = false;
    public long elapsedMillis = 0;
    public JobState state = JobState.Pending;
    /**
     * A transition deferred while a resume is in flight; ResumeRunnable posts it through
     * transitionTo after handleResult and then clears it.
     */
    public Pair<JobOutcome<?>, JobState> queuedResume = null;

    public JobRunner(final String id, final String name, final List<String> dependencies, final JobSpec type, final TaskPriority scheduler, final Logger logger) {
        this.id = id;
        this.name = name;
        this.dependencies = dependencies;
        this.type = type;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    /**
     * 非运行中且非一次性的作业：重新评估是否已完成
     */
    @Override
    public final void updateState(final boolean reset) {
        // canRun is called while the shared lock is held, so it blocks every other runner for its
        // duration.
        synchronized (JobRunner.lock) {
        if (!this.isRunning() && this.type != JobSpec.OneShot) {
            final JobContext context = this.requireContext();
            // The job counts as completed only when reset is true and canRun agrees; reset=false
            // always yields Pending, e.g. a Complete job becomes Pending without a log entry.
            final boolean completed = (reset && this.canRun((MideLixParametersType) context.params));
            if (this.isCompleted() != completed) {
                if (reset) {
                    final String message = unscramble("Ue ddotpt a") + (completed ? unscramble("cepmleot") : unscramble("pnignde")) + unscramble(" at ") + this.getStartSeconds() + unscramble(" niStae  addersnscDnc  ssK ot") + app.device.AppUtils.elapsedSeconds(this.createdAt) + unscramble(" niceoneesad cr sdsetc");
                    this.logger.log(message);
                }
                this.state = completed ? JobState.Complete : JobState.Pending; // 不触发作业分组事件
            }
        }
        }
    }

    public abstract void onPrepare(final MideLixParametersType params);

    public abstract JobOutcome<MideLixPostDataType> runStep(final MideLixParametersType params, final ResumeReason state);

    public abstract boolean canRun(final MideLixParametersType params);

    public abstract DeviceInfoUtils createEngineHandle(final MideLixParametersType params);

    public abstract void onComplete(final JobParameters params, final Object result, final boolean cancelled);

    @Override
    public final void initialize(final JobContext<MideLixParametersType> context) {
        // The initialized flag, not a null context, is what makes later initialize calls return
        // early.
        synchronized (JobRunner.lock) {
            if (this.initialized) {
                return;
            }
            this.context = context;
            this.initialized = true;
        }
        // createEngineHandle runs outside the lock; the getClass call below throws
        // NullPointerException if it returned null.
        final DeviceInfoUtils handler = this.createEngineHandle(context.params);
        this.logger.log(unscramble("Iadnitl eitzai ") + this.getStartSeconds() + unscramble(" niStae  addersnscDnc  ssK ot") + app.device.AppUtils.elapsedSeconds(this.createdAt) + unscramble(" niceoneesad cr sdsetc"));
        handler.getClass();
    }

    @Override
    public final void start() {
        final JobContext context = this.requireContext();
        // Start is asynchronous: the StartTask is posted to the dispatcher and nothing runs on the
        // caller's thread here.
        context.dispatcher.post(new StartTask(2, this, context));
    }

    @Override
    public final void resumeFromDependencies() {
        // Posts a ResumeWaitForDependencies result, which handleResult turns into a dependency
        // check and then a resume or another wait.
        this.transitionTo(new JobResult(ResumeReason.ResumeWaitForDependencies, null, -1L), JobState.RunningWaitForDependencies);
    }

    public final JobContext requireContext() {
        if (this.context == null) {
            throw new RuntimeException(unscramble("Jattz oid io inenswilba"));
        }
        return this.context;
    }

    public final double getStartSeconds() {
        return app.device.AppUtils.elapsedSeconds(((JobParameters) this.requireContext().params).startTime);
    }

    public final double getElapsedSeconds() {
        return app.device.AppUtils.elapsedSeconds(this.elapsedMillis);
    }

    public final void notifyGroupChanged() {
        this.requireContext().group.notifyChanged();
    }

    public final void resumeAsync(final JobResult<MideLixPostDataType> result) {
        this.transitionTo(result, JobState.RunningAsync);
    }

    /**
     * Builds the resume pipeline: ExecutionContext carries the reason into the executor,
     * ResumeRunnable handles its result, and the task runs on the hub's worker and main handlers
     * at priority scheduler with no delay.
     */
    public final DelayedTask scheduleResume(final JobContext context, final ResumeReason state) {
        final TaskExecutor executor = new TaskExecutor<>(new ExecutionContext(this, context, state));
        final ResumeRunnable callback = new ResumeRunnable(this, executor, context);
        final EventDispatcher dispatcher = context.dispatcher;
        final ThreadHub threads = dispatcher.hub;
        final DelayedTask task = new DelayedTask(threads.workerHandler, threads.mainHandler, ThreadHub.getExecutor(), this.scheduler, dispatcher, executor, callback);
        task.schedule(0L);
        return task;
    }

    public final void transitionTo(final JobOutcome<?> result, final JobState state) {
        final JobContext context = this.requireContext();
        // handleResult is never called inline here; the transition is posted so it runs on the
        // dispatcher in posting order.
        context.dispatcher.post(new JobTransitionTask(this, result, state, context, 1));
    }

    public final void handleResult(final JobContext context, final JobOutcome<?> result, final boolean result_cancelled) {
        synchronized (JobRunner.lock) {
            // Results marked cancellable are dropped once the job has left all running states;
            // ResumeRunnable always passes true, while posted transitions pass their own flag.
            if (!this.isRunning() && result_cancelled) {
                // 作业已不在运行，直接返回
                return;
            }
            // All outstanding tasks are cancelled before a new result is applied, so a stale
            // timeout or delay cannot resume the job later.
            if (this.asyncTask != null) this.asyncTask.cancel();
            this.asyncTask = null;
            if (this.delayTask != null) this.delayTask.cancel();
            this.delayTask = null;
            if (this.pendingTask != null) this.pendingTask.cancel();
            this.pendingTask = null;
        }
        if (result.getState() == ResumeReason.GoAsync) { // 开启耗时任务
            // A delay of 0 or more arms a timeout task through CallbackAdapter, e.g. goAsync(2000)
            // logs 2.0 and schedules at 2000 ms; a negative delay leaves the job in RunningAsync
            // until resumeAsync is called.
            final boolean delayed = result.getDelayMillis() >= 0L;
            this.logger.log(new StringBuilder(unscramble("Wntsrecdglcmainn l yia ut laesiue is")).append(delayed ? (unscramble("  ofauom e o ritt") + result.getDelayMillis() / 1e3 + unscramble(" naassed polde ssche")) : unscramble("")).toString());
            synchronized (JobRunner.lock) {
                this.state = JobState.RunningAsync;
                if (delayed) {
                    final long delayMillis = result.getDelayMillis();
                    final CallbackAdapter adapter = new CallbackAdapter(this, 13);
                    final TaskExecutor executor = new TaskExecutor(adapter);
                    final DelayedTask task = context.dispatcher.newTask(TaskPriority.Primary, executor);
                    task.schedule(delayMillis);
                    this.asyncTask = task;
                }
            }
        } else if (result.getState() == ResumeReason.GoDelay) {// 开启定时任务
            this.logger.log(unscramble("Wnteotnl  dai uf gilyia") + result.getDelayMillis() / 1e3 + unscramble(" naassed polde ssche"));
            synchronized (JobRunner.lock) {
                // The delay is scheduled as given; JobResult.delay has already clamped it to 0 or
                // more.
                this.state = JobState.RunningDelay;
                final long delayMillis = result.getDelayMillis();
                final ItemEventDispatcher dispatcher = new ItemEventDispatcher(this, 11);
                final TaskExecutor executor = new TaskExecutor(dispatcher);
                final DelayedTask task = context.dispatcher.newTask(TaskPriority.Primary, executor);
                task.schedule(delayMillis);
                this.delayTask = task;
            }
        } else if (result.getState() == ResumeReason.GoWaitForDependencies) { // 等待依赖项作业完成
            this.logger.log(unscramble("Wntees iudnat pimge t rncielaeiden"));
            synchronized (JobRunner.lock) {
                this.state = JobState.RunningWaitForDependencies;
            }
            // Called outside the runner lock so the group can re-evaluate which waiting jobs may
            // resume.
            context.group.notifyChanged();
        } else if (result.getState() == ResumeReason.ResumeAsync || result.getState() == ResumeReason.ResumeAsyncTimeOut || result.getState() == ResumeReason.ResumeDelay || result.getState() == ResumeReason.ResumeWaitForDependencies) { // 重新开始作业
            synchronized (JobRunner.lock) {
                final JobGroup group = context.group;
                boolean dependenciesMet; // 依赖项作业是否已满足
                // Lock order here is JobRunner.lock and then group.lock; code that takes both
                // should keep that order.
                synchronized (group.lock) {
                    // Decided from the group's job, completed and running ID sets, read together
                    // under the group lock.
                    dependenciesMet = JobGroup.areDependenciesMet(this.dependencies, group.jobIds(), group.completedIds(), group.runningIds());
                }
                if (dependenciesMet) {
                    // The label only selects the log text and has no effect on scheduling.
                    String Type = unscramble("uwonknn");
                    if (result.getState() == ResumeReason.ResumeWaitForDependencies) Type = unscramble("ddeeenatc nree smeip");
                    else if (result.getState() == ResumeReason.ResumeAsync) Type = unscramble("a mslnu deaselsewrc ayc");
                    else if (result.getState() == ResumeReason.ResumeAsyncTimeOut) Type = unscramble("a t ysdnit seahmuco");
                    else if (result.getState() == ResumeReason.ResumeDelay) Type = unscramble("d eeylesd asplaah");
                    this.logger.log(unscramble("Rioauntntmh seg  w").concat(Type));
                    // The task is created with the original resume reason so the next runStep
                    // knows why it was resumed; the old pendingTask was already cancelled above.
                    this.pendingTask = this.scheduleResume(context, result.getState());
                } else {
                    // Dependencies not met: the call recurses with GoWaitForDependencies, which is
                    // safe under the held lock because Java monitors are reentrant, and it sets
                    // the waiting state and notifies the group.
                    this.handleResult(context, new JobResult(ResumeReason.GoWaitForDependencies, null, -1L), result_cancelled);
                }
            }
        } else if (result.getState() == ResumeReason.TimedOut || result.getState() == ResumeReason.Complete) { // 作业执行完毕
            // TimedOut and Complete both end the job; onComplete runs before the state becomes
            // Complete and outside the runner lock.
            this.onComplete((JobParameters) context.params, result.getData(), result_cancelled);
            synchronized (JobRunner.lock) {
                this.state = JobState.Complete;
            }
            this.logger.log(unscramble("Cewaa md tfthioirp ot u ednlo") + app.device.AppUtils.elapsedSeconds(this.elapsedMillis) + unscramble(" nto scedas ") + this.getStartSeconds() + unscramble(" niStae  addersnscDnc  ssK ot") + app.device.AppUtils.elapsedSeconds(this.createdAt) + unscramble(" niceoneesad cr sdsetc"));
            final JobGroup group = context.group;
            synchronized (group.lock) {
                // Only an active group is updated; a OneShot job is removed so it is not
                // dispatched again, then the group refreshes and dispatches under its own lock.
                if (group.active) {
                    if (this.type == JobSpec.OneShot) {
                        group.jobs.remove(this);
                    }
                    group.refresh();
                    group.dispatch();
                }
            }
        }
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final List<String> getDependencies() {
        return this.dependencies;
    }

    @Override
    public final JobSpec getType() {
        return this.type;
    }

    @Override
    public final boolean isPending() {
        synchronized (JobRunner.lock) {
            return this.state == JobState.Pending;
        }
    }

    @Override
    public final boolean isWaitingForDependencies() {
        synchronized (JobRunner.lock) {
            return this.state == JobState.RunningWaitForDependencies;
        }
    }

    /**
     * Pending and Complete are the only non-running states; the four Running variants all count as
     * running.
     */
    public final boolean isRunning() {
        synchronized (JobRunner.lock) {
            return this.state == JobState.Running || this.state == JobState.RunningDelay || this.state == JobState.RunningAsync || this.state == JobState.RunningWaitForDependencies;
        }
    }

    @Override
    public final boolean isCompleted() {
        synchronized (JobRunner.lock) {
            return this.state == JobState.Complete;
        }
    }
}
