package attachment

/** The custom message of a sticker, kept as received (PayloadAttachment). */
class StickerMessage(type: Int) : PayloadAttachment(type)
