package events

/** Posted once a gift is sent during a call, so the call screens read the calling state again. */
class CallingStateEvent
