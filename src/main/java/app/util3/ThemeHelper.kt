package app.util3

import android.content.res.Configuration
import com.normetra.app.live.DatingApplication

/**
 * The app's light or dark theme, as the web pages it opens are told it (SearchActivity's feedback
 * page URL, the login parameters): dark while the app's configuration is in night mode.
 */
object ThemeHelper {
    @JvmStatic
    fun isDarkMode(): Boolean =
        (DatingApplication.instance.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
