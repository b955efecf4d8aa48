package app.bindrequest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.normetra.app.live.R
import relation2.RelationType

/**
 * The relation types to choose from (MatchTypeContent), one chip each under the type's name; the
 * chip of selectedType is filled, and a tap hands its type to onTypeSelected.
 */
@Composable
fun RelationTypeSelector(
    modifier: Modifier = Modifier,
    types: List<RelationType>,
    selectedType: RelationType,
    onTypeSelected: (RelationType) -> Unit
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        types.forEach { type ->
            typeChip(
                modifier = Modifier,
                text = stringResource(
                    when (type) {
                        RelationType.Couple -> R.string.trk
                        RelationType.Bestie -> R.string.trj
                        RelationType.Soulmate -> R.string.trq
                    }
                ),
                onClick = { onTypeSelected(type) },
                selected = type == selectedType
            )
        }
    }
}
