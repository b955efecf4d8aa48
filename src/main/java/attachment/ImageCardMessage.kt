package attachment

/** The custom message of an image card, kept as received (PayloadAttachment). */
class ImageCardMessage(type: Int) : PayloadAttachment(type)
