package app.live.match

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.analytics2.EventBuilder
import app.log.Reporter

/** The relation promo's screen (promoScreenContent shows it). */
internal object RelationScreens {
    /** The promo's title and description; confirm runs onConfirm, cancel or a tap outside onDismiss. */
    @Composable
    fun relationContent(data: PromoData, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(data.title) },
            text = { Text(data.description) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } }
        )
    }
}

/** Reports that the relation promo was shown. */
internal fun onPromoScreenShown() {
    Reporter.Logs.flush(EventBuilder("relation_promo_show"), false)
}
