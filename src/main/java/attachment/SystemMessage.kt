package attachment

/** The custom message of a system message, kept as received (PayloadAttachment). */
class SystemMessage(type: Int) : PayloadAttachment(type)
