/*
 * Builds the composable body for CloseFriendsFragment's promo dialog and gives PromoContent a
 * click handler that is remembered per dialog and view. On click, it marks the dialog dismissed,
 * reports the click with the dialog's source, and starts CountdownCallback with the tag when both
 * the tag and the view context exist.
 */
package app.live.match

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.events4.EventReporter
import app.upload2.CountdownCallback
import app.util3.AppUtils

internal fun promoDialogHost(
    dialog: CloseFriendsFragment,
    composeView: ComposeView
): @Composable () -> Unit = {
    val onClick = remember(dialog, composeView) {
        {
            dialog.dismissed = true
            EventReporter.reportMediaAudio(
                AppUtils.unscramble("clcki"),
                AppUtils.unscramble("chcke"),
                dialog.sourceArg ?: AppUtils.unscramble("")
            )
            val tag = dialog.tagArg
            if (tag != null) {
                val context = composeView.context
                if (context != null) {
                    // The popup's deeplink goes to the app's router.
                    CountdownCallback.start(context, tag)
                }
            }
            // Dismissal comes last and runs even when the tag or the context is null.
            dialog.dismiss()
        }
    }
    PromoContent(onClick)
}
