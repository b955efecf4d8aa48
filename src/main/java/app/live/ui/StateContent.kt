package app.live.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.share.ShareState
import app.share.ShareTarget
import com.normetra.app.live.R

/**
 * The launcher-icon picker's screen: a back button above a progress indicator while the entries
 * load ([ShareState.Loading]), the failure text when they could not be read ([ShareState.Fail]),
 * or the entries' list ([ShareState.ResultsState]), where a tap on a row picks that entry and the
 * confirm button, enabled once an entry is picked, applies it.
 */
@Composable
fun StateContent(
    state: ShareState?,
    selected: ShareTarget?,
    onSelect: (ShareTarget) -> Unit,
    onConfirm: () -> Unit,
    onBack: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TextButton(onClick = onBack) {
            Text(text = stringResource(android.R.string.cancel))
        }
        when (state) {
            is ShareState.ResultsState -> {
                LazyColumn(modifier = Modifier.weight(1f)) {
                    items(state.items) { target ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(target) }
                                .padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (target.iconRes != 0) {
                                Image(
                                    painter = painterResource(target.iconRes),
                                    contentDescription = target.label,
                                    modifier = Modifier.size(48.dp)
                                )
                            }
                            Text(
                                text = target.label,
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 12.dp)
                            )
                            RadioButton(selected = target == selected, onClick = { onSelect(target) })
                        }
                    }
                }
                Button(
                    onClick = onConfirm,
                    enabled = selected != null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
            ShareState.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.t26))
            }
        }
    }
}
