package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.normetra.app.live.R

/**
 * The bonus dialog's content (DranoTixDialogContent) in a restart group of its own: when it is
 * invalidated, DranoTixDialogWrapper composes it again with the same arguments.
 */
internal fun ContentComposable.dialogContent(
    modifier: Modifier?,
    params: DranoTixDialog.Params,
    onDismissRequest: () -> Unit,
    onBonusClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val group = composer.startRestartGroup(-1408420347)
    DranoTixDialogContent(modifier ?: Modifier, onDismissRequest, onBonusClick, params).invoke(group, changed)
    group.endRestartGroup()?.updateScope(
        DranoTixDialogWrapper(modifier, params, onDismissRequest, onBonusClick, changed, defaults)
    )
}

/**
 * The bonus dialog's action button at the card's foot: a tap calls onClick. It is restarted through
 * ContentComposableWrapper.
 */
internal fun ContentComposable.actionButton(
    changed: Int,
    defaults: Int,
    composer: Composer,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val group = composer.startRestartGroup(-1113284011)
    val content: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.bonus),
            color = Color.White,
            fontSize = 16.sp,
            modifier = modifier
                .background(Color(0xFFFF6F00), RoundedCornerShape(22.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 32.dp, vertical = 10.dp)
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(group, 0)
    group.endRestartGroup()?.updateScope(ContentComposableWrapper(onClick, modifier, changed, defaults))
}
