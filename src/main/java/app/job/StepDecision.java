/*
 * Immutable answer from BaseJob.evaluateDecision: a completed flag plus a delay in milliseconds,
 * where a negative delay means schedule nothing. pending() and complete() use -1, and delayed
 * clamps negatives to 0, so delayed(-5) schedules an immediate task.
 */
package app.job;

public final class StepDecision {

    public final boolean completed;
    public final long delayMillis;

    public StepDecision(final boolean completed, final long delayMillis) {
        this.completed = completed;
        this.delayMillis = delayMillis;
    }

    public static StepDecision pending() {
        return new StepDecision(false, -1L);
    }

    public static StepDecision delayed(final long delayMillis) {
        return new StepDecision(false, Math.max(0L, delayMillis));
    }

    public static StepDecision complete() {
        return new StepDecision(true, -1L);
    }
}
