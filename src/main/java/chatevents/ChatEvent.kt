package chatevents

/** The chat events that go over app.events5.EventBus. */
sealed class ChatEvent {
    /** Asks to open the chat [chatId] on [page] (a ChatScreenType2 ordinal, -1 for none). */
    class OpenChat(val page: Int, val chatId: String) : ChatEvent()
}
