package app.util3

// StringCodec: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object StringCodec {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun scrambled(input: String): String = AppUtils.unscramble(input)
}
