package app.home

/** Posted once a message tab page has first been shown. */
class MessageTabShownEvent
