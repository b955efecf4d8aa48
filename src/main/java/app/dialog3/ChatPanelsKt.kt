/*
 * Builds a bottom panel in Compose where the user picks a category badge, optionally a detail
 * badge under it, and manages a horizontal strip of pictures, then cancels or submits. The panel
 * keeps no state of its own besides scroll positions. Every tap becomes a UiEvent passed to
 * onEvent, except the add-picture tile, which calls onAddPicture. The caller must therefore update
 * ScreenState and recompose for a selection, a removal or the submit button's enabled state to
 * change. ChatPanel lays out the sections, renderBadge draws each selectable label, and
 * PictureSlot draws each picture tile.
 */
package app.dialog3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.PrimaryButton
import click.throttleClickable
import com.normetra.app.live.R
import decoder.StringDecoder
import image.RemoteImage
import theme.AppTheme

/**
 * Draws one selectable label from a ChatMessage. The message.selected flag switches border, fill
 * and text colour together, so selected and unselected badges differ only in colour, not in size.
 * Taps go straight to onClick with no throttling, unlike the picture tiles.
 */
@Composable
fun renderBadge(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    message: ChatMessage
) {
    // The same shape is used for clip, border and background, so the outline and the fill follow
    // identical corners.
    val badgeShape = RoundedCornerShape(10.dp)
    // Padding is applied last, inside the clickable, so the 14 dp inset counts as part of the tap
    // target.
    Box(
        modifier = modifier
            .clip(badgeShape)
            .border(
                1.dp,
                if (message.selected) Color(0x80FF515C) else Color(0xFFE1E1E1),
                badgeShape
            )
            .background(
                if (message.selected) Color(0x1AFF515C) else Color.Transparent,
                badgeShape
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = message.label,
            color = if (message.selected) Color(0xFFFF515C) else Color(0xFF000000),
            fontSize = 14.sp,
            style = AppTheme.typography.medium
        )
    }
}

/**
 * Draws one picture tile. The Add entry shows a centred icon and calls onAddPicture when the tile
 * is tapped. A Photo shows the cropped remote image with a delete icon in the top end corner that
 * emits RemovePicture for that photo. Any other PictureItem renders as an empty tile whose taps do
 * nothing.
 */
@Composable
fun PictureSlot(
    modifier: Modifier = Modifier,
    onAddPicture: () -> Unit,
    onEvent: (UiEvent) -> Unit,
    picture: PictureItem
) {
    // The tile-level click is throttled and checks for Add inside the lambda, so photo tiles still
    // receive the click but ignore it.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFEEF0F5))
            .throttleClickable(onClick = { if (picture == PictureItem.Add) onAddPicture() })
    ) {
        if (picture == PictureItem.Add) {
            Image(
                painter = painterResource(R.drawable.ic_add_picture),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        } else if (picture is PictureItem.Photo) {
            RemoteImage(
                model = picture.model,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Drawn after RemoteImage so it sits on top. Its throttled click covers only the icon,
            // so tapping elsewhere on a photo does not remove it.
            Image(
                painter = painterResource(R.mipmap.ic_delete),
                contentDescription = StringDecoder.decode("deeetl"),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
                    .throttleClickable(onClick = { onEvent(UiEvent.RemovePicture(picture)) })
            )
        }
    }
}

/**
 * The content is split into a scrollable body and a fixed button row, so the cancel and submit
 * buttons stay visible however many categories or pictures the state holds.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatPanel(
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    state: ScreenState,
    onAddPicture: () -> Unit,
    onEvent: (UiEvent) -> Unit
) {
    AppTheme {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .padding(horizontal = 20.dp, vertical = 24.dp)
        ) {
            // heightIn(max = 500.dp) caps the body, and once the content is taller, verticalScroll
            // takes over. For example, with many categories at two per row, the body stops at 500
            // dp and the rest scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(max = 500.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(R.string.panel_title),
                    color = Color.Black,
                    fontSize = 16.sp,
                    style = AppTheme.typography.semiBold
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.panel_hint),
                    color = Color(0xFF9098A4),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(20.dp))
                // maxItemsInEachRow = 2 wraps badges two per row, with 8 dp gaps both ways. For
                // example, five categories give rows of 2, 2 and 1.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 2
                ) {
                    // Each badge emits SelectCategory with its own category. Which badge is marked
                    // selected comes back through state, not from this click.
                    state.categories.forEach { category ->
                        renderBadge(
                            onClick = { onEvent(UiEvent.SelectCategory(category)) },
                            message = category
                        )
                    }
                }
                // Sub-items are only offered when a category is selected and has any
                val selected = state.categories.firstOrNull { it.selected }
                // firstOrNull picks only the first selected category, so if the state marks
                // several, only the first one's children appear. If none is selected, the whole
                // detail section is skipped.
                if (selected != null && selected.selected && selected.children.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.panel_detail_title),
                        color = Color(0xFF9098A4),
                        fontSize = 15.sp,
                        style = AppTheme.typography.medium
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        maxItemsInEachRow = 2
                    ) {
                        // Detail badges emit SelectDetail, and their selected flags drive the same
                        // colour switch as the categories.
                        selected.children.forEach { child ->
                            renderBadge(
                                onClick = { onEvent(UiEvent.SelectDetail(child)) },
                                message = child
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.panel_picture_title),
                    color = Color.Black,
                    fontSize = 15.sp,
                    style = AppTheme.typography.medium
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Pictures scroll sideways with their own scroll state, independent of the
                // vertical body scroll.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
                ) {
                    for (picture in state.pictures) {
                        // Each tile is a fixed 84 dp square. The arguments are positional in
                        // PictureSlot's order: modifier, onAddPicture, onEvent, picture.
                        // Reordering those parameters would silently mismatch the two lambdas or
                        // fail to compile.
                        PictureSlot(Modifier.size(84.dp), onAddPicture, onEvent, picture)
                    }
                }
            }
            // This spacer and the row below sit outside the scrolling column, so the buttons never
            // scroll away.
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally)
            ) {
                // Both buttons take weight 1f, so they split the row width equally after the 10 dp
                // gap. Cancel is reported as UiEvent.Cancel through onEvent.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(30.dp))
                        .background(Color(0xFFEEF0F5), RoundedCornerShape(30.dp))
                        .weight(1f)
                        .clickable(onClick = { onEvent(UiEvent.Cancel) }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.panel_cancel),
                        modifier = Modifier.padding(vertical = 18.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        style = AppTheme.typography.medium
                    )
                }
                // Submit stays disabled until state.canSubmit is true. The panel only reads that
                // flag and never computes it.
                PrimaryButton(
                    onClick = { onEvent(UiEvent.Submit) },
                    modifier = Modifier.weight(1f),
                    enabled = state.canSubmit
                ) {
                    Text(text = stringResource(R.string.panel_submit))
                }
            }
        }
    }
}
