package strings

import app.util3.AppUtils

// FinderSearch: another name that the code uses for the string decoder, joined to app.util3.AppUtils.unscramble.
object FinderSearch {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
