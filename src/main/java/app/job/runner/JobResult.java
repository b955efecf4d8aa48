/*
 * Immutable JobOutcome implementation whose factories fix the reason and the delay. Completion
 * results carry a delay of -1. goAsync and delay clamp negative delays to 0. The data is stored as
 * Object and cast unchecked in getData, so a type mismatch surfaces only where the caller uses the
 * value.
 */
package app.job.runner;

public final class JobResult<MideLixPostDataType> implements JobOutcome<MideLixPostDataType> {

    private final ResumeReason state;
    private final Object data;
    private final long delayMillis;

    public JobResult(final ResumeReason state, final Object data, final long delayMillis) {
        this.state = state;
        this.data = data;
        this.delayMillis = delayMillis;
    }

    public static JobResult completeWith(final Object data) {
        return new JobResult(ResumeReason.Complete, data, -1L);
    }

    public static JobResult complete() {
        return new JobResult(ResumeReason.Complete, null, -1L);
    }

    public static JobResult goAsync(final long delayMillis) {
        // Because of the clamp, goAsync always yields a delay of 0 or more, so handleResult always
        // schedules a timeout for it; an async wait with no timeout needs the constructor with a
        // negative delay.
        return new JobResult<Object>(ResumeReason.GoAsync, null, Math.max(0L, delayMillis));
    }

    public static JobResult delay(final long delayMillis) {
        // The clamp keeps the delay non-negative, which matters because handleResult schedules
        // GoDelay results without checking the sign.
        return new JobResult<Object>(ResumeReason.GoDelay, null, Math.max(0L, delayMillis));
    }

    @Override
    public ResumeReason getState() {
        return this.state;
    }

    @Override
    public MideLixPostDataType getData() {
        return (MideLixPostDataType) this.data;
    }

    @Override
    public long getDelayMillis() {
        return this.delayMillis;
    }
}
