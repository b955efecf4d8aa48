package app.chat.session2

/**
 * The chat screen's message list look, handed to the UI kit's MessageListPanelEx as it is (the
 * kit's stand-in keeps it; nothing of this app reads it).
 */
class MessageListStyle
