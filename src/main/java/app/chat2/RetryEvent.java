/*
 * Data-less chat event shared through one static instance, created in the static initializer.
 */
package app.chat2;

public final class RetryEvent implements ChatEvent {
    public static final RetryEvent instance;

    static {
        instance = new RetryEvent();
    }
}
