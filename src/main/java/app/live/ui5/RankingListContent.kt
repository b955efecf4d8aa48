/*
 * Composable panel: a Box up to 574dp tall, filled with a two-color vertical gradient and 16dp
 * rounded corners, stacks a full-width image, an IconButtonRow that receives onAction, and a
 * scrollable column holding InfoContent, ExtraInfoContent and BulletedContent separated by 6dp
 * spacers.
 */
package app.live.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.normetra.app.live.R
import app.live.ui5.BulletedContent
import app.live.ui5.ExtraInfoContent
import app.live.ui5.IconButtonRow
import app.live.ui5.InfoContent

@Composable
fun RankingListContent(onAction: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 574.dp)
            .background(
                Brush.verticalGradient(listOf(Color(0xFFFFDCBD), Color(0xFFFFF9F4))),
                RoundedCornerShape(16.dp)
            )
    ) {
        // Color.Unspecified as the tint draws the image in its own colors rather than tinting it.
        Icon(
            painter = painterResource(R.mipmap.mg9),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            tint = Color.Unspecified
        )
        // Box draws its children in order, so this row is drawn over the image.
        IconButtonRow(onAction)
        // The top padding comes before verticalScroll and stays outside the scrolling area,
        // leaving room for the row above; the bottom padding comes after it, so it scrolls with
        // the content and shows only at the end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 48.dp)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 16.dp)
        ) {
            InfoContent()
            Spacer(Modifier.height(6.dp))
            ExtraInfoContent()
            Spacer(Modifier.height(6.dp))
            BulletedContent()
        }
    }
}
