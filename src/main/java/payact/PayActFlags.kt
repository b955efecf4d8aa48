package payact

/** Whether the recharge activity changed since the pay guide last showed it, and whether that change was used up. */
object PayActFlags {
    @JvmField
    var changed: Boolean = false

    @JvmField
    var consumed: Boolean = false
}
