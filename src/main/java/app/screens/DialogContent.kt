package app.screens

import androidx.compose.runtime.Composable
import app.dialog3.AuditBannerContent
import ftp.AppThemeProvider

/**
 * ComposeDialogFragment's content: the audit banner under the app theme, onAction being its dismiss
 * action (the composition that app.work.util.AppUtils.ProvideAppThemeForMain holds in compiled form).
 */
@Composable
fun DialogContent(onAction: () -> Unit) {
    AppThemeProvider {
        AuditBannerContent(onAction)
    }
}
