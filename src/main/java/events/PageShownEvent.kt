package events

/** Posted when the random match list is shown. */
class PageShownEvent
