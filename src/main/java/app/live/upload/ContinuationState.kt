package app.live.upload

/** A tab badge's state as the home tabs read it: value is the count the badge shows. */
class ContinuationState(@JvmField val value: Int)
