/*
 * Wraps one unit of work, either a TaskStep or an ExecutionContext chosen by the constructor, and
 * runs it in run. The context path resumes a JobRunner only while it reports running and stores
 * the JobOutcome in result; the step path leaves result untouched.
 */
package app.task4;

import com.kochava.core.task.action.internal.TaskFailedException;

import app.midelix.JobContext;
import app.midelix.JobParameters;

import app.job.runner.ExecutionContext;
import app.job.runner.JobOutcome;
import app.job.runner.JobRunner;
import app.job.runner.ResumeReason;

public final class TaskExecutor<Argument, Result> {
    public JobOutcome result = null;
    public final TaskStep step;
    public final ExecutionContext context;

    public TaskExecutor(TaskStep step) {
        this.step = step;
        // With context null, run takes the step branch for instances built this way.
        context = null;
    }

    // Runs either the plain step or, if none was given, the job runner of the context.
    public final void run() throws TaskFailedException {
        TaskStep step = this.step;
        JobOutcome outcome = null;
        if (step != null) {
            step.run();
        } else {
            ExecutionContext context = this.context;
            if (context != null) {
                JobRunner runner = context.decision;
                JobContext jobContext = context.context;
                ResumeReason reason = context.state;
                // If the runner is not running, nothing runs and result keeps its earlier value.
                if (runner.isRunning()) {
                    synchronized (JobRunner.lock) {
                        // The queued resume is cleared under the shared runner lock before the
                        // runner starts.
                        runner.queuedResume = null;
                    }
                    outcome = runner.runStep((JobParameters) jobContext.params, reason);
                }
            }
        }
        if (outcome != null) {
            // result is written under this object's monitor and only for a non-null outcome, so an
            // earlier result is never replaced by null.
            synchronized (this) {
                this.result = outcome;
            }
        }
    }

    public TaskExecutor(ExecutionContext context) {
        step = null;
        this.context = context;
    }
}
