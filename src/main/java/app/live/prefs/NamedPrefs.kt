package app.live.prefs

/** One setting of a store, kept under its key. */
class NamedPrefs(val prefs: EventBus, val key: String)
