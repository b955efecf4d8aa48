package attachment

/** The custom message of a voice message, kept as received (PayloadAttachment). */
class VoiceMessage(type: Int) : PayloadAttachment(type)
