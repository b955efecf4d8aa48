/*
 * Builds the dialog body as a (Composer, Int) -> Unit. It remembers a dismiss action and a launch
 * action, both built from the dialog, and passes them with params to
 * ContentComposable.dialogContent. Both actions are reused across recompositions and rebuilt only
 * when the dialog instance changes.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composer

internal class DranoTixDialogCallbacks(val dialog: DranoTixDialog, val params: DranoTixDialog.Params) : (Composer, Int) -> Unit
{
    override fun invoke(composer: Composer, matching: Int) {
        // Work is skipped only when the low two bits of matching equal 2 and the composer is
        // skipping. For example, matching 6 skips in that case, while matching 1 always composes.
        if ((matching and 0x3 != 0x2 || !composer.skipping
                    )) {
            composer.startReplaceableGroup(968843923)
            val DranoTixDialogCallbacks = this.dialog
            val matching_1 = composer.changed(DranoTixDialogCallbacks)
            val value = composer.rememberedValue()
            val default = Composer.Empty
            // A new action is stored when the dialog changed or the slot still holds
            // Composer.Empty on first composition; otherwise the remembered object is reused.
            val dismissAction = if (matching_1 || value === default) {
                DismissDranoTixFunction(DranoTixDialogCallbacks).also {
                    composer.updateRememberedValue(it)
                }
            } else {
                value
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(968846746)
            val matching_2 = composer.changed(DranoTixDialogCallbacks)
            val value2 = composer.rememberedValue()
            val right1 = dismissAction
            val launchAction = if (matching_2 || value2 === default) {
                DranoTixLaunchAction(DranoTixDialogCallbacks)
                    .also {
                        composer.updateRememberedValue(it)
                    }
            } else {
                value2
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            ContentComposable.dialogContent(
                null,
                params,
                right1 as () -> Unit,
                launchAction as () -> Unit,
                composer, 0, 0x1,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
