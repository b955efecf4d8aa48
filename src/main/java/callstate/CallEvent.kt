package callstate

/** An event of the private call's flow; type names it ("event_begin" when the call starts). */
class CallEvent(@JvmField val type: String)
