/*
 * Task contract polled by EventDispatcher.drainReady, which checks isReady first and then calls
 * execute.
 */
package app.callbacks;

public interface PendingTask {
    boolean isReady();

    void execute();
}
