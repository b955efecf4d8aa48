package event

/** Posted when the match wall becomes visible while a permission prompt is due. */
class PageVisibleEvent
