/*
 * Builds a top-rounded panel where the user picks a relation type and starts a match for it.
 * MatchTypeContent collects relationState from RelationViewModel and uses the selected type to
 * choose the header gradient, the illustration and the action card's look. Selector taps go back
 * to the view model, so the highlight always follows view-model state. The action card calls
 * onMatchClick, which may return a MatchDialogInfo through a callback; storing it opens
 * MatchConfirmDialog, and confirming clears it and reports the current type through onSelect.
 * RelationTypeCard draws that type-specific action button with the given label.
 */
package app.live.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.normetra.app.live.R
import modifiers.clickableArea
import relation2.RelationType
import bind.RelationViewModel
import app.bindrequest.RelationBadgeProfile
import app.bindrequest.RelationTypeSelector

/**
 * onSelect fires only from the confirm dialog, never straight from a card tap, while onBack is
 * wired to the close icon.
 */
@Composable
fun MatchTypeContent(
    modifier: Modifier = Modifier,
    viewModel: RelationViewModel = viewModel(),
    onSelect: (RelationType) -> Unit,
    onBack: () -> Unit
) {
    // Every recomposition reads relationType, info and userId from this one collected snapshot, so
    // the tint, art, selector and card always agree on the type.
    val state by viewModel.relationState.collectAsState()
    // Density turns the fixed 120.dp into pixels for the gradient's endY, so the fade to white
    // ends 120dp down on any screen; at density 3 that is 360px.
    val density = LocalDensity.current
    // Captured here because onMatchClick takes a Context and the lambda runs outside composition.
    val context = LocalContext.current
    // Null means no dialog; the value is kept across recompositions by remember, but not across a
    // configuration change.
    var dialogInfo by remember { mutableStateOf<MatchDialogInfo?>(null) }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(
                brush = Brush.verticalGradient(
                    colors = when (state.relationType) {
                        // This when has no else branch, so a new RelationType entry will not
                        // compile until every when in this file gets a branch for it.
                        RelationType.Couple -> listOf(Color(0xFFFFB6F7), Color(0xFFFFFFFF))
                        RelationType.Bestie -> listOf(Color(0xFFB6DCFF), Color(0xFFFFFFFF))
                        RelationType.Soulmate -> listOf(Color(0xFFFFDF9E), Color(0xFFFFFFFF))
                    },
                    endY = with(density) { 120.dp.toPx() }
                )
            )
    ) {
        // 头部插图
        Image(
            painter = painterResource(
                id = when (state.relationType) {
                    // The illustration is drawn before the Column, so the title, selector and card
                    // paint over it where they overlap.
                    RelationType.Couple -> R.mipmap.ng3
                    RelationType.Bestie -> R.mipmap.ng2
                    RelationType.Soulmate -> R.mipmap.ng4
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(139.dp, 126.dp)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Overlaying the centered title and the end-aligned close icon in one Box keeps the
            // title centered whatever the icon's width. clickableArea comes before padding, so the
            // icon's touch area is the 24dp image plus 12dp on each side.
            Box(modifier = Modifier.fillMaxWidth()) {
                // 标题
                Text(
                    text = stringResource(R.string.nv4),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 20.dp),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )

                // 返回按钮
                Image(
                    painter = painterResource(R.mipmap.n9h),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clickableArea(false, onBack)
                        .padding(12.dp)
                        .size(24.dp)
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // All enum entries are offered in declaration order; the tapped type goes to the view
            // model rather than local state.
            RelationTypeSelector(
                modifier = Modifier.padding(horizontal = 16.dp),
                types = RelationType.entries,
                selectedType = state.relationType,
                onTypeSelected = { viewModel.selectRelationType(it) }
            )

            Spacer(modifier = Modifier.height(16.dp))

            RelationBadgeProfile(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                item = state.info
            )

            Spacer(modifier = Modifier.height(12.dp))

            // 副标题
            Text(
                text = stringResource(R.string.trw),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = Color(0xFF9097A4),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The click passes the current state snapshot, and onMatchClick reports back through
            // the lambda that sets dialogInfo. On confirm, the type is read from
            // relationState.value at that moment, not from this snapshot.
            RelationTypeCard(
                onClick = { viewModel.onMatchClick(context, state) { dialogInfo = it } },
                modifier = Modifier.size(247.dp, 52.dp),
                relationType = state.relationType,
                label = state.userId
            )

            Spacer(modifier = Modifier.height(30.dp))
        }
    }

    // Confirmation dialog, shown while a dialog info is set
    dialogInfo?.let { info ->
        MatchConfirmDialog(
            info = info,
            onDismiss = { dialogInfo = null },
            onConfirm = {
                dialogInfo = null
                onSelect(viewModel.relationState.value.relationType)
            }
        )
    }
}

/**
 * Stateless button: the caller supplies the size through modifier and all click handling through
 * onClick.
 */
@Composable
fun RelationTypeCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    relationType: RelationType,
    label: String
) {
    // Both children use matchParentSize, so the background image and the text column take exactly
    // the size the caller passed, 247 by 52 dp from MatchTypeContent.
    Box(modifier = modifier.clickableArea(false, onClick)) {
        Image(
            painter = painterResource(
                id = when (relationType) {
                    RelationType.Couple -> R.mipmap.mj3
                    RelationType.Bestie -> R.mipmap.mj2
                    RelationType.Soulmate -> R.mipmap.mj7
                }
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize()
        )
        // spacedBy with CenterVertically keeps a 2dp gap between the title and the label row and
        // centers the pair vertically as one group.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title string follows the same type mapping as the background image, so they
            // change together.
            Text(
                text = stringResource(
                    id = when (relationType) {
                        RelationType.Couple -> R.string.trk
                        RelationType.Bestie -> R.string.trj
                        RelationType.Soulmate -> R.string.trq
                    }
                ),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                Image(
                    painter = painterResource(R.mipmap.muc),
                    contentDescription = null
                )
                // The label is kept to one line and ellipsized, so a long user id cannot push the
                // row out of the 52dp card.
                Text(
                    text = label,
                    color = Color.White,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
