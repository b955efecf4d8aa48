package app.job.runner;

/**
 * Where a JobRunner stands: Pending until started, one of the Running states while it works or
 * waits, Complete once its result is handled.
 */
public enum JobState {
    Pending,
    Running,
    RunningDelay,
    RunningAsync,
    RunningWaitForDependencies,
    Complete
}
