package events

/** Posted on the bus when an anchor is punished: the message and its description. */
class PunishEvent(@JvmField val msg: String?, @JvmField val desc: String?)
