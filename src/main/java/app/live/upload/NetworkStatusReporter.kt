/*
 * Extension on LiveHomeViewModel that waits one second, asks the devices service for a
 * scene-switch reply, and takes the first reply on Dispatchers.Default. A Success is read as a
 * TranslationStatus, and its flags are written to DefaultConfig.store. It may also launch
 * ImFetchErrorLogger in the view model's scope. A Failure is only logged, and only when its cause
 * is a NetException.
 */
package app.live.upload

import app.config3.DefaultConfig
import app.config6.TargetUser
import app.config6.TranslationStatus
import app.events6.AppServices
import app.live.model.Failure
import app.live.model.Success
import app.model5.RequestOptions
import app.util3.AppUtils
import app.util3.KeyCodes
import app.util3.Logger2
import com.normetra.lib.wire.publish.NetException
import androidx.lifecycle.viewModelScope
import app.live.model.firstReply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay

suspend fun LiveHomeViewModel.reportNetworkStatus() {
    delay(1000)

    val svc = AppServices.holder.devices
    val flow = svc.service.watchSceneSwitch(TargetUser(0), svc.reasonValue, null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""))

    // firstReply yields one result; a value that is neither Success nor Failure falls through both
    // checks and has no effect.
    val result = withContext(Dispatchers.Default) { flow.firstReply { it } }
    if (result is Success<*>) {
        // The cast assumes the success value is a TranslationStatus; any other type throws
        // ClassCastException out of this function.
        val config = result.value as TranslationStatus
        Logger2.d(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("hraFiusTtn saooenucec icnvsnalts") + config)

        // A null switchInfo or a null im_switch counts as off.
        val isImChat = config.switchInfo?.im_switch == true
        val store = DefaultConfig.store
        // config.have is stored as given, while the three flags below become false when their
        // parent object is null.
        store.putValue(config.have, AppUtils.unscramble("otlnrtna_osnieap"))
        store.putValue(config.specialHaveScenes?.exoticMsg == true, AppUtils.unscramble("ec_soitaogt_ntlsxnmair"))
        store.putValue(isImChat, AppUtils.unscramble("tlnshaitsmroc_niwai_t"))
        store.putValue(config.switchInfo?.call_switch == true, AppUtils.unscramble("tlnltno_htlr_iicaascwas"))

        // The IM task starts only when the switch is on and KeyCodes.isTargetKey(6) fails. It runs in
        // this view model's scope.
        if (isImChat && !KeyCodes.isTargetKey(6)) {
            // Running on viewModelScope ties the task to the view model, so it is cancelled when
            // the view model is cleared.
            viewModelScope.launch(block = ImFetchErrorLogger(2, null) as suspend CoroutineScope.() -> Unit)
        }
    }
    if (result is Failure<*>) {
        val err = result.cause
        if (err is NetException) {
            Logger2.d(AppUtils.unscramble("MidnoVlMweiea"), AppUtils.unscramble("hraFir aiceasu vto:ornnlrtnoTne") + err)
        }
    }
}
