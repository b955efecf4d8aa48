package app.job.runner;

/**
 * A job's kind. A OneShot job leaves its group once complete and is never re-evaluated.
 */
public enum JobSpec {
    OneShot
}
