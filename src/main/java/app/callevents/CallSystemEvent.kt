package app.callevents

/** A system notice of the current call; CallChatFragment appends it to the call's message list. */
class CallSystemEvent(val value: String?)
