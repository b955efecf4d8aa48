package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import app.registry.TextDefaults
import app.registry.TextStyles
import ftp.DeviceLocaleHelper

/** The app's theme values, as ftp.AppThemeProvider provides them to its content. */
object AppTheme {

    /** The text styles provided to the current composition. */
    val typography: TextStyles
        @Composable
        @ReadOnlyComposable
        get() = TextDefaults.localStyles.current

    /** The same text styles, read through a composer that the caller passes in. */
    @JvmStatic
    fun typography(composer: Composer): TextStyles = DeviceLocaleHelper.currentTheme(composer)
}
