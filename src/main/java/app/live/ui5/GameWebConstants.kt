package app.live.ui5

/**
 * Constants of the game web page. DEFAULT_FLAGS is 0, no flag set; DispatchTask reads it only into
 * a local.
 */
object GameWebConstants {
    const val DEFAULT_FLAGS = 0
}
