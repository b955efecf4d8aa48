package roomevents

/** Posted when a private call starts or ends; calling is true while the call goes on. */
class PrivateCallEvent(@JvmField val calling: Boolean)
