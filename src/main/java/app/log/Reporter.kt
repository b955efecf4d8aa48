package app.log

/**
 * An event that can be sent to the analytics channels; Logs.Defaults.flush sends one with its
 * default flags.
 */
interface Reporter {
    fun send(withGiftResource: Boolean = false, withPurchase: Boolean = false)

    /** Logs.Defaults.flush under the names that callers reach through Reporter. */
    object Logs {
        @JvmStatic
        fun flush(event: Reporter, convert: Boolean = false, flags: Int = 3) = Defaults.flush(event, convert, flags)

        @JvmStatic
        fun report(event: Reporter, convert: Boolean, flags: Int) = Defaults.flush(event, convert, flags)

        object Defaults {
            @JvmStatic
            fun flush(event: Reporter, convert: Boolean, flags: Int) = Reporter.Defaults.flush(event, convert, flags)
        }
    }

    companion object {
        /** Sends the event with the default flags, as EventBuilder.flush does. */
        @JvmStatic
        fun report(event: Reporter) = Defaults.flush(event, false, 3)

        /** Defaults.flush with the caller's flags (ClearChatHistoryAction). */
        @JvmStatic
        fun report(event: Reporter, convert: Boolean, flags: Int) = Defaults.flush(event, convert, flags)

        /** Defaults.flush under the name that the game lobby's dialogs call (PayResultDialog). */
        fun logEvent(event: Reporter, convert: Boolean, flags: Int) = Defaults.flush(event, convert, flags)

        /** report under the name that chained callers use (IncomingCallHandler). */
        fun Reporter.max() = report(this)
    }

    object Defaults {
        /** Bit 2 of flags forces convert off before the event is sent, as in app.log.Logs.Defaults. */
        @JvmStatic
        fun flush(event: Reporter, convert: Boolean, flags: Int) = event.send(false, convert && (flags and 2) == 0)

        @JvmStatic
        fun report(event: Reporter, convert: Boolean, flags: Int) = flush(event, convert, flags)
    }
}
