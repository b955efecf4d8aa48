/*
 * Data-less chat event shared through one static instance.
 */
package app.chat2;

public final class LoadedEvent implements ChatEvent {
    public static final LoadedEvent instance = new LoadedEvent();
}
