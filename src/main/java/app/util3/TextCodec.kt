package app.util3

// TextCodec: the string decoder, app.util3.AppUtils.unscramble.
object TextCodec {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
