package constants

/** A value shared between the call screens: the last one a screen stored, null until one is. */
object SharedConstants {
    @Volatile
    @JvmField
    var value: Any? = null
}
