package app.live.ui3

import android.view.View
import app.util3.AppUtils

/**
 * Saves the dialog's current state to the view model, logs one of two click events depending on
 * whether the view model's status is 2, then dismisses.
 */
class ConfirmDismissAction(private val dialog: LiveStatusDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        val viewModel =
            dialog.viewModel
        viewModel.roundState.update(
                    dialog.stateHolder.current())
                if (viewModel.statusLiveData.current() != 2)
                        dialog.logClickEvent(
                            dialog.stateHolder.value, AppUtils.unscramble("pgaeml_ay"), AppUtils.unscramble("0")
                        )
                    else
                        dialog.logClickEvent(
                            dialog.stateHolder.value,
                            AppUtils.unscramble("pthyt_regeaol"),
                            AppUtils.unscramble("1")
                        )
                dialog.dismiss()

    }
}
