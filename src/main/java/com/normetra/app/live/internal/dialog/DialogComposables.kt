/*
 * Holds three ready-made composable contents for dialogs: a full-size image, a line of white 16sp
 * text in the h2 style, and a DialogFrame wired to DialogFrameAction. They are stored as lambda
 * values, so callers pass them as content slots instead of calling functions.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.normetra.app.live.R

object DialogComposables {
    val imageContent: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(R.mipmap.mof),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    val textContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.t3v),
            style = MaterialTheme.typography.h2.copy(color = Color.White, fontSize = 16.sp)
        )
    }

    val frameContent: @Composable () -> Unit = {
        DialogFrame(onAction = DialogFrameAction)
    }
}
