package events

/** Posted when a gift is paid for in a call; the call chat then reads the current role again. */
class PayGiftEvent
