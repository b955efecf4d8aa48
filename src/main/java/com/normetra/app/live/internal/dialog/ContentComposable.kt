package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The bonus dialog's composable parts (DranoTix): only the amount label so far. */
object ContentComposable {
    /** The bonus amount in the banner's top-end corner, as a bold white number. */
    @Composable
    fun amountLabel(modifier: Modifier?, amount: Int) {
        Text(
            text = amount.toString(),
            modifier = (modifier ?: Modifier).padding(8.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
