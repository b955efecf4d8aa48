package app.call.state

/** Posted on the bus when a super lucky gift's win panel is to be removed: id, the panel's position. */
class SuperLuckyGiftRemoveEvent(@JvmField val id: Int)
