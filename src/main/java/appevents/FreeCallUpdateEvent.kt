package appevents

/** Posted when the user's free calls change; the chat screen then refreshes its free state. */
class FreeCallUpdateEvent
