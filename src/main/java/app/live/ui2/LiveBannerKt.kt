/*
 * Renders a fixed-width banner card whose side follows message.isOutgoing, whose background style
 * follows bannerState.priority, and whose body depends on which VisibilityState subtype
 * bannerState is. LabeledRow and LoadingIndicator are helpers used only by the ActiveState branch,
 * for the separator line and for each item row. User input leaves through callbacks: onClick for
 * the card, onItemClick for a single item, and onAction, which gets true on a button tap and false
 * once when the button first appears. Nothing here holds state, so every change has to arrive
 * through new arguments.
 */
package app.live.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.normetra.app.live.R
import image.NetworkImage
import app.live.gift3.ComposeHost
import palette.TextColors
import app.live.model4.InviteReply
import app.theme.AppTheme
import ftp.AppThemeProvider

@Composable
fun LoadingIndicator() {
    // Draws a static 84 by 1 dp line at 20% white. The stroke width equals the canvas height and
    // the line sits at its vertical middle, so the stroke fills the canvas exactly. The padding
    // adds 4 dp of space above and below it.
    Canvas(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .size(84.dp, 1.dp)
    ) {
        drawLine(
            color = Color.White.copy(alpha = 0.2f),
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = size.height
        )
    }
}

@Composable
fun LabeledRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    valueColor: Color
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label string goes to NetworkImage as its first argument, and value serves as both
        // the content description and the visible text.
        NetworkImage(
            label,
            contentDescription = value,
            modifier = Modifier.size(20.dp, 17.dp)
        )
        Spacer(modifier = Modifier.width(3.dp))
        // A single line with ellipsis, so long values are cut to fit whatever width the caller's
        // modifier gives the row.
        Text(
            text = value,
            color = valueColor,
            fontSize = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
internal fun StatusContent(
    modifier: Modifier = Modifier,
    message: ComposeHost.DragState,
    onItemClick: (InviteReply.AcceptedReply) -> Unit,
    onClick: () -> Unit,
    onAction: (Any) -> Unit,
    bannerState: VisibilityState
) {
    AppThemeProvider {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = if (message.isOutgoing) Alignment.End else Alignment.Start
        ) {
            val backgroundType = bannerState.priority
            val context = LocalContext.current
            // Type 0 uses a plain rounded color, any other type is drawn behind the content
            val cardBackground = if (backgroundType == 0) {
                Modifier
                    .wrapContentHeight()
                    .width(102.dp)
                    .background(colorResource(R.color.crv), RoundedCornerShape(6.dp))
            } else {
                Modifier
                    .wrapContentHeight()
                    .width(102.dp)
                    .drawBehind {
                        // drawBehind works in pixels, so 6.dp is converted by hand, for example
                        // density 3 gives an 18 px radius. colorResource is composable and cannot
                        // run inside this draw lambda, so the color is resolved through
                        // ContextCompat at draw time instead.
                        val radius = 6 * context.resources.displayMetrics.density
                        drawRoundRect(
                            color = Color(ContextCompat.getColor(context, R.color.crv)),
                            cornerRadius = CornerRadius(radius, radius)
                        )
                    }
            }
            // The whole card is tappable only while bannerState.isActive is true. When it is false
            // the tap is disabled, but the card is still shown.
            Column(
                modifier = cardBackground
                    .padding(5.dp)
                    .clickable(enabled = bannerState.isActive, onClick = onClick),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A shared accent color for the inactive hint and for the item names in the active
                // list.
                val highlight = Color(0xFFFFDCAA)
                Text(
                    text = stringResource(R.string.t4u),
                    color = TextColors.Primary,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Clip,
                    maxLines = 1
                )
                // NoneState and any unlisted state show only the title text.
                when (bannerState) {
                    is VisibilityState.NoneState -> {}
                    is VisibilityState.InactiveState -> {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            val hint = stringResource(R.string.twe)
                            Text(
                                text = hint,
                                color = highlight,
                                fontSize = 11.sp
                            )
                            // The icon reuses the hint string as its content description.
                            Image(
                                painter = painterResource(R.drawable.g30),
                                contentDescription = hint
                            )
                        }
                    }
                    is VisibilityState.ActiveState -> {
                        LoadingIndicator()
                        val items = bannerState.items
                        // Rows are 90 dp wide, which fits inside the 102 dp card less 5 dp of
                        // padding on each side, leaving 92 dp.
                        items.forEachIndexed { index, item ->
                            var itemModifier: Modifier = Modifier.width(90.dp)
                            // Item clicks are attached only when isActive is false, the reverse of
                            // the card-level click, so the card tap and the item taps are never
                            // wired at the same time.
                            if (!bannerState.isActive) {
                                itemModifier = itemModifier.clickable { onItemClick(item) }
                            }
                            LabeledRow(
                                modifier = itemModifier,
                                label = item.avatar,
                                value = item.name,
                                valueColor = highlight
                            )
                            // Spacers go only between rows, so three items get two 3 dp gaps and a
                            // single item gets none.
                            if (index != items.lastIndex) {
                                Spacer(modifier = Modifier.height(3.dp))
                            }
                        }
                    }
                    else -> {}
                }
            }
            // The action button appears only for ActiveState with hasLabel set. It is placed outside
            // the card, below it.
            if (bannerState is VisibilityState.ActiveState && bannerState.hasLabel) {
                Spacer(modifier = Modifier.height(8.dp))
                // The button background depends on message direction, so it matches the column
                // alignment chosen above.
                val backgroundRes = if (message.isOutgoing) R.mipmap.mgy else R.mipmap.mgx
                val buttonContext = LocalContext.current
                // Because clickable comes after padding, only the area inside the 15/8 dp padding
                // reacts to taps. The drawable, drawn before padding, covers the full box.
                Box(
                    modifier = Modifier
                        .drawBehind {
                            // The drawable is fetched again on every draw and stretched to the
                            // box's current size. If getDrawable returns null, no background is
                            // drawn and the text still shows.
                            ContextCompat.getDrawable(buttonContext, backgroundRes)?.let { drawable ->
                                drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                                drawable.draw(drawContext.canvas.nativeCanvas)
                            }
                        }
                        .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 8.dp)
                        .clickable { onAction(true) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.t4t),
                        color = Color(0xFF8D3203),
                        fontSize = 13.sp,
                        style = AppTheme.typography.body
                    )
                }
                // Keyed on Unit, so onAction(false) runs once when the button enters composition
                // and does not run again on recomposition. It fires again only if the button
                // leaves and later returns, for example when hasLabel turns false and then true.
                LaunchedEffect(Unit) {
                    onAction(false)
                }
            }
        }
    }
}
