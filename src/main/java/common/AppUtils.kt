package common

// AppUtils: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object AppUtils {
    @JvmStatic
    fun unscramble(input: String): String = app.util3.AppUtils.unscramble(input)
}
