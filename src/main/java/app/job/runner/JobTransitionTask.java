package app.job.runner;

import android.util.Pair;

import app.midelix.JobContext;

/**
 * A result posted by JobRunner.transitionTo, applied on the dispatcher's thread. It applies only
 * to a job that is in the state the result answers (an async result to RunningAsync, a dependency
 * resume to RunningWaitForDependencies); while a step is still running it is kept as the queued
 * resume, which ResumeRunnable replays once the step's result is handled. kind is the
 * runnable's case number (1 here).
 */
public final class JobTransitionTask implements Runnable {
    public final JobRunner runner;
    public final JobOutcome<?> result;
    public final JobState state;
    public final JobContext context;
    public final int kind;

    public JobTransitionTask(JobRunner runner, JobOutcome<?> result, JobState state, JobContext context, int kind) {
        this.runner = runner;
        this.result = result;
        this.state = state;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (JobRunner.lock) {
            if (runner.pendingTask != null) {
                runner.queuedResume = new Pair<JobOutcome<?>, JobState>(result, state);
                return;
            }
            if (runner.state != state) {
                return;
            }
        }
        runner.handleResult(context, result, false);
    }
}
