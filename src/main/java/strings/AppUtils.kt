package strings

// AppUtils: the string decoder, app.util3.AppUtils.unscramble.
object AppUtils {
    @JvmStatic
    fun unscramble(input: String): String = app.util3.AppUtils.unscramble(input)
}
