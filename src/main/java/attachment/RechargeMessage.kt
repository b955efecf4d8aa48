package attachment

/** The custom message of a recharge, kept as received (PayloadAttachment). */
class RechargeMessage(type: Int) : PayloadAttachment(type)
