/*
 * Handles the claim tap on a reward page. Unless the title already shows the claimed text, it
 * sends a receive-reward request through a state holder launched in the fragment's view model
 * scope. On success it reports an event, cancels coin syncing, shows a toast, switches the title
 * and status views, and refetches the reward list; errors go to LevelInfo.
 */
package app.live.ui3

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.live.dispatch.toStateHolder
import app.storage.UiUtils
import app.events4.EventReporter
import app.data.CoinSync
import kotlinx.coroutines.CoroutineStart
import app.ui2.DialogHelper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType

/**
 * 奖励Dialog点击领取逻辑
 */
class RewardClaimClickListener(
    val view: View,
    val titleView: TextView,
    val fragment: GameRewardDialogFragment,
    val loadingView: TextView,
    val emptyView: TextView,
    val errorView: TextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false
        val fv = fragment
        // A title equal to R.string.nxv marks the claimed state, since the success handler sets
        // exactly that text; a tap in that state only dismisses the fragment's loading dialog.
        val click = titleView.text == AppResources.getAppString(R.string.nxv)
        if (!click) {
            val vm = fv.viewModel
            val receiveRewardStateHolder =
                toStateHolder(RemoteServiceFactory.getService(LiveApi::class.java, true, true).receiveGameReward(
                    fragment.roomParams?.liveId ?: AppUtils.unscramble("")
                ))
            receiveRewardStateHolder.launch(vm.viewModelScope, CoroutineStart.DEFAULT)
            receiveRewardStateHolder.data.observe(
                fragment.activity
            ) { _ ->
                EventReporter.reportSixFieldsDefaults(
                    AppUtils.unscramble("geear_wdtr"),
                    AppUtils.unscramble(""),
                    null,
                    "${fragment.roomParams?.roomType ?: -1}",
                    AppUtils.unscramble("ssesccu"),
                    "${fragment.roomParams?.modeType ?: RoomModeType.MODE_NONE}",
                    4
                )

                Logger2.logger.debug("WW", AppUtils.unscramble("rverceesiwemuRe dcaaG"))
                CoinSync.CoinSyncActions.cancelSync()

                // 显示提示
                val toast = ToastUtils.mainLooperLazy
                ToastUtils.showShort(AppResources.getAppString(R.string.nwi))

                titleView.text = AppResources.getAppString(R.string.nxv)
                // Shows the loading view and hides the empty and error views while
                // requestRewardList fetches the updated rewards.
                UiUtils.setVisibleIfTrue(loadingView, true)
                UiUtils.setVisibleIfTrue(emptyView, false)
                UiUtils.setVisibleIfTrue(errorView, false)

                GameRewardDialogFragment.requestRewardList(fragment)
            }
            receiveRewardStateHolder.error.observe(fragment.activity,
                LevelInfo(fragment)
            )
            DialogHelper.showDialogIfAlive(receiveRewardStateHolder, fv.requireContext(), null)
        } else {
            GameRewardDialogFragment.dismissQuietly(fv.loadingDialog)
        }
        // Runs on both branches, so the view becomes clickable again 600 ms later even while the
        // request is still pending; taps in between are ignored.
        view.postDelayed({ view.isClickable = true }, 600)
    }
}
