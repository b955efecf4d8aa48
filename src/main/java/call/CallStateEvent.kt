package call

/**
 * Posted on app.events5.EventBus when a guide dialog's live preview card is attached (shown true) or
 * emptied on dismiss (shown false); type is the card's kind (1, the guide dialog's video card).
 */
class CallStateEvent(@JvmField val shown: Boolean, @JvmField val type: Int)
