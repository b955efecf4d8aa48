package app.util3

// StringCodec: the string decoder, app.util3.AppUtils.unscramble.
object StringCodec {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)

    @JvmStatic
    fun scrambled(input: String): String = AppUtils.unscramble(input)
}
