package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.normetra.app.live.R
import palette.TextColors

/**
 * The text dialog's content (ComposeDialogFragment's, ActionComposable's preview): the shared body text
 * (TextDialogComposables.bodyText) on the dark card colour, with a button that calls onClose.
 */
@Composable
fun DialogBody(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .background(colorResource(R.color.crv), RoundedCornerShape(12.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextDialogComposables.bodyText.invoke(currentComposer, 0)
        Text(
            text = stringResource(R.string.ok),
            color = TextColors.Primary,
            fontSize = 16.sp,
            modifier = Modifier.padding(top = 16.dp).clickable(onClick = onClose).padding(8.dp)
        )
    }
}

/** The dialog body's close action: dismisses the dialog that shows it. */
class DialogNavigator(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
