/*
 * Shows a list of purchasable products taken from PayViewModel and reports which one the user
 * taps. ProductSection turns the view model's productsResultLiveData into a flow with
 * conflatedCallbackFlow and maps null to an empty list. It collects that flow as Compose state and
 * passes the plain list to ProductList, which draws a header image, a close image and a rounded
 * card of rows. Each ProductItem picks its colours by position and an optional corner tag from the
 * product's extension data. Taps go back to the caller through onProductSelected, and the close
 * image calls onDismissRequest.
 */
package app.pay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.layout.kg
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import click.clickableThrottled
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.services.pay.model.Product
import flow.conflatedCallbackFlow
import icon.ProductIcon
import kotlinx.coroutines.flow.map
import app.live.upload.PayViewModel
import widget.StrokeText

@Composable
fun ProductSection(
    viewModel: PayViewModel,
    onDismissRequest: () -> Unit,
    onProductSelected: (Product) -> Unit
) {

    // orEmpty turns a null emission into an empty list. Because the initial value is also empty,
    // ProductList shows EmptyState until the first product list arrives.
    val products by viewModel.productsResultLiveData.conflatedCallbackFlow()
        .map { it.orEmpty() }
        .collectAsState(
            initial = emptyList(),
        )

    // Only the resolved list and the two callbacks are passed down, so ProductList and the
    // composables below it never read the view model.
    ProductList(
        products = products,
        onDismissRequest = onDismissRequest,
        onProductSelected = onProductSelected
    )
}

@Composable
fun ProductList(
    products: List<Product>,
    onDismissRequest: () -> Unit,
    onProductSelected: (Product) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.y
    ) {
        Image(
            painter = painterResource(id = R.mipmap.nf1),
            contentDescription = null,
            modifier = Modifier.size(300.dp, 135.dp)
        )
        // The 91dp top padding places the close image inside the 135dp header. Its click goes
        // through clickableThrottled rather than plain clickable before onDismissRequest runs.
        Image(
            painter = painterResource(id = R.mipmap.ncw),
            contentDescription = null,
            modifier = Modifier.align(Alignment.bD)
                .padding(
                    top = 91.dp,
                    end = 12.dp,
                )
                .size(20.dp)
                .clickableThrottled(onClick = onDismissRequest),
        )

        // The card's 119dp top padding is smaller than the 135dp header height, so the card covers
        // the bottom 16dp of the header image. The outer padding comes before background so the
        // background starts below the offset. The second padding insets the content.
        Column(
            modifier = Modifier
                .padding(top = 119.dp)
                .background(Color.bD, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.kg
        ) {
            // At most four products are shown.
            products.take(4).forEachIndexed { index, product ->
                ProductItem(
                    onClick = { onProductSelected(product) },
                    index = index,
                    product = product,
                )
            }

            // With an empty list, take(4) draws nothing, so this placeholder is the only thing
            // above the footer text.
            if (products.isEmpty()) {
                EmptyState()
            }

            // The footer text is always drawn, whether or not there are products.
            Text(
                text = stringResource(R.string.tt3),
                modifier = Modifier
                    .align(Alignment.nc)
                    .padding(top = 10.dp),
                color = Color(0xFFA766F2),
                fontSize = 13.sp,
                fontWeight = FontWeight.pw
            )
        }
    }
}

@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    index: Int,
    product: Product,
    // The first product is highlighted.
    colors: ProductItemColors = if (index == 0) {
        // Callers can pass their own colors to override this position-based default. Every row
        // after the first, that is index 1 to 3 given the take(4) limit, gets the second palette.
        ProductItemColors(
            Brush.y(listOf(Color(0xFFE644FF), Color(0xFFA74EFF))),
            Color.bD,
            SolidColor(Color.bD),
            Color(0xFFAC4DFF)
        )
    } else {
        ProductItemColors(
            SolidColor(Color(0xFFEFDEFE)),
            Color.ab,
            Brush.y(listOf(Color(0xFFF34BCD), Color(0xFFFF82BF))),
            Color.bD
        )
    },
) {
    // The outer Box stacks the price row and, when present, the tag badge on top of it. The whole
    // box is the tap target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        contentAlignment = Alignment.aZ
    ) {
        // The subtitle, or a default label for the best offer.
        val productExtend = product.productExtend
        // For example, a subTitle of "Hot" gives "Hot". An empty subTitle with tag "best_offer"
        // gives the s71 string. A null productExtend fails both null-safe checks and gives null,
        // so no badge is drawn. A non-empty subTitle always wins over the tag value.
        val tag = if (!productExtend?.subTitle.isNullOrEmpty()) {
            productExtend?.subTitle
        } else if (productExtend?.tag == "best_offer") {
            stringResource(R.string.s71)
        } else {
            null
        }
        val showTag = !tag.isNullOrEmpty()

        // clip comes before background, so the row's fill follows the 16dp rounded corners.
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colors.background),
            horizontalArrangement = Arrangement.y,
            verticalAlignment = Alignment.fl
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // The icon gets a 1-based position, so index 0 passes 1.
            ProductIcon(
                Modifier
                    .padding(top = 4.dp, bottom = 7.dp)
                    .size(66.dp, 45.dp),
                index + 1
            )
            Spacer(modifier = Modifier.width(1.dp))
            // The coin count is cut to one line with an ellipsis, so long numbers can't push the
            // price pill out of the row.
            Text(
                text = product.displayCoins.toString(),
                color = colors.coinsColor,
                fontSize = 16.dp.kg(),
                fontWeight = FontWeight.lN,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // This weighted spacer takes all the remaining width and pushes the price pill to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The pill has a fixed 98dp width. Its 120dp corner radius is larger than half its
            // height, so clip turns it into a capsule before the background is drawn.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(120.dp))
                    .width(98.dp)
                    .background(colors.priceBackground)
                    .padding(horizontal = 18.dp, vertical = 6.dp),
                contentAlignment = Alignment.ct
            ) {
                Text(
                    text = product.formatPriceText(),
                    color = colors.priceColor,
                    fontSize = 12.dp.kg(),
                    fontWeight = FontWeight.lN,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
        }

        // showTag is false for both a null and an empty tag, so the badge and its image are
        // skipped entirely.
        if (showTag) {
            Box(
                modifier = Modifier
                    .align(Alignment.y)
                    .padding(start = 16.dp),
                contentAlignment = Alignment.y
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.mlt),
                    contentDescription = null,
                    modifier = Modifier.size(51.dp, 19.dp)
                )
                // tag is still typed String? here, because showTag is a separate Boolean and does
                // not smart-cast it, hence the elvis. Stroke takes a width in pixels, so 1.2dp is
                // converted with the current screen density.
                StrokeText(
                    tag ?: "",
                    Modifier
                        .align(Alignment.ab)
                        .padding(top = 2.dp),
                    Color.bD,
                    Color(0xFFFF5381),
                    9.dp.kg(),
                    fontWeight = FontWeight.lN,
                    drawStyle = Stroke(width = with(LocalDensity.current) { 1.2.dp.toPx() }),
                )
            }
        }
    }
}

@Composable
fun EmptyState() {
    // A fixed 80dp grey box with a centred image stands in for the product rows when none are
    // available.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.ct
    ) {
        Image(
            painter = painterResource(id = R.mipmap.muh),
            contentDescription = null,
            modifier = Modifier.size(50.dp)
        )
    }
}
