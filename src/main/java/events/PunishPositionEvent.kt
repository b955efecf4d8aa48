package events

/** Posted on the bus when an anchor is punished at a given position: the position, the message and its description. */
class PunishPositionEvent(@JvmField val position: String, @JvmField val msg: String?, @JvmField val desc: String?)
