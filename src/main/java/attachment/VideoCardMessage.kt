package attachment

/** The custom message of a video card, kept as received (PayloadAttachment). */
class VideoCardMessage(type: Int) : PayloadAttachment(type)
