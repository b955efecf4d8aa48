package listen

/** How many live rooms are being listened to at once; entering another is refused from two on. */
object ListenCounter {
    var count: Int = 0
}
