/*
 * Builds the Compose pieces of a summon dialog: a header row with an icon and text, a full-screen
 * tap host, an SVGA animation host that wraps a classic Android view, and the dialog card itself.
 * SummonDialogContent stacks artwork, a close image and a centered column inside one Box. It reads
 * only the icon URL from the optional params and reports taps through its onClose and onSummon
 * callbacks without keeping any state. SvgAnimation does all of its parsing and playback inside
 * its view factory and pairs that factory with the shared no-op update.
 */
package com.normetra.app.live.internal.dialog

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.normetra.app.live.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import image.NetworkImage
import strings.StringDecoder

/**
 * Row with a 28dp icon followed by a headline and an optional
 * second line that is only shown when [body] is not empty.
 */
@Composable
fun SvgHeader(
    iconRes: Int,
    headline: String,
    body: String = StringDecoder.decode("")
) {
    // The padding is applied only at the start (29dp) and top (14dp). Vertical centering keeps the
    // 28dp icon level with the middle of the text column, whether it holds one line or two.
    Row(
        modifier = Modifier.padding(start = 29.dp, top = 14.dp, end = 0.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = StringDecoder.decode(""),
            modifier = Modifier.size(28.dp)
        )

        // With the row's 29dp start padding, the 28dp icon and this 8dp gap, the text column
        // begins 65dp from the row's outer edge.
        Spacer(Modifier.width(8.dp))
        Column {
            Text(
                text = headline,
                color = Color(0xFF24174F),
                fontSize = 15f.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // When body is empty, the second Text and its 4dp vertical padding are not composed at
            // all, so the row's height follows the headline alone.
            if (body.isNotEmpty()) {
                Text(
                    text = body,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                    color = Color(0xFF8570A6),
                    fontSize = 14f.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Themed host taking a dismiss and a confirm callback.
 */
@Composable
fun DialogSurface(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    MaterialTheme {
        // The Box fills all available space, so a tap anywhere the inner Box does not cover calls
        // onDismissRequest.
        Box(
            modifier = modifier
                .fillMaxSize()
                .clickable(onClick = onDismissRequest),
            contentAlignment = Alignment.Center
        ) {
            // The inner Box has its own clickable modifier, so a tap that lands on it is consumed
            // there and calls onConfirm instead of the outer dismiss handler.
            Box(modifier = Modifier.clickable(onClick = onConfirm))
        }
    }
}

/**
 * Hosts an [SVGAImageView] that plays the SVGA animation stored in the
 * assets under [assetName]. The view is recreated only when the asset
 * name changes.
 */
@Composable
fun SvgAnimation(modifier: Modifier, assetName: String) {
    // Keyed on assetName, remember hands back the same factory lambda on every recomposition while
    // the name is unchanged, and builds a new lambda when the name changes.
    val factory = remember(assetName) {
        { context: Context ->
            val view = SVGAImageView(context)
            val parser = SVGAParser(context)
            // The parsed result comes back only through this callback, so the video is set and
            // started inside the callback and not after the call returns.
            parser.decodeFromAssets(assetName, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The video item must be set before startAnimation so the view has something
                    // to play.
                    view.setVideoItem(videoItem)
                    view.startAnimation()
                }

                // On failure nothing is set, so the view stays blank and no signal reaches the
                // composable's caller.
                override fun onError() {
                }
            })
            view
        }
    }
    // Because update does nothing, recomposition leaves the view alone, and everything the view
    // needs is set up in the factory.
    AndroidView(factory = factory, modifier = modifier, update = SvgViewNoOpUpdate)
}

/**
 * Summon dialog card: header artwork, close button, gradient title with
 * the image from [params], description text and the action button that
 * reports through [onSummon].
 */
@Composable
fun SummonDialogContent(
    params: SummonDialog.Params?,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onSummon: (String) -> Unit
) {
    MaterialTheme {
        Box(modifier = modifier.fillMaxWidth().fillMaxHeight()) {
            // The 36dp padding comes before the background, so a 36dp margin outside the card
            // stays uncoloured. On a 360dp-wide screen, for example, the card is 288dp wide.
            // wrapContentHeight lets the card's height follow its children.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(36.dp)
                    .wrapContentHeight()
                    .background(Color(0xFFF4F3FF), RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .align(Alignment.Center)
            ) {
                // Box draws its children in order, so this 186dp cropped artwork sits underneath
                // the close image and the column declared after it.
                Image(
                    painter = painterResource(R.mipmap.mjp),
                    contentDescription = StringDecoder.decode(""),
                    modifier = Modifier.fillMaxWidth().height(186.dp),
                    contentScale = ContentScale.Crop
                )
                // Close button
                Image(
                    painter = painterResource(R.mipmap.n23),
                    contentDescription = StringDecoder.decode(""),
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .clickable(onClick = onClose)
                )
                // The column's fixed heights alone add up to 262dp (16 + 140 + 4 + 10 + 20 + 45 +
                // 27), before the row and text are counted. It is therefore taller than the 186dp
                // artwork, so the column sets the card's height and the artwork sits behind its
                // top part.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(16.dp))
                    Image(
                        painter = painterResource(R.mipmap.mpw),
                        contentDescription = StringDecoder.decode(""),
                        modifier = Modifier.width(160.dp).height(140.dp),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The gradient is set as a brush on a copy of titleMedium, so it runs from
                        // the first colour to the second across the text's own bounds, while
                        // fontSize and fontWeight override the style's values.
                        Text(
                            text = StringDecoder.decode("Hftmy duoi  tmesgno o!eu"),
                            fontSize = 16f.sp,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium.copy(
                                brush = Brush.linearGradient(
                                    0f to Color(0xFFFE69C7),
                                    1f to Color(0xFFC0005E)
                                )
                            )
                        )
                        // If params is null or its iconUrl is null, the decoded literal is used
                        // instead, so url always receives a non-null string.
                        NetworkImage(
                            url = params?.iconUrl ?: StringDecoder.decode(""),
                            contentDescription = StringDecoder.decode(""),
                            modifier = Modifier.width(30.dp).height(25.dp)
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    // The text is centered, so each line of the text, which is split by a newline,
                    // is centered on its own.
                    Text(
                        text = StringDecoder.decode("Mg  idot .eato\ntfaln  toiyhslae  ertetsghw icg"),
                        color = Color.Black,
                        fontSize = 14f.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.height(20.dp))
                    // Action button: image background with a centered label
                    Box(modifier = Modifier.clickable(onClick = { onSummon("") })) {
                        // The 242×45dp image is drawn first and the label is drawn over its
                        // center. The clickable on the enclosing Box covers both, so a tap
                        // anywhere on the image calls onSummon, which always receives an empty
                        // string.
                        Image(
                            painter = painterResource(R.mipmap.mq8),
                            contentDescription = StringDecoder.decode(""),
                            modifier = Modifier.width(242.dp).height(45.dp)
                        )
                        Text(
                            text = StringDecoder.decode("C skgocitMl "),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 14f.sp
                        )
                    }
                    // This final 27dp spacer leaves room below the action button inside the card's
                    // rounded background.
                    Spacer(Modifier.height(27.dp))
                }
            }
        }
    }
}
