/*
 * Compose content lambda for LiveChatDialogFragment. It reads the view model's items and the
 * fragment's label, remembers one ParseAndShowDialogAction per fragment instance, and passes all
 * three to ListContent.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composer

class DialogContentComposable(private val dialogModel: LiveChatDialogFragment) :
    (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Kotlin reads this as (changed and 0x3) != 2. For example, changed = 2 with a skipping
        // composer goes to skipToGroupEnd, while changed = 0 always runs the body.
        if (changed and 0x3 != 2 || !composer.skipping) {
            val viewModel = dialogModel.viewModel.value
            val room = dialogModel.label

            composer.startReplaceableGroup(504303912)

            val changed_ = composer.changed(dialogModel)
            var remembered = composer.rememberedValue()

            val inputters1 = Composer.Empty

            // A new callback is built only on first composition, while the slot still holds
            // Composer.Empty, or when dialogModel has changed; otherwise the stored instance is
            // reused.
            if (changed_ || remembered == inputters1){
                remembered = ParseAndShowDialogAction(dialogModel)
                composer.updateRememberedValue(remembered)
            }

            val parseAndShowDialog = remembered as (String) -> Unit
            composer.endReplaceableGroup()

            ListContent(viewModel.items, room, parseAndShowDialog, composer, 0)

        } else {
            composer.skipToGroupEnd()
        }
    }
}
