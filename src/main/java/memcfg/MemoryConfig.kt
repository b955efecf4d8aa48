package memcfg

/**
 * The memory monitor's settings, as the start reads them from the remote config: image size
 * limits (KB), heap ratio thresholds, and the level of each watch (0 switches it off).
 */
class MemoryConfig {
    var debug = false
    var levels: String? = null
    var max = 0
    var maxGif = 0
    var maxWebp = 0
    var maxWebpAnim = 0
    var ratioLow = 0f
    var ratioMid = 0f
    var ratioHigh = 0f
    var ratioMax = 0f
    var trimLevel = 0
    var cacheLevel = 0
    var bitmapLevel = 0
    var leakLevel = 0
    var activityLevel = 0
    var fragmentLevel = 0

    /** How often MemoryMonitor samples memory and how long one summarised window lasts (ms). */
    @JvmField
    var periodMs = 10_000L
    @JvmField
    var windowMs = 60_000L

    /** Collects the same settings before the config is built from them. */
    class Builder {
        var debug = false
        var levels: String? = null
        var max = 0
        var maxGif = 0
        var maxWebp = 0
        var maxWebpAnim = 0
        var ratioLow = 0f
        var ratioMid = 0f
        var ratioHigh = 0f
        var ratioMax = 0f
        var trimLevel = 0
        var cacheLevel = 0
        var bitmapLevel = 0
        var leakLevel = 0
        var activityLevel = 0
        var fragmentLevel = 0
    }
}
