package events

/** Posted on the bus when the server announces a new app version: the version info to show in the update dialog. */
class NewVersionEvent(@JvmField val versionInfo: String?)
