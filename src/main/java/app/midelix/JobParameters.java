package app.midelix;

/**
 * What every job is handed: the time the jobs were started at, from which the jobs log their
 * timings.
 */
public class JobParameters {
    public final long startTime;

    public JobParameters(final long startTime) {
        this.startTime = startTime;
    }
}
