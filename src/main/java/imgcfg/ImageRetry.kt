package imgcfg

/** How many times a failed image request is tried again. */
object ImageRetry {
    var count: Int = 0
}
