package state

/** A state's value as taken at one moment, handed to its listeners (RunnableDispatcherTwo kind 2). */
class StateSnapshot(@JvmField val value: Any?)
