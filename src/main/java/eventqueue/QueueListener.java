package eventqueue;

/**
 * Receives notifications of queue changes.
 */
public interface QueueListener {
    /**
     * Receives the operation that caused the queue change.
     */
    void onEvent(QueueOp op);
}
