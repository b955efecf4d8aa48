package events

/** Posted on the bus after an interviewee's new avatar is stored (app.live.upload.AvatarUploader); it carries no data. */
class AvatarChangedEvent
