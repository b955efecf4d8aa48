package app.live.gift2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.data.UserSession
import app.call.state.ChatMessage
import app.call.state.BaseMessage
import app.call.state.TextValue
import app.call.state.UserEntry
import app.chat.compose.ChatUtils
import app.events4.EventReporter
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.image.ImageLoader
import app.live.features.ErrorWrapper
import app.live.ui3.LiveTabsDialogFragment
import app.live2.LiveApi
import app.network3.RemoteServiceFactory
import app.storage.ActivityUtils
import app.ui.dpToPxFloat
import app.ui2.setVisibleIfTrue
import app.support.Analytics
import app.support.CommonHelpers
import app.ui2.show
import app.ui2.hide
import app.ui2.setHeight
import app.util3.AppUtils
import app.util3.LevelConfigs
import app.util3.Logger2
import app.util3.setDebouncedClick
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.live.data.RoomAnchorInfo
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import holder.ValueHolder
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter
import roomscreen.RoomApi

/**
 * Live-room anchor info bar shown at the top of the room screen.
 *
 * Displays the host's avatar, display name, level badge and a
 * "Follow" button. When the anchor has a label icon configured,
 * it replaces the level badge.
 *
 * Follow calls go to the backend via [LiveApi]. After a successful
 * request, a [UserEntry] event is posted so the rest of the UI
 * reacts to the follow-state change.
 */
@BindEventBus
class AnchorPanel(
    view: View,
    lifecycleOwner: LifecycleOwner,
) : BaseRoomPresenter(view, lifecycleOwner, false) {

    var dialogRef: WeakReference<LiveTabsDialogFragment>? = null

    /** Root constraint layout for the entire panel. */
    lateinit var rootLayout: ConstraintLayout

    /** Avatar view showing the anchor's portrait. */
    lateinit var avatarView: AvatarImageView

    /** Text view showing the anchor's display name. */
    lateinit var nameText: TextView

    /** Small status icon next to the anchor info. */
    var statusIcon: ImageView? = null

    /** "Follow" button icon; hidden for interviewees. */
    lateinit var followIcon: ImageView

    /** Container of the level badge (hidden when the anchor label is shown). */
    var labelContainer: View? = null

    /** Level badge, or the anchor label icon when one is configured. */
    lateinit var labelIcon: ImageView

    /** SVGA view shown when the anchor has a label icon. */
    var effectView: SVGAImageView? = null

    /** Parser for the SVGA animations, created on first use. */
    var effectPlayer: SVGAParser? = null

    /**
     * When true, the follow button is shown (the viewer is not the
     * owner and does not follow the anchor yet).
     */
    var canShowEffect: Boolean = false

    /** Currently configured anchor metadata. */
    var anchorInfo: RoomAnchorInfo? = null

    init {
        AppUtils.unscramble("")
    }

    /**
     * Sends the follow request to the backend. On success it updates the
     * cached user, posts a [UserEntry] event so other components can
     * update their state, and reports the follow.
     */
    fun followAnchor(uid: String?, from: String?) {
        if (uid.isNullOrEmpty()) return

        // The request runs in the view model's scope and is cancelled with it.
        viewModel.viewModelScope.launch {
            val ret = kotlin.runCatching {
                RemoteServiceFactory.getService(
                    LiveApi::class.java,
                    true,
                    true
                ).follow(uid, AppUtils.unscramble("live"), roomParams?.from, from)
            }.getOrNull()
            Logger2.instance.d(
                AppUtils.unscramble("dcnnlAItrooqflreChnoo-r"), AppUtils.unscramble(
                    "dvlq we oilfo-l"
                ) + uid + AppUtils.unscramble(",lseu=rt") + ret
            )
            // runCatching turns any thrown error into null, so a failed or rejected request
            // returns here with no UI change, no cache update and no event.
            val isSuccess = ret != null && ret.isSuccess
            if (!isSuccess) return@launch

            withContext(Dispatchers.Main) {
                // Hide the follow button once the user follows.
                canShowEffect = false
                updateEffect(false)
                ChatUtils.getJointService(RoomApi::class.java).apply {
                    (queryRoom(uid) as UserInfo?)?.let {
                        // The cached status gains this user's follow unless it already shows it,
                        // then the user is written back to the store.
                        if (!Analytics.getFollowRoomStatus(it.followStatus)) {
                            it.followStatus = Analytics.toggleFollowStatus(it.followStatus)
                        }
                        ChatUtils.getJointService(RoomApi::class.java).updateUserInfo(it)
                    }
                }

                val anchor = UserInfo().apply {
                    // Empty values are used when anchorInfo is null.
                    this.uid = anchorInfo?.uid ?: AppUtils.unscramble("")
                    nickName = anchorInfo?.nickname ?: AppUtils.unscramble("")
                    avatarUrl = anchorInfo?.avatarUrl ?: AppUtils.unscramble("")
                }

                // isSuccess is always true at this point, because failures returned earlier.
                EventBus.post(UserEntry(uid, isSuccess, anchor))
                EventReporter.reportSixFields(
                    from, UserSession.getUserType(),
                    AppUtils.unscramble("arnhoc"), viewModel.roomName,
                    viewModel.statusCode.value.toString(),
                    anchorInfo?.uid ?: AppUtils.unscramble("")
                )
            }
        }
    }

    /**
     * Shows or hides the "Follow" button, adjusts the panel height
     * accordingly and, when the anchor has a label icon, plays the
     * matching SVGA animation.
     *
     * The follow button is suppressed for interviewees.
     */
    fun updateEffect(isShow: Boolean) {
        // Interviewees never see the follow button, whatever isShow is.
        followIcon.setVisibleIfTrue(isShow && !CommonHelpers.isInterviewee())
        // height
        if (isShow) setHeight(160.dpToPxFloat().toInt(), rootLayout)
        else setHeight(120.dpToPxFloat().toInt(), rootLayout)

        // The height is applied before this early return, so rooms without an anchor label still
        // get resized.
        val anchorEffect = viewModel.roomInfo.value?.takeIf {
            it.hasAnchorLabel()
        } ?: return

        val anchorIcon = anchorEffect.anchorInfo?.anchorLabelIcon
        if (anchorIcon.isNullOrBlank()) return

        // The parser is created once and reused for every later call.
        if (effectPlayer == null) effectPlayer = SVGAParser(context)

        // Which animation resource plays depends on whether the follow button is shown.
        val resourceName = if (isShow) AppUtils.unscramble(
            "aalribg/ioovnensiogmmav._i_fn__m"
        ) else AppUtils.unscramble("aalribavm_ofss/v__giogaio.emn_mlnmli_n")

        effectView?.let { view ->
            effectPlayer?.let {
                SVGAParser.y(it, resourceName, SvgaLoadCallback(view))
            }
        }
    }

    override fun onAttached() {
        refreshAnchorInfo()
    }

    override fun bindView(view: View) {
        nameText = view.findViewById(R.id.j2t)
        followIcon = view.findViewById(R.id.ks6)
        avatarView = view.findViewById(R.id.ks3)
        rootLayout = view.findViewById(R.id.ini)
        statusIcon = view.findViewById(R.id.i3_)
        labelIcon = view.findViewById(R.id.kz5)
        effectView = view.findViewById(R.id.k6b)
        labelContainer = view.findViewById(R.id.idi)

        rootLayout.show()
        // This first value only considers ownership; refreshAnchorInfo refines it once the
        // anchor's follow state is known.
        canShowEffect = !isOwner()

        Logger2.instance.d(
            AppUtils.unscramble("dcnnlAItrooqflreChnoo-r"),
            AppUtils.unscramble("iwoSlslo=1howF") + canShowEffect
        )

        // This must run after canShowEffect is set, because resetAvatar applies it through
        // updateEffect.
        resetAvatar()
        followIcon.setDebouncedClick {
            followAnchor(
                viewModel.currentUserId.value,
                AppUtils.unscramble(if (isLocked()) "lbrleeoao_lnvinfw_" else "grbrle__woeaalmono_nomf")
            )
            EventReporter.reportLoadEvent(
                AppUtils.unscramble("clcki"),
                anchorInfo?.uid ?: AppUtils.unscramble(""), AppUtils.unscramble("0"),
                roomParams?.roomType.toString(), viewModel.roomModeValue.toString()
            )
        }

        // Only non-owners post code 4110 when they tap the panel.
        rootLayout.setDebouncedClick {
            if (!isOwner())
                EventBus.post(ErrorWrapper(4110, viewModel.currentUserId.value))
        }
    }

    override fun onRelease() {}

    fun resetAvatar() {
        nameText.text = AppUtils.unscramble("")
        avatarView.getAvatarImage().setImageResource(R.mipmap.mcz)
        avatarView.badge.hide()
        avatarView.animView.hide()
        avatarView.animView.stopCurrent()
        updateEffect(canShowEffect)
    }

    /** Refreshes the view with the latest anchor info from room params. */
    fun refreshAnchorInfo() {
        // This is replaced on every refresh; when it is null, the name, avatar and button keep
        // their previous state.
        anchorInfo = roomParams?.anchorInfo
        anchorInfo?.let {
            // The follow button is hidden for the room owner and when the viewer already follows
            // the anchor.
            canShowEffect = !isOwner() && !it.isFollow
            updateEffect(canShowEffect)

            val name = it.nickname
            val avatar = it.avatarUrl
            val frame = it.avatarFrame

            nameText.text = name ?: AppUtils.unscramble("nick")
            avatarView.show()
            avatarView.loadAvatar(avatar, frame?.rscUrl, frame?.rscType, null,
                ValueHolder(
                    R.mipmap.mcz
                )
            )
            Logger2.instance.d(
                AppUtils.unscramble("dcnnlAItrooqflreChnoo-r"),
                AppUtils.unscramble("dvSo=eooiwqswhlll-iF ") + canShowEffect + AppUtils.unscramble(
                    " r=Rweloeon"
                ) + it.ownerRole
            )
        }
    }

    override fun onRoomInfo(roomInfo: LiveRoomInfo) {
        Logger2.instance.d(
            AppUtils.unscramble("dcnnlAItrooqflreChnoo-r"),
            AppUtils.unscramble("omCeoooh noaonomIdRrf=fngIn") + roomInfo
        )
        // This refresh runs first, so the follow button and name reflect the new room before the
        // label is chosen.
        refreshAnchorInfo()

        val imgUrl = roomInfo.takeIf {
            it.hasAnchorLabel()
        }?.anchorInfo?.anchorLabelIcon
        // With no label icon, the level badge is shown and the effect view hidden; otherwise the
        // label icon goes into labelIcon and the badge container is hidden.
        if (imgUrl.isNullOrBlank()) {
            labelContainer.show()
            effectView.hide()
            // The level falls back to 0 when the room params have no anchor info.
            LevelConfigs.loadIconInto(
                roomParams?.anchorInfo?.level ?: 0,
                labelIcon,
                roomParams?.anchorInfo?.isOwner == true
            )
        } else {
            ImageLoader.loadImage(labelIcon.context, labelIcon, imgUrl)
            labelContainer.hide()
            effectView.show()
        }
        // icon becomes true only when ticketInfo is present and the viewer is not the self user or
        // the ticket is not automatic.
        var icon = false
        roomInfo.ticketInfo?.let {
            icon = !viewModel.isSelfUser() || !it.isAuto()
        }
        // The status icon also shows when the ticket's liveId matches this room's liveId.
        val faded = viewModel.ticket?.liveId == roomInfo.liveId
        if (icon || faded) statusIcon.show() else statusIcon.hide()
        Logger2.info(
            AppUtils.unscramble("dcnnlAItrooqflreChnoo-r"),
            AppUtils.unscramble("iot:Aus") + icon + AppUtils.unscramble(",oeoicvm:dmLIn") + faded
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorLevelUpdate(it: BaseMessage) {
        // Level updates are ignored for live-show anchors.
        if (viewModel.roomInfo.value?.anchorInfo?.isLiveShowAnchor() == true) return
        LevelConfigs.loadIconInto(
            it.value, labelIcon, CommonHelpers.isInterviewee()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowGiftEvent(it: TextValue) {
        // The event's value is passed through as the follow source.
        followAnchor(viewModel.currentUserId.value, it.value)
    }

    /** Handles room events by their code. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(it: ErrorWrapper) {
        when (it.code) {
            // The fragment is only dismissed while its dialog is showing; the weak reference may
            // already be cleared.
            4109 -> dialogRef?.get()?.takeIf {
                it.dialog?.isShowing == true
            }?.dismissNow()

            4121 -> resetAvatar()

            4163 -> it.payload.takeIf { payload ->
                payload is String
            }?.let { }

            4172 -> if (!ActivityUtils.isAlive(host)) {
                viewModel.roomInfo.value?.liveId?.let { liveId ->
                    LiveTabsDialogFragment.Companion.Factory.newInstance(
                        host.supportFragmentManager, liveId, AppUtils.unscramble(
                            if (viewModel.isSelfUser()) "owern"
                            else if (viewModel.isManager()) "megrnaa"
                            else "anideeuc"
                        ),
                        viewModel.roomInfo.value?.modeType ?: -1, viewModel.getRoomModeValue()
                    ).also {
                        // The dialog is held weakly so that code 4109 can dismiss it without this
                        // panel keeping the fragment alive.
                        dialogRef = WeakReference(it)
                    }
                }
            }

            4194 -> {
                statusIcon?.show()
                Logger2.info(
                    AppUtils.unscramble("dcnnlAItrooqflreChnoo-r"),
                    AppUtils.unscramble("stt itw  gekaoch") + (statusIcon == null)
                )
            }
        }
    }

    /** Shows the follow button unless the viewer follows the anchor or owns the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(it: ChatMessage) {
        // Each chat message re-evaluates the follow button from its own follow flag.
        canShowEffect = !it.enabled && !isOwner()
        updateEffect(canShowEffect)
    }
}
