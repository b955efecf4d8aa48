/*
 * Outcome of one job step: the next reason, optional data and a delay.
 */
package app.job.runner;

public interface JobOutcome<MideLixPostDataType> {

    ResumeReason getState();

    MideLixPostDataType getData();

    long getDelayMillis();

}
