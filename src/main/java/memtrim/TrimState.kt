package memtrim

/**
 * Whether the app frees memory when the system asks: active once a positive trim level is set,
 * level is the lowest system trim level acted on, forced marks a trim the app asked for itself.
 */
object TrimState {
    const val TAG = "TrimState"
    var level = 0
    var active = false
    var forced = false
    var trimmer: Trimmer? = null
}
