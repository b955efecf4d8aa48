package msglist

/**
 * The chat screen's message list options, handed to the UI kit's MessageListPanelEx as they are
 * (the kit's stand-in keeps them; nothing of this app reads them).
 */
object MessageListConfig
