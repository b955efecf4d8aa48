package event

/** A named flag posted on the event bus: whether it is now active, with the value that came with it. */
class FlagEvent(
    @JvmField val name: String,
    @JvmField val active: Boolean,
    @JvmField val value: Int
)
