/*
 * Shows a game reward dialog when an event-bus ErrorWrapper with code 4159 arrives. The handler
 * builds a request holder from LiveApi.getSimpleGameReward, launches it in the EmptyStateHolder's
 * viewModelScope, and observes its state and data on lifecycleOwner. bindView must run first,
 * because it supplies that holder; events that arrive before it are ignored.
 */
package app.live.room3

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events5.Subscribe as EventSubscriber
import app.live2.LiveApi
import app.live.features.ErrorWrapper
import room.presenter.BaseRoomPresenter
import app.live.ui3.GameRewardDialogFragment
import app.gift.send.EmptyStateHolder
import app.gift.send.PartyLogger
import app.network3.RemoteServiceFactory
import app.live.dispatch.toStateHolder
import app.flowstate.FlowHolder
import app.ui2.DialogHelper
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.live.data.PlayGameAllRewardInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineStart
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class LiveRewardFragment(
    view: View,
    lifecycleOwner: LifecycleOwner
) : BaseRoomPresenter(view, lifecycleOwner) {

    /**
     * Set only in bindView. While it is null, the `?.let` in liveRoomEvent drops every event.
     */
    @JvmField
    var viewModel8: EmptyStateHolder? = null

    /**
     * Guards against a second reward request while one is in flight. The state observer keeps it
     * in step with the running holder.
     */
    @JvmField
    var loading: Boolean = false

    override fun bindView(view: View) {
        viewModel8 = ViewModelProvider(host).get(EmptyStateHolder::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(de1: ErrorWrapper) {
        if (de1.code == 4159) {
            // Repeated events that arrive during LOADING are dropped rather than queued.
            if (loading) return
            viewModel8?.let {
                // When roomParams or its liveId is null, the call gets the AppUtils.unscramble
                // fallback instead.
                val fg1 = toStateHolder(RemoteServiceFactory.getService(LiveApi::class.java, true, true).getSimpleGameReward(roomParams?.liveId ?: AppUtils.unscramble("")))
                fg1.error.observe(null, PartyLogger)
                // The request runs in the ViewModel's scope, so its lifetime follows the ViewModel
                // rather than this presenter.
                fg1.launch(it.viewModelScope, CoroutineStart.DEFAULT)
                fg1.state.observe(lifecycleOwner) {
                    // Every state other than LOADING clears the flag, so the next event can
                    // request again.
                    loading = it == FlowHolder.State.LOADING
                }
                fg1.data.observe(lifecycleOwner) {
                    (it as PlayGameAllRewardInfo?)?.let { reward ->
                        val oY = host
                        val mJ = roomParams
                        // A fragment transaction on a missing, finishing or destroyed activity is
                        // skipped, and that reward is not shown.
                        if (oY == null || oY.isFinishing || oY.isDestroyed) {
                            return@let
                        }
                        val supportFragmentManager = oY.supportFragmentManager
                        supportFragmentManager.beginTransaction().apply {
                            // An existing dialog under the same tag is shown again instead of
                            // adding a second copy.
                            val fragment = supportFragmentManager.findFragmentByTag("WW")
                            if (fragment != null) {
                                Logger2.d("WW", AppUtils.unscramble("Pawi ledgaelwasmoRoaDhGry"))
                                show(fragment)
                            } else {
                                Logger2.d("WW", AppUtils.unscramble("Pawi aRDaGrgmaldyoaelded"))
                                // Added without a container view, as a dialog needs.
                                add(GameRewardDialogFragment().apply {
                                    // The reward and the room params travel to the dialog as
                                    // Parcelable arguments.
                                    arguments = Bundle().apply {
                                        putParcelable(AppUtils.unscramble("pgrd_lmala_aoeialef_rn_wy"), reward)
                                        putParcelable(AppUtils.unscramble("pgrdmay__plerrarme_maa_awoso"), mJ)
                                    }
                                }, "WW")
                            }
                            // Unlike commit(), this does not throw after onSaveInstanceState, but
                            // the change may then be lost.
                            commitAllowingStateLoss()
                        }
                    }

                }
                DialogHelper.notifyDismissed(fg1)
            }
        }
    }

    /**
     * Room info is not used here, because liveId is read from roomParams when each event arrives.
     */
    override fun onRoomInfo(liveRoomInfo: LiveRoomInfo) {
    }

    override fun onRelease() {
    }
}
