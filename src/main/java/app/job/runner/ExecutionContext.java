/*
 * Holder wrapped in a TaskExecutor by JobRunner.scheduleResume, bundling the runner, its context
 * and the resume reason the next step runs with.
 */
package app.job.runner;

import app.midelix.JobContext;

public final class ExecutionContext {

    public final JobRunner decision;
    public final JobContext context;
    public final ResumeReason state;

    public ExecutionContext(final JobRunner decision, final JobContext context, final ResumeReason state) {
        this.decision = decision;
        this.context = context;
        this.state = state;
    }

}
