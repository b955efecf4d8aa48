package dlctx

/** Defaults of stored flags: flagDefault is the value of a debug flag that was never stored (off). */
object AppDefaults {
    const val flagDefault: Boolean = false
}
