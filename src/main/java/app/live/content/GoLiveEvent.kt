package app.live.content

/** Posted on the bus when a screen closes so that the user goes live. */
class GoLiveEvent
