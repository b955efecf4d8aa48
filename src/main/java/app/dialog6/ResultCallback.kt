package app.dialog6

/**
 * The choice made in MediaUtils.showDialog: onResult gets the option picked, onCancel runs when the
 * dialog is dismissed without one.
 */
interface ResultCallback {
    fun onResult(mode: String)

    fun onCancel()
}
