package strings

import app.util3.AppUtils

// FinderSearch: the string decoder, app.util3.AppUtils.unscramble.
object FinderSearch {
    @JvmStatic
    fun decode(input: String): String = AppUtils.unscramble(input)
}
