package app.chat.session2

/**
 * Bus event asking an open chat to toggle its gift panel; source names who asked.
 */
class ToggleGiftEvent(val source: String)
