package util

// AppUtils: app.util3.AppUtils' string decoder (app.util3.AppUtils.unscramble) and review checks.
object AppUtils {
    @JvmStatic
    fun unscramble(input: String): String = app.util3.AppUtils.unscramble(input)

    @JvmStatic
    fun decode(input: String): String = app.util3.AppUtils.unscramble(input)

    @JvmStatic
    fun checkReviewVersion(): Boolean = app.util3.AppUtils.checkReviewVersion()

    @JvmStatic
    fun checkReviewEnabled(): Boolean = app.util3.AppUtils.checkReviewEnabled()

    @JvmStatic
    fun isFirstReview(): Boolean = app.util3.AppUtils.isFirstReview()

    @JvmStatic
    fun shouldHideSocialElements(): Boolean = app.util3.AppUtils.shouldHideSocialElements()
}

// app.util.AppUtils' flag, time and count helpers in the forms that the analytics events call them.
fun Boolean?.boolToFlag(): String = app.util.AppUtils.boolToFlag(this)

fun clampedDiff(start: Long, end: Long): Long = app.util.AppUtils.clampedDiff(start, end)

fun Long?.longToStringOrZero(): String = app.util.AppUtils.longToStringOrZero(this)
