package app.live.match

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.normetra.app.live.R
import relation2.RelationType

/**
 * What MatchTypeContent asks the user to confirm before the invite goes out: the chosen type, the
 * target's nickname and the coin price of the type's gift (RelationViewModel.onMatchClick builds it).
 */
data class MatchDialogInfo(
    val relationType: RelationType,
    val targetNickname: String,
    val price: String
)

/** The confirm step of MatchTypeContent: confirm runs onConfirm, cancel or a tap outside onDismiss. */
@Composable
fun MatchConfirmDialog(
    info: MatchDialogInfo,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val typeName = stringResource(
        when (info.relationType) {
            RelationType.Couple -> R.string.trk
            RelationType.Bestie -> R.string.trj
            RelationType.Soulmate -> R.string.trq
        }
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.match_confirm, info.targetNickname, typeName, info.price)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } }
    )
}
