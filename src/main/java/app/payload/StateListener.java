/*
 * Receives the QueueOp that PayloadQueue relays after each queue change.
 */
package app.payload;

import eventqueue.QueueOp;

public interface StateListener {
    void onEvent(QueueOp op);
}
