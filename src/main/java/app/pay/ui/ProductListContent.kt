/*
 * A composable pass-through that forwards the view model and both callbacks unchanged to
 * ProductSection, where all list behaviour lives.
 */
package app.pay.ui

import androidx.compose.runtime.Composable
import app.live.upload.PayViewModel
import com.normetra.app.live.lib_commons.services.pay.model.Product

@Composable
fun ProductListContent(
    sheetState: PayViewModel,
    onDismissRequest: () -> Unit,
    onProductSelected: (Product) -> Unit
) = ProductSection(sheetState, onDismissRequest, onProductSelected)
