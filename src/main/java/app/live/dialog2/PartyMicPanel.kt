/*
 * Manages one mic toggle button for the current user in a room. The button shows only while that
 * user holds a mic slot, and it is selected whenever the slot's status is anything but "on". A
 * click posts the button's current selection on the event bus, and under some conditions it starts
 * a countdown. Room events arrive on the main thread and update the button; every path that hides
 * the button also cancels the countdown. The single timerJob is shared by clicks, events and
 * onRelease, so starting a new countdown always cancels the previous one first.
 */
package app.live.dialog2

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import app.data.UserSession
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import org.greenrobot.eventbus.Subscribe
import app.gift.send.QuataTixManager
import app.live.model4.QuataTixState
import app.logging.AppLogger
import app.prefs2.JsonUtil
import app.storage.KvStore
import app.storage.UiUtils
import app.support.CommonHelpers
import app.userdata.StateResult
import app.util3.AppUtils
import app.util3.CountdownTimers
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

@BindEventBus
class PartyMicPanel(view: View, lifeCycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifeCycleOwner) {

    private var micViewModel: QuataTixManager? = null
    private var micButton: ImageView? = null
    private var timerJob: Job? = null

    override fun bindView(view: View) {
        // host must be set before bindView runs, otherwise the !! throws.
        this.micViewModel = ViewModelProvider(host!!).get<QuataTixManager>()
        micButton = view.findViewById(R.id.k1x)

        val roomInfo = viewModel?.roomInfo?.value
        // A null list is passed here, while the 77835 handler passes the event's mic list.
        val currentMic = roomInfo?.let { it.findMicUser(UserSession.getSavedUid(), null) }
        // A micId of zero or below counts as having no slot, so the button is hidden.
        if (currentMic != null && currentMic.micId > 0) {
            micButton?.let { UiUtils.setVisibleIfTrue(it, true) }
            micButton?.setSelected(currentMic.micStatus != "on")
        } else {
            micButton?.let { UiUtils.setVisibleIfTrue(it, false) }
        }
        micButton?.let {
            ViewClicks.setDebouncedClick(it) {
                val isSelected = it.isSelected
                // The click does not change the button's selection itself; it only posts the state
                // before the click.
                EventBus.postRequest(StateResult(77839, isSelected))
                if (viewModel?.isStateTwo() == true) {
                    if (!isSelected && CommonHelpers.isInterviewee()) {
                        val configKey = "${AppUtils.unscramble("ar_dihcunm_notiof_ofacr")}"
                        val configString = KvStore.getString(configKey)
                        val list: List<Int> =
                            try {
                                // A missing, empty or unparsable config gives an empty list, so
                                // maxOrNull returns null and no countdown starts.
                                if (!configString.isNullOrEmpty()) JsonUtil.parseList(Int::class.javaObjectType, configString) as List<Int> else emptyList()
                            } catch (_: Exception) { emptyList() }
                        // count down from the longest configured duration
                        val maxTime = list.maxOrNull() ?: return@setDebouncedClick
                        // For a list of [10, 30, 60], maxTime is 60 and the whole list goes to the
                        // callbacks.
                        timerJob?.cancel()
                        timerJob = CountdownTimers.launchFlowWithCallbacks(
                            maxTime,
                            lifecycleOwner.lifecycleScope,
                            AfterCallActionFollowData2(list, maxTime, this)
                        )
                    } else {
                        // Any other click in state two stops a running countdown.
                        timerJob?.cancel()
                    }

                }

            }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {
    }


    override fun onRelease() {
        // Stops the countdown so it does not outlive the presenter.
        timerJob?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(
        event: StateResult
    ) {
        val content = event.data
        when (event.code) {

            77828 -> {
                if (content is QuataTixState) {
                    // A null changeType also selects the button, because only "on" leaves it
                    // unselected.
                    micButton?.setSelected(content.changeEvent?.changeType != "on")
                } else if (content is Boolean) {
                    micButton?.setSelected(content)
                }
            }

            77830 -> {
                if (content is QuataTixState) {
                    // Acts only when the change belongs to the logged-in user, and ignores changes
                    // for other users.
                    if (AppLogger.matchesName(
                            UserSession,content.changeEvent?.changeUid)) {
                        micButton?.let { UiUtils.setVisibleIfTrue(it, false) }
                        timerJob?.cancel()
                    }
                }
            }

            77835 -> {
                if (content is QuataTixState) {

                    val userInfo =
                        viewModel?.roomInfo?.value?.findMicUser(UserSession.getSavedUid(), content.micList)
                    if (userInfo == null) {
                        micButton?.let { UiUtils.setVisibleIfTrue(it, false) }
                        timerJob?.cancel()
                    } else {
                        micButton?.setSelected(userInfo.micStatus != "on")
                        micButton?.let { UiUtils.setVisibleIfTrue(it, true) }
                    }
                }
            }

            // Hides the button and stops the countdown.
            77826 -> {
                micButton?.let { UiUtils.setVisibleIfTrue(it, false) }
                timerJob?.cancel()
            }

            77825 -> {
                // Shows the button again but leaves its selection as it was.
                micButton?.let { UiUtils.setVisibleIfTrue(it, true) }
            }

            else -> {

            }
        }
    }
}
