package noise

/**
 * The obfuscator's filler sink for flags: DebugPageModel hands it a
 * junk value that nothing reads, and it takes it and returns.
 */
object FlagNoise {
    @JvmStatic
    fun toggle(flag: Boolean) {
    }
}
