/*
 * Renders a relation badge card: a background picked by relation kind, two avatar-and-name
 * columns, an optional SVGA animation laid over them, and an optional white info card below.
 * RelationBadgeProfile reads all its values from one ItemInfo and passes pieces to BadgeIconText,
 * SvgaAnimation and RelationInfoCard. Only SvgaAnimation keeps state: the URL it last applied and
 * a cache of decoded animations. Both live for as long as that composable stays in composition,
 * and the cache is emptied when it leaves.
 */
package app.bindrequest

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import relation2.RelationType
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.helper.AppResourceUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import image.NetworkImage
import java.net.URL

@Composable
fun RelationBadgeProfile(
    modifier: Modifier = Modifier,
    item: ItemInfo
) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(16.dp))
    ) {
        // The when has no else branch, so every RelationType value needs its own background here,
        // and the same holds for the when in RelationInfoCard.
        val imageUrl = when (item.kind) {
            RelationType.Couple -> R.mipmap.mhq
            RelationType.Bestie -> R.mipmap.mhk
            RelationType.Soulmate -> R.mipmap.mhp
        }
        // matchParentSize makes the image take the Box's measured size instead of setting it, so
        // the card's height comes from the Column content.
        Image(
            painterResource(imageUrl),
            null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(28.dp))
            Box {
                // The row is two 92dp label columns plus the 58dp gap, which makes 242dp in all.
                Row(
                    modifier = Modifier.wrapContentWidth(),
                    horizontalArrangement = Arrangement.spacedBy(58.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgeIconText(item.title, item.iconUrl)
                    BadgeIconText(item.subtitle, item.thumbUrl)
                }

                // footerText is used as a lookup key, not as text to show. When getResourceByKey
                // yields null, gifUrl becomes empty and SvgaAnimation loads nothing. The
                // 101dp-wide animation is centred in the 242dp row, so it spans about 70 to 172dp.
                // That overlaps the inner edges of both 74dp avatars, which span 9 to 83dp and 159
                // to 233dp. Vertically it covers 12 to 63dp, inside the avatar height.
                item.footerText?.let {
                    val gifPair = AppResourceUtils.getResourceByKey(it)
                    val gifUrl = gifPair?.second.orEmpty()
                    SvgaAnimation(
                        url = gifUrl,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 12.dp)
                            .size(101.dp, 51.dp)
                    )
                }
            }
            Spacer(Modifier.height(20.dp))

            // The info card is drawn only when both linkUrl and buttonText are present; if either
            // is null, only the spacers remain.
            if (item.linkUrl != null && item.buttonText != null) {
                RelationInfoCard(
                    modifier = Modifier.padding(
                        horizontal = 12.dp
                    ),
                    title = item.linkUrl,
                    subtitle = item.buttonText,
                    kind = item.kind,
                    footer = item.thumbUrl
                )
            }

            Spacer(Modifier.height(14.dp))
        }
    }
}

/**
 * The first argument is the image source for NetworkImage, with R.mipmap.mcv passed as its second
 * argument. The second argument is the label, cut to one line with an ellipsis inside 92dp.
 */
@Composable
fun BadgeIconText(title: String?, subtitle: String) {
    Column(
        modifier = Modifier.wrapContentWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NetworkImage(
            title,
            R.mipmap.mcv,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(64.dp))
                .size(74.dp),
            contentScale = ContentScale.Crop
        )

        Spacer(Modifier.height(10.dp))

        Text(
            text = subtitle,
            modifier = Modifier.width(92.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun RelationInfoCard(
    modifier: Modifier,
    title: String,
    subtitle: String,
    kind: RelationType,
    footer: String
) {
    Row(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(start = 6.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title string is the image source here. The subtitle is the bold heading and is also
        // the first format argument below.
        NetworkImage(
            title,
            contentDescription = null,
            modifier = Modifier.size(80.dp, 67.dp)
        )
        Spacer(Modifier.width(6.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically)
        ) {
            Text(
                text = subtitle,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Each kind's format string gets subtitle then footer as its two arguments. The result
            // may wrap to two grey lines before it is cut off.
            val text = when (kind) {
                RelationType.Couple -> stringResource(
                    R.string.trr,
                    subtitle,
                    footer
                )

                RelationType.Bestie -> stringResource(
                    R.string.trl,
                    subtitle,
                    footer
                )

                RelationType.Soulmate -> stringResource(
                    R.string.trz,
                    subtitle,
                    footer
                )
            }

            Text(
                text = text,
                color = Color(0xFF9098A4),
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Composable
fun SvgaAnimation(url: String, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember keeps the parser across recompositions, but each new composition of SvgaAnimation
    // builds a fresh parser and a fresh cache.
    val parser = remember { SVGAParser(context) }
    // The key starts empty, so an empty first url matches it and the update leaves the view blank.
    // Any non-empty first url counts as a change and starts a load.
    val currentKey = remember { mutableStateOf("") }

    // Decoded animations, keyed by URL
    val svgaCache = remember { mutableMapOf<String, SVGAVideoEntity>() }

    AndroidView(
        factory = { ctx ->
            SVGAImageView(ctx).apply {
                this.clearsAfterDetached = true
            }
        },
        update = { view ->
            // Reload only when the URL changes
            if (url != currentKey.value) {
                currentKey.value = url
                // The old animation is stopped and cleared before the new one loads, so a URL
                // change never keeps showing the previous animation while the next one decodes.
                view.stopAnimation()
                view.setImageDrawable(null)

                if (url.isNotEmpty()) {
                    // A URL decoded before in this composition is shown at once from the cache,
                    // with no new download.
                    val cachedVideo = svgaCache[url]
                    if (cachedVideo != null) {
                        view.setImageDrawable(SVGADrawable(cachedVideo))
                        view.startAnimation()
                    } else {
                        parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: SVGAVideoEntity) {
                                svgaCache[url] = videoItem
                                // Decoding finishes later on a callback, so this check drops
                                // results for a URL that has since been replaced. For example,
                                // request A, then B: if A finishes after B was set, A is cached
                                // but not shown. Switching back to A then reuses it.
                                if (url == currentKey.value) {
                                    view.setImageDrawable(SVGADrawable(videoItem))
                                    view.startAnimation()
                                }
                            }

                            override fun onError() {
                            }
                        })
                    }
                }
            }
        },
        modifier = modifier
    )

    // Clear stored animations when the composable leaves composition
    DisposableEffect(svgaCache) {
        // The effect's key is the remembered map, which never changes, so onDispose runs only when
        // the composable leaves composition.
        onDispose {
            svgaCache.clear()
        }
    }
}
