package event

/** Posted by the web page's quality review call. */
class QualityReviewEvent
