/*
 * Lifecycle contract for JobRunner, adding type, name, state queries, start and resume after
 * dependencies.
 */
package app.job.runner;

import app.midelix.JobLifecycle;

public interface JobController<MideLixParametersType> extends JobLifecycle<MideLixParametersType> {

    JobSpec getType();

    String getName();

    boolean isPending();

    boolean isWaitingForDependencies();

    void start();

    void resumeFromDependencies();

}
