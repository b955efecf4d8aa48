package app.call.state

/** Posted on the bus while a call waits to be answered: the channel of the call it concerns. */
class CallWaitEvent(@JvmField val channelId: String?)
