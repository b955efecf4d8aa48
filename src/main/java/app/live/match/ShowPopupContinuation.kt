/*
 * Acts on the fetched popup result on the main thread. On success, it shows a CloseFriendsFragment
 * if popup data is present and no fragment with the same tag exists, then stores the next allowed
 * show time. On failure, it logs unless the cause is a cancellation. Either way it returns the
 * result it was given.
 */
package app.live.match

import androidx.fragment.app.FragmentManager
import app.live.model.Failure
import app.live.model.Result2 as Result
import app.live.model.Success
import app.config6.PopupInterval
import util.AppLog
import app.util3.AppUtils
import app.config3.DefaultConfig
import java.util.concurrent.CancellationException

class ShowPopupContinuation(
    val result: Result<PopupInterval>,
    val manager: FragmentManager,
    val source: String
) {

    suspend fun start(): Result<PopupInterval> {
        val result = result
        if (result is Success) {
            val value = result.value
            // Without popup data nothing is shown, but the next show time below is still stored.
            value.popupData?.let { popupData ->
                val deeplink = popupData.deeplink
                val tag = AppUtils.unscramble("RiiialslltOionenaDphegno")
                val manager = manager
                // A destroyed manager is skipped, and the tag lookup keeps a second copy from
                // being added while one is already attached.
                if (!manager.isDestroyed && manager.findFragmentByTag(tag) == null) {
                    CloseFriendsFragment().apply {
                        tagArg = deeplink
                        sourceArg = this@ShowPopupContinuation.source
                        show(manager, tag)
                    }
                }
            }
            // The time is stored in seconds: now at 1000 with an interval of 3600 stores 4600, and
            // showIfEligible returns early until its clock reaches 4600.
            DefaultConfig.store.putValue(
                System.currentTimeMillis() / 1000 + value.interval,
                AppUtils.unscramble("nc_nn_ntedicxf_serldsn_ssoooeleei")
            )
        }
        if (result is Failure) {
            val throwable = result.cause
            // Cancellation is not logged; every other failure writes one debug line.
            if (throwable !is CancellationException) {
                AppLog.d(
                    AppUtils.unscramble("RiiialslltOionenaDphegno"),
                    AppUtils.unscramble("pPfrpaohe uulpsiu")
                )
            }
        }
        return result
    }
}
