package app.events

/**
 * Posted on the event bus when the debug screenshot switch changes (ClickDispatcher): enabled is
 * the new value, true when the window's secure flag was cleared so that screenshots are allowed.
 */
class SecureModeEvent(@JvmField val enabled: Boolean)
