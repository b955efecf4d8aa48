package app.queue;

/**
 * The state of a queued request; TaskDispatchJob reads INIT, the first state, once its response is in.
 */
public enum ContactRequest {
    INIT
}
