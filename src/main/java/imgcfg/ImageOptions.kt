package imgcfg

/**
 * How images from the image hosts are requested: the hosts whose URLs may be resized, the widths
 * (ascending) a request is rounded to, and whether WebP may be asked for.
 */
object ImageOptions {
    var strict: Boolean = true
    var allowWebp: Boolean = false
    var hosts: List<String> = emptyList()
    var sizes: List<Int> = emptyList()
}
