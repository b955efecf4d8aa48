/*
 * Draws a fixed-width dialog: a header image with a card overlapping its bottom edge, and in the
 * card a gradient panel, a title, a white text box and an image button that runs the dismiss
 * callback. DialogContainer places DialogContent, which in turn places ImageTextButton; only the
 * two strings and the onDismiss lambda are passed down. Glide loads all three images from mipmap
 * resources, which needs the file-level opt-in.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package app.live.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.normetra.app.live.R
import app.util2.AppUtils.clickableThrottled

/**
 * Dialog 外层容器：固定宽度，顶部背景图，下方叠放卡片内容
 */
@Composable
fun DialogContainer(
    onDismiss: () -> Unit,
    topText: String,
    bottomText: String
) {
    // The 300 dp width bounds the children below, since they fill the maximum size allowed.
    Box(
        modifier = Modifier
            .width(300.dp)
    ) {
        GlideImage(
            model = R.mipmap.mjc,
            contentDescription = null,
            modifier = Modifier
                .height(145.dp)
                .fillMaxSize()
        )
        // Top padding of 140 dp starts the card 5 dp above the bottom of the 145 dp header image,
        // so the two overlap.
        Column(
            modifier = Modifier
                .padding(top = 140.dp)
                .fillMaxSize()
        ) {
            DialogContent(onDismiss, topText, bottomText)
            Spacer(modifier = Modifier.height(145.dp))
        }
    }
}

/**
 * Dialog 卡片：半透明描边 + 渐变背景 + 图片 + 标题/说明文案 + 按钮
 */
@Composable
fun DialogContent(
    onDismiss: () -> Unit,
    topText: String,
    bottomText: String
) {
    // Modifier order matters: the border is drawn around the full box, then the 6 dp padding
    // insets the gradient so it sits inside that ring, and the inner radius of 18 dp equals the
    // outer 24 dp minus the 6 dp. In linearGradient an infinite coordinate resolves to the drawing
    // size, so the gradient runs from bottom-left (0, height) to the top-left origin, the first
    // color at the bottom and the second at the top.
    Box(
        modifier = Modifier
            .border(
                6.dp,
                Color.White.copy(alpha = 0.25f),
                RoundedCornerShape(24.dp)
            )
            .padding(6.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFF7D5FF),
                        Color(0xFFC366FF)
                    ),
                    start = Offset.Infinite.copy(x = 0f),
                    end = Offset.Zero,
                    tileMode = TileMode.Clamp
                ),
                shape = RoundedCornerShape(18.dp)
            )
    ) {
        // The 108 dp image is drawn first and the column starts 23 dp down, so the title lies over
        // the image.
        GlideImage(
            R.mipmap.mjb,
            contentDescription = null,
            modifier = Modifier
                .height(108.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier.padding(top = 23.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Explicit color, size and line height override the matching fields of titleMedium.
            Text(
                text = topText,
                color = Color.White,
                fontSize = 18.sp,
                lineHeight = 22.sp,
                modifier = Modifier.Companion.padding(horizontal = 8.dp, vertical = 0.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            // The first padding leaves a 14 dp side margin outside the white box; the second gives
            // 16 dp inside it.
            Box(
                modifier = Modifier
                    .padding(horizontal = 14.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(18.dp)
                    )
                    .padding(16.dp)
            ) {
                Text(
                    text = bottomText,
                    fontSize = 13.sp,
                    lineHeight = 15.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color(0xFF79008A)
                )
            }
            ImageTextButton(onClick = onDismiss)
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/**
 * 按钮：背景图上居中叠放文案，点击触发 onClick
 */
@Composable
fun ImageTextButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier.clickableThrottled {
            onClick()
        },
    ) {
        // The fixed 242 by 52 dp image sets the button's size, and the label is centered on top of
        // it.
        GlideImage(
            R.mipmap.mjd,
            contentDescription = null,
            modifier = Modifier
                .size(242.dp, 52.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(R.string.tlw),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 16.sp,
            lineHeight = 19.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
