package app.chat.session2

/**
 * The message list's option callback of [kind] (ChatFragment passes 0), handed to the UI kit's
 * MessageListPanelEx as it is (the kit's stand-in keeps it).
 */
class ListOptionCallback(val kind: Int)
