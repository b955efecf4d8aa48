package app.live

/**
 * The game panel's show/close event on the EventBus (GameWebDialog posts it, GameWebFragment
 * handles it): enabled shows the panel or closes the game; verbose shows it at its place, or on
 * close hands the game info on instead of exiting; strict also opens the free-gem dialog. The
 * posters pass (false, true) with strict left out; its default, false, is guessed.
 */
class DefaultBoolOptions(val enabled: Boolean, val verbose: Boolean, val strict: Boolean = false)
