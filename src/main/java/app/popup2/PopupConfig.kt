/*
 * Holds a popup's context, texts and optional callbacks; every field except the context is mutable
 * and nullable.
 */
package app.popup2

import android.content.Context
import android.view.View

data class PopupConfig(
    val context: Context,
    var title: String?,
    var message: String?,
    var subtitle: String?,
    var onConfirm: (() -> Unit)?,
    var buttonText: String?,
    var onDismiss: (() -> Unit)?,
    var anchorView: (() -> View)?
)
