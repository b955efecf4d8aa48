package com.normetra.app.live.internal.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

/** The rating dialog's free-text feedback input: the keyboard shows a Done action. */
val feedbackInputOptions = KeyboardOptions(imeAction = ImeAction.Done)
