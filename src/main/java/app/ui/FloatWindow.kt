package app.ui

/**
 * The app's floating window (a room or call shrunk to a small window over other screens): whether it
 * is on screen now. NotificationHelper shows no message banner while it is; the window sets the flag
 * when it shows and clears it when it goes.
 */
object FloatWindow {
    @JvmStatic
    @Volatile
    var isShowing: Boolean = false
}
