package app.dranotix

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.live.recharge.CoinPurchaseDialog
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.pay.EventScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the recharge guide's purchase dialog for a scene (RechargeGuidePresenter); it takes the
 * scene under the argument key that EventSceneDialogTask gives it.
 */
class DynamicLinkRechargeDialogFactory private constructor() {
    fun createImRechargeDialog(scene: EventScene): CoinPurchaseDialog {
        val dialog = CoinPurchaseDialog()
        dialog.arguments = bundleOf(AppUtils.unscramble("pcyenase_") to scene)
        return dialog
    }

    companion object {
        @JvmField
        val INSTANCE = DynamicLinkRechargeDialogFactory()
    }
}

/**
 * Shows the dialog on the main thread, as EventSceneDialogTask does: not once the state is saved,
 * and not while a dialog stands under the same tag, so that two never stack.
 */
suspend fun CoinPurchaseDialog.resumeIfDirectOpen(fragmentManager: FragmentManager) {
    withContext(Dispatchers.Main) {
        val tag = AppUtils.unscramble("PalhaPgiDosyu")
        if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(tag) == null) {
            show(fragmentManager, tag)
        }
    }
}
