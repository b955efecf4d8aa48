/*
 * Marker type for chat screen events, with two data-less show and hide events that are each shared
 * through one static instance.
 */
package app.chat2;

public interface ChatEvent {
    public final class ShowEvent implements ChatEvent {
        public static final ShowEvent instance = new ShowEvent();
    }

    public final class HideEvent implements ChatEvent {
        public static final HideEvent instance = new HideEvent();
    }
}
