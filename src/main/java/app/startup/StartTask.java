package app.startup;

import app.job.runner.JobResult;
import app.job.runner.JobRunner;
import app.job.runner.JobState;
import app.job.runner.ResumeReason;
import app.midelix.JobContext;
import app.midelix.JobParameters;

/**
 * A job's start, posted to its dispatcher by JobRunner.start: a pending job becomes Running, is
 * prepared with its parameters and then goes the way of a resumed job (its first step runs once
 * the jobs it depends on are done; until then it waits for them). A job that is not pending any
 * more (started twice) is left as it is. kind is the runnable's case number (2 here).
 */
public final class StartTask implements Runnable {
    public final int kind;
    public final JobRunner runner;
    public final JobContext context;

    public StartTask(int kind, JobRunner runner, JobContext context) {
        this.kind = kind;
        this.runner = runner;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (JobRunner.lock) {
            if (runner.state != JobState.Pending) {
                return;
            }
            runner.state = JobState.Running;
            // getElapsedSeconds counts from here.
            runner.elapsedMillis = System.currentTimeMillis();
        }
        runner.onPrepare((JobParameters) context.params);
        runner.handleResult(context, new JobResult(ResumeReason.ResumeWaitForDependencies, null, -1L), false);
    }
}
