package app.callevents

/** A chat text sent in the current call; CallChatFragment appends it to the call's message list. */
class CallMessageEvent(val value: String?)
