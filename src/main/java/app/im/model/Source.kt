package app.im.model

/** Where a message came from; value is the source tag that the intent handlers pass on. */
class Source(@JvmField val value: String?)
