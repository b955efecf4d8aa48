/*
 * Runs a party-room setup panel whose state lives in a PartyViewModel shared with the host
 * activity. A Compose GamePanel renders that state, and its callbacks write the chosen category,
 * member count and game back into the view model. initOthers collects the same state to reload the
 * background image. A CountdownEvent with code 81929 hides the panel and fetches the party profile
 * using the roomId and roomMode stored by onRoomInfoChanged, then fills the CoverUploadHolder and
 * reports the shown items. showPanel reverses the hiding.
 */
package app.live.ui5

import app.core.AppHolder.appContext
import android.util.Size
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.events4.EventReporter
import app.events5.Subscribe as EventSubscriber
import androidx.compose.runtime.collectAsState
import app.gift.send.PartyViewModel
import app.image.ImageLoader
import app.base.WindowInsetsHelper
import app.imageload.AppUtils as KeyboardUtils
import app.live.gamepanel.GamePanel
import app.live.model4.CountdownEvent
import app.live.room4.CoverUploadHolder
import app.live.room6.PrivateRoomBaseFragment
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.flowstate.FlowHolder
import app.support.CommonHelpers
import app.storage.UiUtils
import ftp.AppThemeProvider
import app.ui2.DialogHelper
import app.ui2.ViewHelper
import app.util3.AppUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.app.live.live.data.PartyProfileInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class PartyRoomFragment : PrivateRoomBaseFragment() {

    /**
     * Assigned in initData, not initViews, so showPanel and onLiveUtilBtnEvent throw
     * UninitializedPropertyAccessException if they run before initData.
     */
    lateinit var rootLayout: ConstraintLayout
    private var composeView: ComposeView? = null

    /**
     * Taken from the host activity's ViewModelProvider, so every fragment scoped to that activity
     * gets this same instance.
     */
    lateinit var partyViewModel: PartyViewModel

    var backgroundView: ImageView? = null
    private var nameView: TextView? = null
    private var closeButton: ImageView? = null

    /**
     * Holds the editable title text, cover image, imageUrl and action button;
     * SelectedGameValidator compares its titleText and imageUrl against profileInfo.
     */
    lateinit var binder: CoverUploadHolder
    /**
     * Last non-null profile loaded by onLiveUtilBtnEvent; it stays null until the first load, and
     * a null result leaves the previous value in place.
     */
    var profileInfo: PartyProfileInfo? = null


    /**
     * Filled by onRoomInfoChanged and sent with the profile request; roomMode stays -1 until room
     * info arrives.
     */
    private var roomId: String? = AppUtils.unscramble("")
    private var roomMode: Int = -1

    override fun getLayoutId(): Int = R.layout.ow7


    /**
     * Chooses the role string by CommonHelpers.isInterviewee, then forwards type and behavior with
     * a fixed category argument to EventReporter.reportFromRole.
     */
    fun reportEvent(type: String, behavior: String) {
        val role = AppUtils.unscramble(if (CommonHelpers.isInterviewee()) "arnhoc" else "user")
        EventReporter.reportFromRole(type, behavior, AppUtils.unscramble("ivl_isne"), role)
    }

    override fun initViews() {
        partyViewModel = ViewModelProvider(hostActivity).get(PartyViewModel::class.java)
        binder = CoverUploadHolder(rootView, this)
        nameView = rootView.findViewById(R.id.jhk)
        closeButton = rootView.findViewById(R.id.ky1)
    }


    override fun initListeners() {
        nameView?.let { it.setOnClickListener(GameInviteSendClickListener(it, this)) }
        closeButton?.let { it.setOnClickListener(ActionClickListener(it, this)) }
    }


    /**
     * Undoes the hiding done in onLiveUtilBtnEvent: it dismisses the keyboard, then shows
     * rootLayout and the activity's i69 view again.
     */
    fun showPanel() {
        KeyboardUtils.hideKeyboard(hostActivity)
        ViewHelper.showView(rootLayout)
        hostActivity.findViewById<View>(R.id.i69)?.visibility = View.VISIBLE
    }

    override fun initData() {
        rootLayout = rootView.findViewById(R.id.iol)
        composeView = rootView.findViewById(R.id.kbf)

        backgroundView = rootView.findViewById(R.id.kuy)
        // Moves the header and the close button down by the top inset
        rootView.findViewById<View>(R.id.ked)?.let { header ->
            WindowInsetsHelper.setInsetsListener(header) { top ->
                val headerParams = header.layoutParams as ConstraintLayout.LayoutParams
                // The inset is added on top of the fixed margin; with a 24px top inset the header
                // margin becomes dpToPxInt(64) + 24.
                headerParams.topMargin = UiUtils.dpToPxInt(64) + top
                header.layoutParams = headerParams
                closeButton?.run {
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin = UiUtils.dpToPxInt(18) + top
                    // Writing layoutParams back makes the view request a new layout, because
                    // changing the margin field alone does not trigger one.
                    layoutParams = layoutParams
                }
            }
        }
        composeView?.setContent {
            AppThemeProvider {
                val state by partyViewModel.uiState.collectAsState()
                // Each callback only writes one view model field; remember keeps the same lambda
                // across recompositions instead of allocating a new one each time.
                GamePanel(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    onCategory = remember(partyViewModel) { { name -> partyViewModel.roomTitle.value = name } },
                    onFlag = remember(this@PartyRoomFragment) { { mode -> partyViewModel.memberCount.value = mode.level } },
                    onGameClick = remember(partyViewModel) { { type -> partyViewModel.currentGame.value = type } }
                )
            }
        }
    }


    override fun initOthers() {
        lifecycleScope?.launch {
            // Runs until lifecycleScope is cancelled, and every emitted state reloads the
            // background.
            partyViewModel.uiState.collect { state ->
                backgroundView?.run {
                    // Video mode always shows the local default image. Other modes load the
                    // selected game's theme URL, falling back to an empty string and the default
                    // image. Width and height are read at emission time and are 0 before layout.
                    if (state.selectedCategory?.modeValue == RoomModeType.MODE_VIDEO.value) {
                        ImageLoader.loadSized(appContext, this, default = R.mipmap.mlr, size = Size(width, height))
                    } else {
                        ImageLoader.loadSized(appContext, this, state.selectedGame?.themeBgUrl ?: AppUtils.unscramble(""),
                            size = Size(width, height), default = R.mipmap.mlr)
                    }
                }
            }
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(countdownEvent: CountdownEvent) {
        // Only this code is handled; every other CountdownEvent is ignored.
        if (countdownEvent.code == 81929) {
            ViewHelper.hideView(rootLayout)
            rootLayout.isClickable = true
            hostActivity.findViewById<View>(R.id.i69)?.visibility = View.GONE
            val viewModel = partyViewModel
            // roomId falls back to an empty string, and roomMode is still -1 if onRoomInfoChanged
            // has not run yet.
            val flow = RemoteServiceFactory.create(LiveApi::class.java, true, true)
                .getPartyProfile(roomId ?: AppUtils.unscramble(""), roomMode)
            val request = FlowHolder(flow, viewModel.partyInfoSource)
            DialogHelper.notifyDismissed(request)
            // Launched in the view model's scope, so the request's coroutine is tied to the view
            // model rather than to this fragment's lifecycle.
            request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            request.data.observe(null) { profileInfo: PartyProfileInfo? ->
                profileInfo ?: return@observe
                this.profileInfo = profileInfo
                binder.run {
                    imageUrl = profileInfo.cover ?: AppUtils.unscramble("")
                    titleText.setText(profileInfo.title)
                    ImageLoader.loadWithOptions(requireContext(), coverImage, profileInfo.cover, 8.0f, R.mipmap.mcv)
                    ViewHelper.hideView(actionButton)
                    reportEvent(AppUtils.unscramble("tilet"), AppUtils.unscramble("show"))
                    reportEvent(AppUtils.unscramble("coerv"), AppUtils.unscramble("show"))
                    // The theme item is reported only when the profile has at least one theme.
                    if (!(profileInfo.themeList.isNullOrEmpty())) {
                        reportEvent(AppUtils.unscramble("thmee"), AppUtils.unscramble("show"))
                    }
                }
            }
        }
    }

    override fun onRoomInfoChanged(info: LiveRoomInfo?) {
        // info must be non-null, since !! throws NullPointerException otherwise. Note that
        // roomMode takes roomType while the view model's roomMode takes modeType.
        roomId = info!!.liveId
        roomMode = info.roomType
        partyViewModel.roomMode.value = info.modeType
    }
}
