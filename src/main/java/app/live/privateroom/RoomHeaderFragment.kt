/*
 * Shows the private room header: the theme description, the name PlaybackViewModel reports as
 * currently playing, and a topic panel driven by FlagHolder events. initViews creates the view
 * model and starts RoomListLoadCoroutine in its scope. initData binds the views, and initOthers
 * observes currentPlaying. initViews must run before initOthers, or no observer is attached.
 */
package app.live.privateroom

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.events5.EventBus
import app.events5.Subscribe as RegisterEventBus
import app.gift.send.PlaybackViewModel
import app.gift.send.RoomListLoadCoroutine
import app.live.FlagHolder
import app.live.dispatch.RoomUtils
import app.live.room6.PrivateRoomBaseFragment
import app.splash.ClickDispatcher
import app.storage.UiUtils
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ViewClicks
import com.normetra.app.live.R
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class RoomHeaderFragment : PrivateRoomBaseFragment() {

    private lateinit var titleText: TextView
    private lateinit var topicPanel: FrameLayout
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var closeIcon: ImageView
    private lateinit var themeNameText: TextView
    private var viewModel5: PlaybackViewModel? = null

    override fun onPreLoad() {}

    override fun initViews() {
        val viewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        viewModel5 = viewModel
        // The load is tied to the view model's scope, so it is cancelled only when that view model
        // is cleared, not when the view is recreated.
        viewModel.viewModelScope.launch(block = RoomListLoadCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun getLayoutId(): Int {
        return R.layout.m5r
    }

    override fun initListeners() {
        ViewClicks.setDebouncedClick(closeIcon) {
            // Posts FlagHolder(false), the same event type that onOpenTopicPanelEvent uses for the
            // topic panel.
            EventBus.post(FlagHolder(false))
        }

        titleText.setOnClickListener(ClickDispatcher(this, 8))
        rootLayout.setOnClickListener(EmptyClickListener())
    }

    override fun initData() {
        titleText = rootView.findViewById(R.id.jgr)
        topicPanel = rootView.findViewById(R.id.iot)
        rootLayout = rootView.findViewById(R.id.ig9)
        val callRoomId = rootView.findViewById<TextView>(R.id.jgu)
        themeNameText = rootView.findViewById(R.id.j6y)
        val callId = rootView.findViewById<TextView>(R.id.jgs)
        closeIcon = rootView.findViewById(R.id.i2b)

        // A null anywhere in the chain passes null to setText, which leaves the text empty.
        themeNameText.setText(
            privateCallInfo?.roomInfo?.useTheme?.themeDesc
        )
    }

    override fun initOthers() {
        viewModel5?.let { vm ->
            Logger2.d(
                AppUtils.unscramble("PtmPFevoaaronmesnTrRgpaiilte"),
                AppUtils.unscramble("voaieldy Mwlpep")
            )
            // Each new name replaces the title text and is logged. The observer is bound to the
            // fragment's lifecycle, not the view's.
            vm.currentPlaying.observe(this) { playerName ->
                titleText.setText(playerName)
                RoomUtils.logPrefixed("rmoence Tmodicp", playerName, Logger2, AppUtils.unscramble("PtmPFevoaaronmesnTrRgpaiilte"))
            }
        }
    }

    /**
     * Room info changes are ignored here; the theme text is set only once, in initData.
     */
    override fun onRoomInfoChanged(roomInfo: LiveRoomInfo?) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenTopicPanelEvent(evt: FlagHolder) {
        UiUtils.setVisibleIfTrue(topicPanel, evt.enabled)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
