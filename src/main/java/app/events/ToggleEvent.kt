package app.events

/**
 * Posted on the app's event bus when the debug dialog turns its stored flag off (ClickActions,
 * kind 1 posts it with false after clearing the flag in both stores).
 */
class ToggleEvent(@JvmField val enabled: Boolean)
