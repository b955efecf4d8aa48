package app.chat.session2

/**
 * Bus event asking an open chat to hide its gift panel.
 */
class HideGiftEvent
