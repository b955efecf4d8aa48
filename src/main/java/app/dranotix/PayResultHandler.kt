/*
 * Routes a CoinResult for one PayResultDialog and drops a null result. Otherwise it may store a
 * paid flag and logs the status. Success and failure are each acted on once per dialog, guarded by
 * the dialog's resultHandled flag. Because both branches share that flag, the first final result
 * wins and later ones for the same dialog are ignored. Any other state triggers another poll
 * through PayResultDialog.pollPayResult.
 */
package app.dranotix

import app.data.CoinSync
import app.data.UserSession
import app.events4.EventReporter
import app.settings2.ConfigStore
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.pay.CoinResult

class PayResultHandler(private val dialog: PayResultDialog) : (CoinResult?) -> Unit {
    override fun invoke(result: CoinResult?) {
        result ?: return
        val paid = result.isPaid
        // The flag is written only when paid is true and the session is not marked repurchased, so
        // it is never set back to false here.
        if (!UserSession.isRepurchased && paid) {
            UserSession.prefs.putBoolean(
                AppUtils.unscramble("ksd_yiaeip_"),
                paid
            )
        }
        Logger2.log(
            AppUtils.unscramble("HautyytiPAastlfvilecR"),
            AppUtils.unscramble("pt aysuast ") + result.payStatus
        )
        // isPaySuc is checked before isPayFail, so a result reporting both is treated as success.
        when {
            result.isPaySuc -> {
                // compareAndSet makes the false-to-true flip atomic; if two callbacks race, only
                // one reports and shows a result.
                if (dialog.resultHandled.compareAndSet(false, true)) {
                    dialog.paid = true
                    EventReporter.report(
                        AppUtils.unscramble("peaur_styl"),
                        AppUtils.unscramble("pe_ylatrcu_uss"),
                        rc = dialog.payParam.rc,
                        payChannel = dialog.payParam.payChannel.name,
                        amount = dialog.payParam.amount,
                        coin = dialog.payParam.coin,
                        subject = dialog.payParam.subject,
                        cUrl = dialog.payParam.cUrl,
                        rechargeGuideExit = dialog.payParam.rechargeGuideExit,
                        scene = dialog.payParam.scene,
                        recComm = dialog.payParam.recComm
                    )
                    dialog.showPayResult(true)
                    // Pushes the coin count carried by this result into CoinSync, on success only.
                    CoinSync.update(result.getDisplayCoins())
                    // A null recComm still writes the unscramble fallback, so this key is
                    // overwritten on every handled success.
                    ConfigStore.prefsLazy.value.putString(
                        AppUtils.unscramble("lcpdoyta_i_n_sia"),
                        dialog.payParam.recComm ?: AppUtils.unscramble("")
                    )
                }
            }

            result.isPayFail -> {
                if (dialog.resultHandled.compareAndSet(false, true)) {
                    EventReporter.report(
                        AppUtils.unscramble("peaur_styl"),
                        AppUtils.unscramble("pe_auisltr_layf"),
                        rc = dialog.payParam.rc,
                        payChannel = dialog.payParam.payChannel.name,
                        amount = dialog.payParam.amount,
                        coin = dialog.payParam.coin,
                        subject = dialog.payParam.subject,
                        cUrl = dialog.payParam.cUrl,
                        rechargeGuideExit = dialog.payParam.rechargeGuideExit,
                        scene = dialog.payParam.scene,
                        recComm = dialog.payParam.recComm
                    )
                    // The failure path shows the result with false and leaves paid and the coin
                    // count untouched.
                    dialog.showPayResult(false)
                }
            }

            else -> PayResultDialog.pollPayResult(dialog)
        }
    }
}
