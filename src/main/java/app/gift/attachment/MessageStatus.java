package app.gift.attachment;

/**
 * The state of a type 15 status message: still running, or finished. A finished one makes the
 * chat refresh the balance and drop the messages still running (IncomingMessageObserver).
 */
public enum MessageStatus {
    Active,
    Done
}
