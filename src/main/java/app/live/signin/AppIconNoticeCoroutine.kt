package app.live.signin

import androidx.lifecycle.viewModelScope
import app.chat.msg.CacheRegistry
import app.config6.PopupInterval
import app.live.dispatch.AppUtils
import app.live.popup.AppIconPopupRequest
import app.live.popup.PopupFlowBlock
import app.protocol.PopupType
import app.storage.KvStore
import app.util3.unscramble
import com.normetra.app.live.internal.dialog.ComposeDialogFragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.flow

/**
 * When the gate is enabled, requests the "change app icon" popup. If it returns popup data,
 * [AfterCallFollowFragment.followed] is set and the change-app-icon dialog is opened.
 */
suspend fun AfterCallFollowFragment.checkAppIconNotice() {
    // When the gate is off, nothing is requested, observed or stored.
    if (CacheRegistry.abTestGate.isEnabled()) {
        val request = AppIconPopupRequest(PopupType.POPUP_TYPE_CHANGE_APP_ICON_NOTICE, null)
        val popupState = AppUtils.toStateHolder(flow(PopupFlowBlock(request, null)))
        // Collection runs in the view model's scope, so the request lives as long as the view
        // model rather than the observer below.
        popupState.collectIn(viewModel.viewModelScope, CoroutineStart.DEFAULT)

        // A null interval is skipped entirely, so no timestamp is stored.
        popupState.observe(lifecycleOwner) { interval: PopupInterval? ->
            if (interval != null) {
                if (interval.popupData != null) {
                    followed = true
                    val fm = activity.supportFragmentManager
                    val tag: String = unscramble("CeNeogoianaIcnDohgcilt")
                    // Showing on a destroyed manager would throw; the tag lookup prevents a second
                    // copy of the dialog.
                    if (!fm.isDestroyed && fm.findFragmentByTag(tag) == null) {
                        ComposeDialogFragment().show(fm, tag)
                    }
                }

                // The timestamp is written even when popupData is null. For example, 1000 s now
                // plus an interval of 3600 stores 4600.
                val key = unscramble("kh__cantygneoteeoix_c_ecnget_i_omldinia")
                // current time in seconds plus the returned interval
                KvStore.putValue(System.currentTimeMillis() / 1000 + interval.interval, key)
            }
        }
    }
}
