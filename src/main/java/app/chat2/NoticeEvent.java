/*
 * Data-less chat event shared through one static instance.
 */
package app.chat2;

public final class NoticeEvent implements ChatEvent {
    public static final NoticeEvent instance = new NoticeEvent();
}
