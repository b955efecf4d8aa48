package util

// AppUtils: another name that the code uses for app.util3.AppUtils, joined to it: the string decoder
// (app.util3.AppUtils.unscramble) and the review checks that class holds.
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
