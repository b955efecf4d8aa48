package billing;

import eventqueue.EventQueue;
import eventqueue.QueueListener;
import eventqueue.QueueOp;

import java.util.List;

/**
 * An EventQueue change handed to its listeners on the queue's dispatcher (EventQueue.recordAction
 * posts it with kind 1, the only kind posted): each listener, in order, gets the operation.
 */
public final class UpdateTask implements Runnable {
    public final EventQueue queue;
    public final int kind;
    public final List<QueueListener> listeners;
    public final QueueOp op;

    public UpdateTask(EventQueue queue, int kind, List<QueueListener> listeners, QueueOp op) {
        this.queue = queue;
        this.kind = kind;
        this.listeners = listeners;
        this.op = op;
    }

    @Override
    public void run() {
        for (QueueListener listener : listeners) {
            listener.onEvent(op);
        }
    }
}
