package app.live.ui5

/**
 * Constants of the game web page. DEFAULT_FLAGS: no file gives its value; 0 (no flag set) is
 * CHOSEN. DispatchTask reads it only into a local.
 */
object GameWebConstants {
    const val DEFAULT_FLAGS = 0
}
