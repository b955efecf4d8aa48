package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.normetra.app.live.R

/** The coin icon that CouponCard puts in its rule line, where the rule text carries the icon token. */
@Composable
fun InlineContentIcon() {
    Image(painterResource(R.mipmap.mqs), null, Modifier.size(18.dp, 14.dp))
}

/** The word on CouponCard's claim button. */
@Composable
fun ClaimButtonText() {
    Text(stringResource(R.string.claim), color = Color.White, fontSize = 16.sp)
}
