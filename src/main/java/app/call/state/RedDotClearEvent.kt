package app.call.state

/** Posted on the bus when the red dot under this key has been cleared. */
class RedDotClearEvent(@JvmField val key: String)
