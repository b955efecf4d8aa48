package app.log

/**
 * An event that can be sent to the analytics channels; Logs.Defaults.flush sends one with its
 * default flags.
 */
interface Reporter {
    fun send(withGiftResource: Boolean, withPurchase: Boolean)
}
