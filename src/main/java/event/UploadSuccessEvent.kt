package event

/** Posted on EventBus when an interviewee's upload has been stored and its content fetched. */
class UploadSuccessEvent
