/*
 * A single no-argument callback that FinishAction implements to run when work completes.
 */
package app.pay7;

public interface CompletionCallback {
    void complete();
}
