/*
 * Shows a bottom-sheet user card in a live room. It loads the user's profile for the current room
 * through LiveApi, then bindUserInfo fills in the avatar, badges, level, role and follow animation
 * and decides which controls the viewer may see. bindViews looks up the views, builds analytics
 * stat params from whichever room host is active and styles the window. initViews gets the view
 * models and starts the load, and setupData wires the click handlers. Clicks post codes on
 * AppEventBus, call room or manager APIs, or open chat, profile, report and gift flows, and
 * event-bus handlers reload the card or resync the mic toggle while it is open.
 */
package app.live.audit

import analytics.Analytics
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live.call.video.RoomActivity
import app.live.call.voice.LiveRoomActivity
import app.config2.LiveState
import bus.AppEventBus
import bus.RegisterEventBus
import chat.ChatEntry
import chatnav.ChatNavigator
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.normetra.app.live.R
import app.live.ui3.DismissInvokeClickListener
import com.normetra.app.live.lib_commons.model.LiveStatParamModel
import com.normetra.app.live.lib_commons.model.SendGiftFromType
import com.normetra.app.live.lib_commons.widget.AvatarImageView
import com.normetra.app.live.live.data.MicGiftUserInfo
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.lib.images.LayoutInflaters
import com.normetra.lib.images.wrapper.ImageViewWrapper
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import app.base.BaseDialogFragment2
import dialogbase.CommonDialog
import dialogclick.ConfirmClickListener
import eventparams.EventParams
import app.chat.helper.ChatMessageHelper
import flowext.FlowHelper
import app.ui2.ViewHelper
import follow.FollowRepository
import app.call.state.ChatMessage
import giftevent.GiftPanelEvent
import imageload.ResPlaceholder
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineStart
import app.live2.LiveApi
import app.live.support.LiveRoomService
import app.live.support.RankIcons
import logs.LogAppender
import managerdialog.ManagerDialogs
import org.greenrobot.eventbus.ThreadMode
import app.userdata.StateResult
import profilenav.ClickNav
import app.diagnostics.RankType
import relation.FollowStatus
import relation.UserRole
import app.network3.RemoteServiceFactory
import report.ReportDialogs
import request.Requests
import roomapi.RoomApiProvider
import app.live.features.ErrorWrapper
import app.live.room6.RoomStateHelper
import app.gift.send.LiveRoomViewModel
import app.gift.send.PkSearchRepository
import app.log.Logs
import app.events4.EventReporter
import subscriber.OnEvent
import svgacallback.SvgaPlayCallback
import app.analytics2.EventBuilder
import app.live.model4.QuataTixState
import app.live.model4.LiveUserProfile
import app.live.model4.MicGiftParams
import userstatus.ErrorIgnoredHandler
import app.live.upload.UserStatusViewModel
import app.util3.ActivityStack
import util.AppUtils
import app.util3.DialogFactory
import app.util3.LevelConfigs
import app.util3.Logger2
import util.NetUtils
import util.ResUtils
import app.util3.ToastUtils
import app.util3.ViewClicks
import viewutil.ActionGuard
import app.storage.UiUtils

@RegisterEventBus
class UserCardDialog : BaseDialogFragment2() {

    /**
     * Serves as the mic toggle. Its selected state mirrors a mic status other than "on", and a
     * click posts a StateResult whose code is chosen by that state.
     */
    lateinit var followText: TextView
    lateinit var avatarView: AvatarImageView
    lateinit var userViewModel: UserStatusViewModel
    /**
     * Used as the invite button. It is shown only in state two for an unseated user, and
     * updateFollowState enables or dims it.
     */
    lateinit var giftButton: TextView
    /**
     * True only when the loaded followStatus equals the literal "->". A tapped follow animation
     * flips it, and each flip moves the fans count by one.
     */
    var isLiked: Boolean = false
    lateinit var roomViewModel: LiveRoomViewModel
    lateinit var roomInfoViewModel: PkSearchRepository
    /**
     * Holds the profile from the last successful getLiveUserHome response. It is null until then,
     * and every handler that needs it returns early or skips its work while it is null.
     */
    var userCardInfo: LiveUserProfile? = null
    /**
     * Analytics context built once in bindViews from the active room host. Its fields keep their
     * defaults when no host matches.
     */
    var statParams: LiveStatParamModel? = null
    /**
     * The last confirmation dialog opened from reportText. It is kept so that a new one replaces
     * it and onDestroyView can dismiss it along with the card.
     */
    var confirmDialog: CommonDialog? = null

    // Set when the follow animation was started by a tap
    var followClicked: Boolean = false
    lateinit var intimacyIcon: ImageView
    lateinit var reportButton: ImageView
    lateinit var nameText: TextView
    lateinit var profileFrameView: ImageView
    lateinit var roleIcon: ImageView
    lateinit var levelIcon: ImageView
    lateinit var levelImage: ImageView
    lateinit var avatarFrameSvg: SVGAImageView
    lateinit var wealthIcon: ImageView
    lateinit var memberIcon: ImageView
    lateinit var sexIcon: ImageView
    lateinit var giftLayout: LinearLayout
    lateinit var signatureText: TextView
    lateinit var contentLayout: ConstraintLayout
    lateinit var tagsLayout: FlexboxLayout
    /**
     * Posts the remove-from-seat code and dismisses the card. It is shown together with the mic
     * toggle, and only for a seated user.
     */
    lateinit var unfollowText: TextView
    lateinit var manageLayout: LinearLayout
    /**
     * Manager toggle. It is visible only in a party room for the room's self user, and its icon
     * and text follow isManager.
     */
    lateinit var roleText: TextView
    lateinit var reportText: TextView
    lateinit var profileLayout: LinearLayout
    lateinit var closeButton: View

    // Where the card was opened from; falls back to RankType.Default
    private val sourceType: RankType by lazy {
        // A missing argument, or one of another type, falls back to RankType.Default, so later
        // analytics and navigation always get a value.
        val obj = arguments?.getSerializable(AppUtils.decode("e_attxraecrnne"))
        if (obj != null && obj is RankType) obj else RankType.Default
    }

    // Uid of the user shown on the card
    private val uidArg: String by lazy {
        // Read once and cached. getUid returns this value for every request and event the card
        // sends.
        arguments?.getString(AppUtils.decode("ttaueg_dri")) ?: AppUtils.decode("")
    }

    /**
     * When true, tapping the avatar does nothing beyond the usual 600 ms click lock.
     */
    private val isOwnCard: Boolean by lazy {
        arguments?.getBoolean(AppUtils.decode("e__rmakorptfx")) ?: false
    }

    /**
     * When true, profileLayout and manageLayout stay hidden whatever the viewer's role.
     */
    private val isReadOnly: Boolean by lazy {
        arguments?.getBoolean(AppUtils.decode("e__armgfsasotxreem")) ?: false
    }

    // SVGA parser, only available while attached to an activity
    private val svgPlayer: SVGAParser? by lazy {
        // Because lazy caches the result, a null from a first access while detached stays null for
        // the fragment's life, and playSvgAnimation then skips decoding.
        val context = getActivity()
        if (context != null) SVGAParser(context) else null
    }

    companion object {
        const val ZERO_FLAG: Int = 0
    }

    /** Shows a toast when a follow update arrives for a loaded card. */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: ChatMessage) {
        // Ignored until the card has loaded, so an event that arrives during the first request
        // shows no toast.
        if (this.userCardInfo != null && event.enabled) {
            ToastUtils.showShortRes(R.string.nxc)
        }
    }

    /**
     * Renders userCardInfo into the views and sets each control's visibility. It runs after every
     * successful profile load, so it must work on views that were already filled. That is why it
     * clears tagsLayout and sets both the shown and hidden branch of most checks.
     */
    fun bindUserInfo() {
        // Nothing is touched before the profile arrives.
        val profile = userCardInfo ?: return

        // Avatar with its decoration frame
        val decorations = profile.decorations()
        val frameUrl = decorations?.avatarFrame?.rscUrl
        val frameType = decorations?.avatarFrame?.rscType
        // Frame URL and frame type are both null when the profile has no decorations.
        avatarView.loadAvatar(
            profile.avatarUrl(),
            frameUrl,
            frameType,
            1.0f,
            ResPlaceholder(R.mipmap.mcz)
        )

        // Name
        nameText.text = profile.nickname()

        // Sex icon + background
        val sexIconRef = this.sexIcon
        // A profile that is neither male nor female leaves the sex icon as the layout or an
        // earlier bind set it.
        if (profile.isMale()) {
            sexIconRef.setBackgroundResource(R.drawable.gbo)
            sexIconRef.setImageResource(R.mipmap.n4x)
        } else if (profile.isFemale()) {
            sexIconRef.setBackgroundResource(R.drawable.gbu)
            sexIconRef.setImageResource(R.mipmap.n4t)
        }

        // Signature
        val signatureValue = profile.signature()
        // An empty or null signature hides the text view, and the text is assigned in either case.
        if (TextUtils.isEmpty(signatureValue)) {
            UiUtils.setVisibleIfTrue(signatureText, false)
        } else {
            UiUtils.setVisibleIfTrue(signatureText, true)
        }
        signatureText.text = signatureValue

        // Recomputed on every load, so a reload discards any local flip made by a tapped follow.
        isLiked = profile.followStatus() == "->"

        // Follow animation is shown while the user is not followed yet
        val svgaVisible = !FollowStatus.isFollowing(profile.followStatus())
        LiveEventHandler.appendAndLogBool(
            "slisLvtwiial keewFSgw=oVohSoe",
            StringBuilder(),
            svgaVisible,
            Logger2,
            AppUtils.decode("UnrlatfDFnoamIosdeirgreagC")
        )
        if (svgaVisible) {
            // Passing false selects the looping asset and no follow action.
            playSvgAnimation(false)
        } else {
            ViewHelper.hide(this.avatarFrameSvg)
        }

        // Level image: show if level >= 0
        UiUtils.setVisibleIfTrue(levelImage, profile.level() >= 0)
        // A negative level hides the image, but the icon loader still runs with that level.
        LevelConfigs.loadIconInto(profile.level(), levelImage, profile.isAnchorLevel())

        // Mic toggle reflects the user's current mic state
        val roomInfoValue = this.roomViewModel.roomInfo.value()
        // Applies only when the profile's uid is among the room's mic users and has a mic status;
        // otherwise the toggle keeps its earlier state. For example, a status of "off" selects it
        // and "on" clears it.
        if (roomInfoValue != null) {
            val micInfo = roomInfoValue.findMicUser(profile.uid(), null)
            if (micInfo != null) {
                val statusStr = micInfo.micStatus()
                if (statusStr != null) {
                    setFollowSelected(statusStr != "on")
                }
            }
        }

        // Rank icons
        RankIcons.showRankIcons(levelIcon, wealthIcon, profile.uid())

        // Show content layout
        UiUtils.setVisibleIfTrue(contentLayout, true)

        // Profile layout: visible if userViewCtrl has showIm and not read-only
        val ctrl = profile.viewCtrl()
        // Needs both a viewCtrl with showIm and a card that is not read-only. A missing viewCtrl
        // hides the layout.
        UiUtils.setVisibleIfTrue(profileLayout, ctrl != null && ctrl.showIm && !isReadOnly)

        val roomNameValue = profile.roomName()
        // return@run leaves only this block, so the profile frame, role, badges and intimacy below
        // are still rendered when the room checks stop early.
        run {
            // The card must belong to the current room
            if (roomNameValue != this.roomViewModel.roomName()) {
                // On a room mismatch, the manage, report, mic and invite controls keep whatever
                // visibility they had before this call.
                Logger2.logError(
                    AppUtils.decode("UnrlatfDFnoamIosdeirgreagC"),
                    AppUtils.decode("socBnbe  IRnui nl=FnstaduteeeiirttueoltrovrlimVo") + profile.roomName()
                )
                return@run
            }

            // isReadOnly==false means we can see manage layout
            val visibleByReadOnly = !isReadOnly

            // Owner or manager can see manage layout
            val isOwnerOrManager = this.roomViewModel.isSelfUser()
                    || this.roomViewModel.isManager()
            // Trace: if the viewer is the room's self user, manageLayout follows read-only. If the
            // viewer is a manager and the target is neither owner nor manager, the same applies.
            // Every other case hides it.
            if (isOwnerOrManager) {
                if (this.roomViewModel.isSelfUser()) {
                    UiUtils.setVisibleIfTrue(manageLayout, visibleByReadOnly)
                } else {
                    // A manager cannot manage the owner or another manager
                    val ownerCheck = this.userCardInfo
                    if (ownerCheck != null && !ownerCheck.isOwner()) {
                        val managerCheck = this.userCardInfo
                        if (managerCheck != null && !managerCheck.isManager()) {
                            UiUtils.setVisibleIfTrue(manageLayout, visibleByReadOnly)
                        } else {
                            UiUtils.setVisibleIfTrue(manageLayout, false)
                        }
                    } else {
                        UiUtils.setVisibleIfTrue(manageLayout, false)
                    }
                }
            } else {
                // Viewers who are neither the self user nor a manager also skip the report and mic
                // controls below, so those keep their layout or earlier state.
                UiUtils.setVisibleIfTrue(manageLayout, false)
                return@run
            }

            // Report button always visible
            UiUtils.setVisibleIfTrue(reportText, true)

            // Mic controls depend on the room state
            val roomState = this.roomViewModel
            // Mic controls are offered only in state one or two. In any other state all three
            // views are hidden.
            val inParticipant = roomState.isStateTwo() || roomState.isStateOne()
            if (inParticipant) {
                // The seat lookup uses the card's uid argument rather than profile.uid(). A seat
                // index above zero counts as seated, so index 0 or no match falls to the else
                // branch.
                val userInfo = this.roomViewModel.roomInfo.value()?.findMicUser(getUid(), null)
                if (userInfo != null && userInfo.micIndex() > 0) {
                    // On a seat: show mic toggle + kick, hide invite
                    UiUtils.setVisibleIfTrue(followText, true)
                    UiUtils.setVisibleIfTrue(unfollowText, true)
                    UiUtils.setVisibleIfTrue(giftButton, false)
                } else {
                    UiUtils.setVisibleIfTrue(followText, false)
                    UiUtils.setVisibleIfTrue(unfollowText, false)
                    // The invite button appears only in state two, and updateFollowState then
                    // enables or dims it.
                    if (this.roomViewModel.isStateTwo()) {
                        UiUtils.setVisibleIfTrue(giftButton, true)
                        updateFollowState()
                    } else {
                        UiUtils.setVisibleIfTrue(giftButton, false)
                    }
                }
            } else {
                UiUtils.setVisibleIfTrue(followText, false)
                UiUtils.setVisibleIfTrue(unfollowText, false)
                UiUtils.setVisibleIfTrue(giftButton, false)
            }
        }

        // Profile frame
        val extra = profile.decorations()
        if (extra != null) {
            // Loaded only when decorations exist. When there is no profileFrame, the URL passed to
            // Glide is null.
            Glide.with(this).load(extra.profileFrame?.rscUrl).into(this.profileFrameView)
        }

        // Manager toggle: visible in a party room for the room's own user
        val isFamilyCard = this.statParams?.isPartyRoom() == true
                && this.roomViewModel.isSelfUser()
        UiUtils.setVisibleIfTrue(this.roleText, isFamilyCard)

        // Manager toggle drawable and text depend on whether the user is a manager
        if (profile.isManager()) {
            roleText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.n4z, 0, 0)
            roleText.text = ResUtils.getString(R.string.tjf)
        } else {
            roleText.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.n52, 0, 0)
            roleText.text = ResUtils.getString(R.string.tjg)
        }

        // Role icon: "manager" -> manager icon, "owner" -> owner icon, else hide
        var role = profile.role()
        // A null role is replaced before comparing, so only an exact "manager" or "owner" shows an
        // icon.
        if (role == null) role = AppUtils.decode("")
        if (role == "manager") {
            roleIcon.setImageResource(R.mipmap.n4p)
            ViewHelper.show(roleIcon)
        } else if (role == "owner") {
            roleIcon.setImageResource(R.mipmap.n4w)
            ViewHelper.show(roleIcon)
        } else {
            ViewHelper.hide(roleIcon)
        }

        // Member icon
        val memberIc = profile.fansInfo()?.memberIcon
        // An empty or missing memberIcon URL hides the view through setGoneIfFalse instead of
        // loading nothing into it.
        if (memberIc != null && memberIc.length != 0) {
            UiUtils.setGoneIfFalse(memberIcon, true)
            ImageLoader.loadImage(requireContext(), memberIcon, profile.fansInfo()?.memberIcon)
        } else {
            UiUtils.setGoneIfFalse(memberIcon, false)
        }

        // Tags: up to 3 tags in a FlexboxLayout
        tagsLayout.removeAllViews()
        val rscTagList = profile.badgeUrls()
        if (rscTagList != null) {
            // Only the first three URLs are shown. A list of five badges yields three views, and
            // an empty list yields none.
            val trimmed = rscTagList.take(3)
            for (txt in trimmed) {
                val imageView = ImageViewWrapper(requireActivity())
                // The width wraps the content, and the height is fixed at 15dp. Together with
                // adjustViewBounds, this lets each badge keep its aspect ratio.
                val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dp(15))
                layoutParams.marginEnd = UiUtils.dp(4)
                layoutParams.topMargin = UiUtils.dp(7)
                imageView.layoutParams = layoutParams
                imageView.adjustViewBounds = true
                ImageLoader.loadImage(requireActivity(), imageView, txt)
                tagsLayout.addView(imageView)
            }
        }

        // Intimacy icon
        run {
            val intimacyIconRef = this.intimacyIcon
            // Without a context the whole intimacy block is skipped, and the icon keeps its
            // earlier state.
            val ctx = this.getContext() ?: return@run
            var relation = profile.intimacyRelation()
            // A relation is dropped when the feature is disabled, so the icon is hidden even if
            // the server sent one.
            if (relation == null || !ChatMessageHelper.isFeatureEnabled()) relation = null
            UiUtils.setGoneIfFalse(intimacyIconRef, relation != null)
            if (relation != null) {
                ImageLoader.loadImage(ctx, intimacyIconRef, relation.icon)
            }
        }

        // giftLayout is only ever hidden here, never shown, so once either condition is true for a
        // bind it stays hidden for the card's life.
        if (profile.isSelf()) {
            UiUtils.setVisibleIfTrue(this.giftLayout, false)
        }
        if (AppUtils.isAppRunning() && NetUtils.isNetworkLike()) {
            UiUtils.setVisibleIfTrue(this.giftLayout, false)
        }
    }

    /**
     * userViewModel is scoped to this dialog, while roomViewModel and roomInfoViewModel come from
     * the hosting activity and are shared with the room screen. The profile request runs in the
     * activity-scoped model's coroutine scope. Its success observer stores the result and calls
     * bindUserInfo, which needs bindViews to have set the views first.
     */
    override fun initViews() {
        userViewModel = ViewModelProvider(this).get(UserStatusViewModel::class.java)
        roomViewModel = ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
        val infoViewModel = ViewModelProvider(requireActivity()).get(PkSearchRepository::class.java)
        roomInfoViewModel = infoViewModel

        // Load the card data
        val uid = getUid()
        val roomName = this.roomViewModel.roomName()
        val flow = Requests.wrap(
            RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                .getLiveUserHome(uid, roomName)
        )
        // prepare is applied before start, the same order onLiveRoomEvent uses for its reload.
        FlowHelper.prepare(flow)
        flow.start(infoViewModel.viewModelScope, CoroutineStart.DEFAULT)
        flow.onSuccess.observe(this) { info: LiveUserProfile ->
            this.userCardInfo = info
            this.bindUserInfo()
        }
    }

    /**
     * Most handlers disable their view, do their work and re-enable the view 600 ms later, so a
     * double tap cannot fire the action twice. Handlers that dismiss the card still schedule the
     * re-enable on the view.
     */
    override fun setupData() {
        // Close button
        val close = closeButton
        close.setOnClickListener {
            close.isClickable = false
            dismissAllowingStateLoss()
            close.postDelayed({ close.isClickable = true }, 600L)
        }

        // Report button
        ViewClicks.setDebouncedClick(reportButton) {
            // The report event is logged only when the network is up, the card has loaded and it
            // is not the viewer's own card. The report dialog opens in every case and receives
            // that flag.
            val networkState = LiveState.networkAvailableFlow.value
            val userCardInfo = this.userCardInfo
            val flag = networkState && userCardInfo != null && !userCardInfo.isSelf()
            if (flag) {
                val eventBuilder = EventBuilder(AppUtils.decode("anm_taecoti"))
                eventBuilder.putParam(
                    EventParams.chain("dgw_aohiosl", eventBuilder, AppUtils.decode("scuia_tnbo"), "scbenuse_"),
                    AppUtils.decode("card")
                )
                Logs.flush(eventBuilder)
            }
            ReportDialogs.show(this.requireContext(), ReportActionHandler(this), false, flag, false)
        }

        // Follow animation click
        val svga = avatarFrameSvg
        // A tap replays the animation once with z = true. The follow itself happens in onFinished,
        // not here.
        svga.setOnClickListener {
            svga.isClickable = false
            playSvgAnimation(true)
            EventReporter.reportMomentAlt(
                AppUtils.decode("clcki"),
                getUid(),
                AppUtils.decode("2"),
                this.roomViewModel.statusCode.value().toString(),
                Analytics.sourceType.toString()
            )
            svga.postDelayed({ svga.isClickable = true }, 600L)
        }

        // After a tapped follow animation ends, follow or unfollow the user
        avatarFrameSvg.setCallback(object : SvgaPlayCallback {
            // Runs whenever an animation finishes, and followClicked decides whether this ends a
            // tapped follow. With a loaded followStatus and uid, it calls FollowRepository.follow,
            // flips isLiked and moves fansCount. For example, isLiked false with 10 fans becomes
            // true with 11, while unliking at 0 fans stays at 0. The view is hidden whenever
            // followClicked is true, even if the follow was skipped.
            override fun onFinished() {
                val tag = AppUtils.decode("UnrlatfDFnoamIosdeirgreagC")
                val builder = StringBuilder().append(AppUtils.decode("oi aemniAnistndrsyFfe=ihlAP"))
                val dialog = this@UserCardDialog
                LogAppender.appendBoolAndLog(builder, dialog.followClicked, Logger2, tag)
                if (dialog.followClicked) {
                    val clickEvent = EventBuilder(AppUtils.decode("plfwil_oco_klocr"))
                    clickEvent.putParam(AppUtils.decode("ttaueg_dri"), dialog.getUid())
                    clickEvent.putParam(AppUtils.decode("from"), dialog.sourceType.name)
                    clickEvent.putParam(AppUtils.decode("CNETNTO"), dialog.userCardInfo?.followStatus())
                    Logs.flush(clickEvent)
                    val current = dialog.userCardInfo
                    if (current != null && current.followStatus() != null) {
                        val targetUid = dialog.userCardInfo?.uid()
                        if (targetUid != null) {
                            val followEvent = EventBuilder(AppUtils.decode("uposoorwf_r_lel"))
                            followEvent.putParam(AppUtils.decode("ttaueg_dri"), dialog.getUid())
                            followEvent.putParam(AppUtils.decode("from"), dialog.sourceType.name)
                            Logs.flush(followEvent)
                            FollowRepository.follow(
                                targetUid,
                                AppUtils.decode("mpllnfoiewiifor_o_l"),
                                dialog.roomViewModel.roomName(),
                                dialog.roomViewModel.statusCode.value().toString(),
                                AppUtils.decode("live")
                            )
                            // isLiked flips locally right after the follow call is made, without
                            // waiting for a result.
                            dialog.isLiked = !dialog.isLiked
                            val stateEvent = EventBuilder(AppUtils.decode("ulcskcik__reiel"))
                            stateEvent.putParam(AppUtils.decode("il_wosolf"), dialog.isLiked.toString())
                            Logs.flush(stateEvent)
                            if (dialog.isLiked) {
                                val info = dialog.userCardInfo
                                if (info != null) {
                                    info.updateFansCount(info.fansCount() + 1)
                                }
                            } else {
                                val info = dialog.userCardInfo
                                if (info != null && info.fansCount() > 0) {
                                    info.updateFansCount(info.fansCount() - 1)
                                }
                            }
                        }
                    }
                    ViewHelper.hide(dialog.avatarFrameSvg)
                }
            }

            // The remaining callbacks need no work.
            override fun onRepeat() {}

            override fun onStart() {}

            override fun onPause() {}
        })

        // Avatar click
        val avatar = avatarView
        avatar.setOnClickListener {
            avatar.isClickable = false
            // The avatar opens the profile screen only for someone else's card and only after the
            // profile has loaded. The card is then dismissed.
            if (!isOwnCard) {
                val profile = this.userCardInfo
                if (profile != null) {
                    ClickNav.openAvatar(requireActivity(), profile.uid(), RankType.UserInfoCardAvatar)
                    dismissAllowingStateLoss()
                }
            }
            avatar.postDelayed({ avatar.isClickable = true }, 600L)
        }

        // Report text: asks for confirmation first
        val reportTextView = reportText
        reportTextView.setOnClickListener {
            reportTextView.isClickable = false
            if (!ActionGuard.isBlocked(context)) {
                val profile = this.userCardInfo
                if (profile != null) {
                    val name = profile.nickname()
                    if (name != null) {
                        // Any earlier confirmation is dismissed before the reference is replaced,
                        // so at most one is tracked and onDestroyView can close it.
                        this.confirmDialog?.dismiss()
                        val ctx = requireContext()
                        val confirmAction = ConfirmActionHandler(this)
                        val cancelAction = CancelActionHandler
                        val contentView = LayoutInflaters.from(ctx).inflate(R.layout.p6q, null)
                        val dialog = DialogFactory.createDialog(ctx, contentView)
                        // Outside taps do not close it. Only the cancel or confirm view does.
                        dialog.setCanceledOnTouchOutside(false)
                        contentView.findViewById<TextView>(R.id.j9d).text = ResUtils.formatString(R.string.t99, name)
                        val cancelView = contentView.findViewById<TextView>(R.id.j99)
                        val confirmView = contentView.findViewById<TextView>(R.id.j9e)
                        cancelView.setOnClickListener(DismissInvokeClickListener(1, dialog, cancelAction))
                        confirmView.setOnClickListener(ConfirmClickListener(confirmView, dialog, confirmAction))
                        this.confirmDialog = dialog
                        dialog.show()
                    }
                }
            }
            reportTextView.postDelayed({ reportTextView.isClickable = true }, 600L)
        }

        // Mic toggle
        val micToggle = followText
        micToggle.setOnClickListener {
            micToggle.isClickable = false
            // Selected means setFollowSelected last saw a mic status other than "on". The two
            // branches post different StateResult codes, each with the card's uid.
            if (followText.isSelected) {
                AppEventBus.post(StateResult(77834, getUid()))
            } else {
                AppEventBus.post(StateResult(77833, getUid()))
            }
            micToggle.postDelayed({ micToggle.isClickable = true }, 600L)
        }

        // Remove from seat
        val unfollow = unfollowText
        unfollow.setOnClickListener {
            unfollow.isClickable = false
            // The card posts the request and dismisses at once, without waiting for any result.
            AppEventBus.post(StateResult(77832, getUid()))
            dismissAllowingStateLoss()
            unfollow.postDelayed({ unfollow.isClickable = true }, 600L)
        }

        // Invite the user
        ViewClicks.setDebouncedClick(giftButton) {
            // The invite request runs in this dialog's userViewModel scope. Errors go to
            // ErrorIgnoredHandler and success to InviteResultHandler. The loading indicator is
            // bound only while the fragment is neither removing nor detached.
            val vm = this.userViewModel
            val roomName = this.roomViewModel.roomName()
            val uid = getUid()
            val flow = Requests.wrap(RoomApiProvider.get().inviteUser(roomName, uid))
            flow.onError.observe(null, ErrorIgnoredHandler)
            flow.start(vm.viewModelScope, CoroutineStart.DEFAULT)
            flow.onSuccess.observe(this, InviteResultHandler(this))
            if (!this.isRemoving && !this.isDetached) {
                FlowHelper.bindLoading(flow, this, this.context, true, null)
            }
            FlowHelper.prepare(flow)
            // The role event is sent on every tap, whether or not the invite later succeeds.
            val analyticsEvent = AppUtils.decode("1")
            val userType = Requests.getUserType()
            val roomUid = this.roomViewModel.uid()
            EventReporter.reportRoleEvent(analyticsEvent, userType, roomUid, Analytics.sourceType.toString())
        }

        // Profile layout: open chat with the user
        val profileView = profileLayout
        profileView.setOnClickListener {
            profileView.isClickable = false
            // Opening chat needs a loaded profile with a uid. The message event is reported from
            // statParams before navigating, and then the card dismisses.
            if (!ActionGuard.isBlocked(context)) {
                val profile = this.userCardInfo
                if (profile != null) {
                    val targetUid = profile.uid()
                    if (targetUid != null) {
                        val eventType = AppUtils.decode("mgaesse")
                        val userType = if (UserRole.isPersonalUser()) AppUtils.decode("arnhoc") else AppUtils.decode("user")
                        // Missing statParams values fall back to AppUtils.decode results, so the
                        // reporter receives strings rather than nulls.
                        val anchorUid = this.statParams?.anchorUid ?: AppUtils.decode("")
                        val liveId = this.statParams?.liveId ?: AppUtils.decode("")
                        val roomType = AppUtils.decode("0")
                        val status = AppUtils.decode("ssesccu")
                        // When statParams is unset, calling toString on the null receiver yields
                        // "null".
                        val room = this.statParams?.roomType.toString()
                        EventReporter.reportEightFields(
                            eventType, userType, anchorUid, liveId, roomType, status, room,
                            Analytics.sourceType.toString()
                        )
                        ChatNavigator.openChat(requireContext(), targetUid, ChatEntry.UserInfoCard, sourceType)
                        dismissAllowingStateLoss()
                    }
                }
            }
            profileView.postDelayed({ profileView.isClickable = true }, 600L)
        }

        // Gift layout: open gift send panel
        val giftView = giftLayout
        giftView.setOnClickListener {
            giftView.isClickable = false
            // The gift flow uses its own guard. When allowed, it reports the event, dispatches a
            // gift panel event with the card user as recipient and dismisses.
            if (!ActionGuard.isBlockedForGift(context)) {
                val eventType = AppUtils.decode("gift")
                val userType = if (UserRole.isPersonalUser()) AppUtils.decode("arnhoc") else AppUtils.decode("user")
                val anchorUid = this.statParams?.anchorUid ?: AppUtils.decode("")
                val liveId = this.statParams?.liveId ?: AppUtils.decode("")
                val roomType = AppUtils.decode("0")
                val status = AppUtils.decode("ssesccu")
                val room = this.statParams?.roomType.toString()
                EventReporter.reportEightFields(
                    eventType, userType, anchorUid, liveId, roomType, status, room,
                    Analytics.sourceType.toString()
                )
                val type = SendGiftFromType.UserCard.type
                val profile = this.userCardInfo
                // Before the profile loads, the event carries a null recipient.
                val micInfo = if (profile != null) {
                    MicGiftUserInfo(1, profile.uid(), profile.nickname(), profile.avatarUrl(), profile.role())
                } else {
                    null
                }
                val param = MicGiftParams(false, type, null, null, micInfo)
                AppEventBus.dispatch(GiftPanelEvent(8216, param))
                this.dismissAllowingStateLoss()
            }
            giftView.postDelayed({ giftView.isClickable = true }, 600L)
        }

        // Manager toggle: confirm, then set or remove the manager role
        val managerToggle = roleText
        managerToggle.setOnClickListener {
            managerToggle.isClickable = false
            if (!ActionGuard.isBlocked(context)) {
                val activity = requireActivity()
                val profile = this.userCardInfo
                // The dialog is created with the state at tap time, but the confirm callback reads
                // userCardInfo again. A reload in between therefore changes which request is sent.
                ManagerDialogs.create(activity, profile != null && profile.isManager()) {
                    val current = this.userCardInfo
                    if (current != null && current.isManager()) {
                        // Removal goes through roomInfoViewModel.removeManager. Setting builds an
                        // updateManager request directly on LiveApi and runs it in that model's
                        // scope. Missing ids fall back to AppUtils.decode values.
                        val vm = this.roomInfoViewModel
                        val targetUid = this.userCardInfo?.uid() ?: AppUtils.decode("")
                        val liveId = this.roomViewModel.roomInfo.value()?.liveId() ?: AppUtils.decode("")
                        val channelId = this.roomViewModel.roomInfo.value()?.channelId()
                        val request = vm.removeManager(targetUid, liveId, channelId ?: AppUtils.decode(""))
                        request.onSuccess.observe(null, ManagerRemovedHandler)
                    } else {
                        val vm = this.roomInfoViewModel
                        val targetUid = this.userCardInfo?.uid() ?: AppUtils.decode("")
                        val liveId = this.roomViewModel.roomInfo.value()?.liveId() ?: AppUtils.decode("")
                        val channelId = this.roomViewModel.roomInfo.value()?.channelId() ?: AppUtils.decode("")
                        val flow = Requests.wrap(
                            RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                                .updateManager(targetUid, AppUtils.decode("ste"), liveId, channelId)
                        )
                        FlowHelper.prepare(flow)
                        flow.start(vm.viewModelScope, CoroutineStart.DEFAULT)
                        flow.onSuccess.observe(null, ManagerSetHandler)
                    }
                }.show()
            }
            managerToggle.postDelayed({ managerToggle.isClickable = true }, 600L)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.oxk
    }

    /**
     * Looks up every view from rootView, builds statParams, reports the show event and styles the
     * window. If rootView is null, no lateinit view is assigned and any later access throws.
     */
    override fun bindViews() {
        // Bind views from the fragment root view
        val rootView = this.rootView
        if (rootView != null) {
            this.intimacyIcon = rootView.findViewById(R.id.kwy)
            this.profileFrameView = rootView.findViewById(R.id.ka8)
            this.avatarFrameSvg = rootView.findViewById(R.id.iar)
            rootView.findViewById<ConstraintLayout>(R.id.kd6)
            this.reportButton = rootView.findViewById(R.id.ktj)
            this.nameText = rootView.findViewById(R.id.jdp)
            this.sexIcon = rootView.findViewById(R.id.kw6)
            this.roleIcon = rootView.findViewById(R.id.i3y)
            this.levelIcon = rootView.findViewById(R.id.kxk)
            this.wealthIcon = rootView.findViewById(R.id.i7g)
            this.levelImage = rootView.findViewById(R.id.i3r)
            this.memberIcon = rootView.findViewById(R.id.kve)
            this.signatureText = rootView.findViewById(R.id.je2)
            this.tagsLayout = rootView.findViewById(R.id.kq9)
            this.contentLayout = rootView.findViewById(R.id.ket)
            this.manageLayout = rootView.findViewById(R.id.k8l)
            this.profileLayout = rootView.findViewById(R.id.ibg)
            this.giftLayout = rootView.findViewById(R.id.is_)
            rootView.findViewById<ImageView>(R.id.kth)
            rootView.findViewById<TextView>(R.id.jmw)
            rootView.findViewById<ImageView>(R.id.kwa)
            rootView.findViewById<TextView>(R.id.jhs)
            this.reportText = rootView.findViewById(R.id.jil)
            this.followText = rootView.findViewById(R.id.jmj)
            this.unfollowText = rootView.findViewById(R.id.j98)
            this.roleText = rootView.findViewById(R.id.jh0)
            this.giftButton = rootView.findViewById(R.id.j8v)
            this.closeButton = rootView.findViewById(R.id.jt4)
            this.avatarView = rootView.findViewById(R.id.ivAvatar)
        }

        // Build analytics stat params from room context
        val statParams = LiveStatParamModel()
        // Stat params come from one of three hosts, checked in order. In primary mode they come
        // from the current RoomActivity. Otherwise they come from a ready LiveRoomService's
        // current room. Failing that, they come from a LiveRoomActivity, taken from the current
        // activity in secondary mode or from findPipActivity otherwise. A host of another type
        // leaves the defaults in place.
        val isPrimary = RoomStateHelper.isPrimaryMode()
        if (isPrimary) {
            val activity = ActivityStack.currentActivity
            val roomActivity = activity as? RoomActivity
            if (roomActivity != null) {
                val roomParams = roomActivity.roomParams
                if (roomParams != null) {
                    statParams.roomType = roomParams.roomType()
                    statParams.liveId = roomParams.liveId() ?: AppUtils.decode("")
                    statParams.anchorUid = roomParams.anchorUid() ?: AppUtils.decode("")
                }
            }
        } else if (LiveRoomService.isServiceReady()) {
            val roomMgr = LiveRoomService.currentRoom
            val roomInfo = roomMgr?.roomInfo
            // With no room info, the room type becomes -1 and the ids fall back to AppUtils.decode
            // values.
            statParams.roomType = roomInfo?.roomType() ?: -1
            statParams.liveId = roomInfo?.liveId() ?: AppUtils.decode("")
            val anchor = roomInfo?.anchorInfo()
            statParams.anchorUid = anchor?.anchorUid ?: AppUtils.decode("")
        } else {
            val activity = if (RoomStateHelper.isSecondaryMode()) {
                ActivityStack.currentActivity
            } else {
                ActivityStack.findPipActivity()
            }
            val roomActivity = activity as? LiveRoomActivity
            if (roomActivity != null) {
                val roomParams = roomActivity.roomParams
                if (roomParams != null) {
                    statParams.roomType = roomParams.roomType()
                    statParams.liveId = roomParams.liveId() ?: AppUtils.decode("")
                    statParams.anchorUid = roomParams.anchorUid() ?: AppUtils.decode("")
                }
            }
        }
        this.statParams = statParams

        // Report analytics display event
        val eventType = AppUtils.decode("show")
        val userType = if (UserRole.isPersonalUser()) AppUtils.decode("arnhoc") else AppUtils.decode("user")
        val accountId = Analytics.accountId ?: AppUtils.decode("")
        val liveId = Analytics.liveId ?: AppUtils.decode("")
        val roomType = AppUtils.decode("0")
        val status = AppUtils.decode("ssesccu")
        val room = Analytics.currentRoom.toString()
        val source = Analytics.sourceType.toString()
        EventReporter.reportEightFields(
            eventType, userType, accountId, liveId, roomType, status, room, source
        )

        // Window setup: transparent background, full width, bottom gravity, animation style
        val dialog = this.getDialog()
        val dialogWindow = dialog?.window
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val attrs = dialogWindow!!.attributes
        // Bottom gravity, together with the width and height set below, anchors the card to the
        // bottom of the screen.
        attrs.gravity = Gravity.BOTTOM
        // The card spans the width but only its content height, replacing the earlier
        // MATCH_PARENT/MATCH_PARENT layout.
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.setWindowAnimations(R.style.stp)
    }

    /** Enables the invite button only when the user can be invited. */
    fun updateFollowState() {
        val profile = this.userCardInfo
        if (profile != null && profile.canInvite()) {
            this.giftButton.alpha = 1.0f
            this.giftButton.isEnabled = true
        } else {
            // The button gets half alpha and is disabled when the profile is missing or canInvite
            // is false.
            this.giftButton.alpha = 0.5f
            this.giftButton.isEnabled = false
        }
    }

    /**
     * Dismisses the report confirmation so that it does not outlive the card's views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.confirmDialog?.dismiss()
    }

    /** Reloads the card when the user info changes in the room. */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ErrorWrapper) {
        // Only code 4168 triggers the reload. Other ErrorWrapper events are ignored.
        if (event.code == 4168) {
            val vm = this.roomInfoViewModel
            val uid = getUid()
            val roomName = this.roomViewModel.roomName()
            val flow = Requests.wrap(
                RemoteServiceFactory.getService(LiveApi::class.java, true, true)
                    .getLiveUserHome(uid, roomName)
            )
            FlowHelper.prepare(flow)
            flow.start(vm.viewModelScope, CoroutineStart.DEFAULT)
            flow.onSuccess.observe(this) { info: LiveUserProfile ->
                this.userCardInfo = info
                this.bindUserInfo()
            }

            // A String payload is applied to the current room info
            val payload = event.data
            // The String payload is applied to the room info right away, before the reload
            // response arrives. Payloads of any other type are skipped.
            val update = if (payload is String) payload else null
            if (update != null) {
                this.roomViewModel.roomInfo.value()?.applyUpdate(update)
            }
        }
    }

    /** Keeps the mic toggle in sync with party room mic updates. */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult) {
        val roomState = this.roomViewModel
        // Mic updates matter only in state one or two, the same states in which bindUserInfo shows
        // the mic controls.
        if (!roomState.isStateTwo() && !roomState.isStateOne()) {
            return
        }
        // Acts only on code 77831 with a QuataTixState payload. Anything else is ignored.
        if (event.code == 77831) {
            val payload = event.data
            if (payload is QuataTixState) {
                val list = payload.micUsers()
                if (list != null) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        try {
                            val micUser = iterator.next()
                            val micChangeInfo = payload.changeInfo()
                            // For the mic user whose id equals the change info's userId, the
                            // toggle is selected when that user's micStatus is not "on". For
                            // example, "off" selects it.
                            if (micChangeInfo?.userId() == micUser.userId()) {
                                this.setFollowSelected(micUser.micStatus() != "on")
                            }
                        } catch (e: Exception) {
                            LiveEventHandler.appendAndLogError(
                                "dcyarqrre-th Fru ircEoeos", StringBuilder(), e, Logger2, AppUtils.decode("xolgs-h")
                            )
                            return
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Returns the uid argument, not userCardInfo's uid, so the value is available before the
     * profile loads.
     */
    fun getUid(): String = this.uidArg

    /**
     * Shows the avatar frame animation and decodes one of two asset files. z = true plays the tap
     * animation and z = false loops the idle one. Decoding is skipped when no parser exists,
     * leaving the view shown with no new animation. The callback receives z, and onFinished acts
     * only when followClicked is set.
     */
    fun playSvgAnimation(z: Boolean) {
        LiveEventHandler.appendAndLogBool(
            "pigA=k eLilvraytfaSse",
            StringBuilder(),
            z,
            Logger2,
            AppUtils.decode("UnrlatfDFnoamIosdeirgreagC")
        )
        ViewHelper.show(this.avatarFrameSvg)
        val assetPath = if (z) AppUtils.decode("aafweg/oasmltn_rn_ifmavio.l") else AppUtils.decode("aafwovm__enmbsnogori.l/ilfae")
        // A loop count of 1 plays the animation once, and -1 keeps it repeating.
        this.avatarFrameSvg.loops = if (z) 1 else -1
        val player = this.svgPlayer
        if (player != null) {
            player.decodeFromAssets(assetPath, SVGAParserCallbackImpl(this, z))
        }
    }

    /** Set the mic toggle selected state and drawable. */
    fun setFollowSelected(z: Boolean) {
        this.followText.isSelected = z
        val resources = this.getResources()
        // The drawable is chosen from the state just set, so the icon and isSelected match after
        // every call. Selected uses n4u and unselected uses n53.
        val drawableRes = if (this.followText.isSelected) R.mipmap.n4u else R.mipmap.n53
        val drawable = ResourcesCompat.getDrawable(resources, drawableRes, null)
        this.followText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }
}
